/*
 * Wraps an existing native four-float value at a given address and reads its r, g, b and a fields
 * through native getters.
 */
package com.renlano.ar.android.sdk.internal;

public class vec4 {
    public transient boolean cMemOwn;
    public transient long cPtr;

    /**
     * cMemoryOwn decides whether delete and finalize free the native object; with false, the
     * memory belongs elsewhere and this wrapper only reads it.
     */
    public vec4(long cPtr, boolean cMemoryOwn) {
        this.cMemOwn = cMemoryOwn;
        this.cPtr = cPtr;
    }

    public synchronized void delete() {
        if (this.cPtr != 0) {
            if (this.cMemOwn) {
                this.cMemOwn = false;
                EngineJNI.delete_vec4(this.cPtr);
            }
            this.cPtr = 0;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public float getR() {
        return EngineJNI.vec4_r_get(this.cPtr, this);
    }

    public float getG() {
        return EngineJNI.vec4_g_get(this.cPtr, this);
    }

    public float getB() {
        return EngineJNI.vec4_b_get(this.cPtr, this);
    }

    public float getA() {
        return EngineJNI.vec4_a_get(this.cPtr, this);
    }
}
