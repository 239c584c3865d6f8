package com.renlano.ar.android.sdk.camera;

import app.parcel.ObjectHelper;

import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.internal.CameraDirection;
import com.google.android.gms.vision.face.Face;

/**
 * A detected face mapped into display coordinates for the current orientation.
 */
public class FaceDetect {

    public static final String LOG_TAG = "FaceDetect";

    public final float FACE_SIZE_SCALE_FUDGE_FACTOR_TO_MATCH_ANDROID_TO_IOS = 0.7f;
    public final float FACE_Y_TRANSLATE_OFFSET_FUDGE_FACTOR_TO_MATCH_ANDROID_TO_IOS = 0.15f;


    public String mId;
    public long mTimestampMillis;
    public float mFaceAngle;
    //TODO: should be a structure?
    public float mFaceCenterX;
    public float mFaceCenterY;
    public float mFaceSizeX;
    public float mFaceSizeY;

    public int mId_;

    public FaceDetect(Face face, long timestampMillis, int cameraHeading, CameraFrame frame) {
        mId_ = face.getId();
        mId = ObjectHelper.newBuilder("face").append(mId_).toString();
        mTimestampMillis = timestampMillis;
        mFaceSizeX = face.getWidth();
        mFaceSizeY = face.getHeight();
        // Position is the top-left corner, so half the size is added to get the centre.
        mFaceCenterX = face.getPosition().x + mFaceSizeX * 0.5f;
        // Centre is also moved down by 15% of the face height.
        mFaceCenterY = face.getPosition().y + mFaceSizeY * 0.5f + mFaceSizeY * FACE_Y_TRANSLATE_OFFSET_FUDGE_FACTOR_TO_MATCH_ANDROID_TO_IOS;

        float rotationZ = face.getEulerZ();
        // Division is done in floating point, so a 1280x720 frame gives 1.78.
        float aspectRatio = (float) frame.getWidth() / frame.getHeight();
        int centerX = frame.getWidth() / 2;
        int centerY = frame.getHeight() / 2;
        float tmpCalc;


        mFaceAngle = -rotationZ;

        // Ensure co-ordinates are converted appropriately to the current display orientation
        boolean isFrontCamera = Renlano.getSDK().getCamera().getDirection() == CameraDirection.Front;
        // Headings 0-3 are the Frame rotation values passed in by the tracker.
        switch (cameraHeading) {
            case 3:
                // invert both co-ordinates, then rescale them about the frame centre
                // by the aspect ratio
                mFaceCenterX = frame.getHeight() - mFaceCenterX;
                mFaceCenterY = frame.getWidth() - mFaceCenterY;
                mFaceCenterX = (mFaceCenterX - centerY) * aspectRatio + centerY;
                mFaceCenterY = (mFaceCenterY - centerX) / aspectRatio + centerX;
                mFaceAngle += 180;
                break;
            case 2:
                // swap x and y, and invert the new y
                tmpCalc = frame.getWidth() - mFaceCenterX;
                mFaceCenterX = mFaceCenterY;
                mFaceCenterY = tmpCalc;
                mFaceAngle += 270;
                break;
            case 1:
                // no rotation; the front camera is rescaled about the frame centre
                mFaceAngle += 0;
                if (isFrontCamera) {
                    mFaceCenterX = (mFaceCenterX - centerY) * aspectRatio + centerY;
                    mFaceCenterY = (mFaceCenterY - centerX) / aspectRatio + centerX;
                }
                break;
            case 0:

                mFaceAngle += 90;

                // swap x and y, and invert the new x
                tmpCalc = mFaceCenterX;
                // Rotates the point a quarter turn using the frame height as the new width.
                mFaceCenterX = frame.getHeight() - mFaceCenterY;
                mFaceCenterY = tmpCalc;
        }

        // Size is scaled after the centre is computed, so the offset above uses the unscaled
        // height.
        mFaceSizeX *= FACE_SIZE_SCALE_FUDGE_FACTOR_TO_MATCH_ANDROID_TO_IOS;
        mFaceSizeY *= FACE_SIZE_SCALE_FUDGE_FACTOR_TO_MATCH_ANDROID_TO_IOS;
    }
}
