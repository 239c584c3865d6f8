/*
 * Declares an interface with no members; CameraPreview implements it.
 */
package app.ar.camera;

public interface CameraHost {
}
