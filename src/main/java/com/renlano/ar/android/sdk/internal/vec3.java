/*
 * Wraps a native three-float vector that this class can create and write but not read. The
 * no-argument constructor allocates a native vector owned by this wrapper, and setX, setY and setZ
 * write its fields in place.
 */
package com.renlano.ar.android.sdk.internal;

public class vec3 {
    public transient boolean cMemOwn;
    public transient long cPtr;

    /**
     * A null vector yields address 0.
     */
    public static long getCPtr(vec3 obj) {
        return obj == null ? 0 : obj.cPtr;
    }

    public synchronized void delete() {
        if (this.cPtr != 0) {
            if (this.cMemOwn) {
                this.cMemOwn = false;
                EngineJNI.delete_vec3(this.cPtr);
            }
            this.cPtr = 0;
        }
    }

    @Override
    public void finalize() {
        delete();
    }

    public void setX(float value) {
        EngineJNI.vec3_x_set(this.cPtr, this, value);
    }

    public void setY(float value) {
        EngineJNI.vec3_y_set(this.cPtr, this, value);
    }

    public void setZ(float value) {
        EngineJNI.vec3_z_set(this.cPtr, this, value);
    }

    /**
     * Owns what it allocates, so delete or finalize frees this native vector.
     */
    public vec3() {
        long cPtr = EngineJNI.new_vec3__SWIG_0();
        this.cMemOwn = true;
        this.cPtr = cPtr;
    }
}
