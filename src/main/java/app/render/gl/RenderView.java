/*
 * Lifecycle, frame, thread-control and frame-rate calls that both render views implement.
 */
package app.render.gl;

public interface RenderView {

    public abstract void onResume2();

    public abstract void onPause2();

    public abstract void onFrameTick();

    public abstract void killRenderThread();

    public abstract void setFPS(int fps);
}
