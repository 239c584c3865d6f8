/*
 * Reads one native camera frame: format, orientation, size, and per-plane strides and buffers,
 * each fetched from native code on every call through the stored pointer. Frames handed to a
 * capture listener arrive with ownership, so delete() or the finalizer frees the native frame.
 */
package com.renlano.ar.android.sdk.internal;

import app.support.bridge.CameraPixelFormat;

import java.nio.ByteBuffer;

public class CameraFrame {
  public transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public CameraFrame(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * After the first call the pointer is zero, so later calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CameraModuleJNI.delete_CameraFrame(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The native format code is converted by CameraPixelFormat.fromValue.
   */
  public CameraPixelFormat getFormat() {
    return CameraPixelFormat.fromValue(CameraModuleJNI.CameraFrame_format(swigCPtr, this));
  }

  public int getDeviceOrientation() {
    return CameraModuleJNI.CameraFrame_deviceOrientation(swigCPtr, this);
  }

  public int getWidth() {
    return CameraModuleJNI.CameraFrame_width(swigCPtr, this);
  }

  public int getHeight() {
    return CameraModuleJNI.CameraFrame_height(swigCPtr, this);
  }

  public int getNumberOfPlanes() {
    return CameraModuleJNI.CameraFrame_numberOfPlanes(swigCPtr, this);
  }

  /**
   * Stride queries take a plane index; getNumberOfPlanes gives how many planes the frame reports.
   */
  public long getRowStride(int plane) {
    return CameraModuleJNI.CameraFrame_rowStride(swigCPtr, this, plane);
  }

  public long getPixelStride(int plane) {
    return CameraModuleJNI.CameraFrame_pixelStride(swigCPtr, this, plane);
  }

  /**
   * Whole-frame buffer from the overload without a plane index; getPlaneData uses the indexed
   * overload.
   */
  public ByteBuffer getData() {
    return CameraModuleJNI.CameraFrame_data__SWIG_0(swigCPtr, this);
  }

  public ByteBuffer getPlaneData(int plane) {
    return CameraModuleJNI.CameraFrame_data__SWIG_1(swigCPtr, this, plane);
  }

  public void lock() {
    CameraModuleJNI.CameraFrame_lock(swigCPtr, this);
  }

  public void unlock() {
    CameraModuleJNI.CameraFrame_unlock(swigCPtr, this);
  }

}
