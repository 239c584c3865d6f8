/*
 * Tests how the app answers the engine's recording calls under Robolectric: video of the render
 * surface with or without microphone audio, audio alone, and refused permission. Tests call the
 * JNI director entry points directly, with parameters written through EngineJNI setters as the
 * native engine would. Video work runs on the render view's own thread, so tests post a marker
 * message and wait for it, then poll until the encoders have stopped and the muxer has closed.
 * Shadows supply a GPU EGL config, pass-through H.264 and AAC encoders, and a list of the results
 * the engine is told.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.RenlanoView;

import com.renlano.ar.android.sdk.internal.EngineJNI;
import com.renlano.ar.android.sdk.internal.JNIHandlersJNI;
import com.renlano.ar.android.sdk.internal.JNIRecordingHandler;
import com.renlano.ar.android.sdk.internal.VideoRecordMode;
import com.renlano.ar.android.sdk.internal.VideoRecordParameters;
import com.renlano.ar.android.sdk.videorecord.VideoRecord;
import com.renlano.ar.android.sdk.videorecord.mediacodec.withAudio.MediaEncoder;
import com.renlano.ar.android.sdk.videorecord.mediacodec.withAudio.MediaMuxerWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEGL14;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.bridge.VideoRecordHandler;
import app.bridge.ViewIds;
import app.bridge.video.recording.VideoRecordThread;
import app.record.audio.AudioEncoder;
import app.support.bridge.AudioRoute;
import app.render.gl.RenderSurfaceView;
import standin.engine.NativeObjects;
import standin.engine.ShadowSdkCallbacksJNI;

/** The engine's recording requests: screen video with microphone audio, and audio alone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RecordingTest.ShadowGpu.class, RecordingTest.EngineRecordingResults.class})
public class RecordingTest {
    // Ends the session so the render and encoder threads of one test do not carry into the next.
    @After
    public void closeApp() {
        ArSession.end();
    }

    // Each test's output files go here and are deleted afterwards; its "missing" subfolders are
    // never created, so writes into them fail.
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /** The device's H.264 and AAC encoders; Robolectric's codecs pass their input through. */
    @Before
    public void deviceWithEncoders() {
        // Declares the AVC MIME type for the codec entry registered below, so lookup of an encoder
        // by type finds it.
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        // Registers the encoder with Surface as its only color format, the input a surface-fed
        // video encoder is chosen by.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format).setIsEncoder(true).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build()).build());
        for (String type : new String[] {MediaFormat.MIMETYPE_VIDEO_AVC, MediaFormat.MIMETYPE_AUDIO_AAC}) {
            // Each encoder copies its input to its output unchanged, with 8192-byte buffers, so
            // the muxer receives data without real compression.
            ShadowMediaCodec.addEncoder(type, new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> out.put(in)));
        }
    }

    @Before
    public void noResultsYet() {
        // The results list is static and shared by all tests, so it is emptied before each one.
        EngineRecordingResults.results.clear();
    }

    @Test
    public void screenRecordingPreparesMuxerAndEncodersAndStopsThem() throws Exception {
        ArSession.startBehindLicenceCheck(Manifest.permission.RECORD_AUDIO);
        VideoRecordHandler handler = JNIRecordingHandler.instance();
        RenderSurfaceView view = handler.engine;
        createSurface(view);
        String path = new File(folder.getRoot(), "clip").getPath();

        // Passes the parameters' native pointer, as the native side does when it calls into the
        // Java director.
        JNIHandlersJNI.SwigDirector_JNIRecordingHandler_startVideoRecord(handler, parameters(path).nativePtr);
        VideoRecordThread thread = view.getRenderThread();
        // Starting is done on the render thread; waiting for the marker makes the muxer and
        // encoders readable here.
        awaitRenderThread(thread);
        MediaMuxerWrapper muxer = thread.mMuxer;
        // The 360 mode gives 360 wide by 640 high in portrait; the surface's 720 by 1280 does not
        // set the size.
        assertEquals(360, thread.mVideoEncoder.width);
        assertEquals(640, thread.mVideoEncoder.height);
        // Two encoders, video and microphone audio, because the default parameters take microphone
        // audio and RECORD_AUDIO is granted.
        assertEquals(2, muxer.encoders.size());
        for (MediaEncoder encoder : muxer.encoders) assertTrue(encoder.isCapturing);

        JNIHandlersJNI.SwigDirector_JNIRecordingHandler_stopVideoRecord(handler);
        awaitRenderThread(thread);
        // The render thread drops its muxer on stop, so the reference held here is the only way to
        // watch it close.
        assertNull(thread.mMuxer);
        awaitStopped(muxer);
        assertFalse(muxer.isStarted);
        // The output file is the given path with ".mp4" appended.
        assertTrue(new File(path + ".mp4").exists());
    }

    @Test
    public void recordingIntoAMissingFolderStaysOff() throws Exception {
        ArSession.startBehindLicenceCheck(Manifest.permission.RECORD_AUDIO);
        VideoRecordHandler handler = JNIRecordingHandler.instance();
        RenderSurfaceView view = handler.engine;
        createSurface(view);
        // The "missing" folder does not exist, so the output file cannot be created.
        String path = new File(folder.getRoot(), "missing/clip").getPath();
        JNIHandlersJNI.SwigDirector_JNIRecordingHandler_startVideoRecord(handler, parameters(path).nativePtr);
        awaitRenderThread(view.getRenderThread());
        // Failing to create the output leaves recording disabled on the render thread instead of
        // throwing.
        assertFalse(view.getRenderThread().mRecordingEnabled);
    }

    @Test
    public void refusedMicrophoneTellsTheEngineNeitherRecordingStarted() {
        // No permissions are granted, so each start asks for RECORD_AUDIO and waits for the
        // answer.
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck();
        VideoRecordHandler handler = JNIRecordingHandler.instance();
        createSurface(handler.engine);
        String path = new File(folder.getRoot(), "clip").getPath();

        JNIHandlersJNI.SwigDirector_JNIRecordingHandler_startVideoRecord(handler, parameters(path).nativePtr);
        // The refusal is given before the next start, so each request is answered on its own.
        refuseLastRequest(activity);
        JNIHandlersJNI.SwigDirector_JNIRecordingHandler_startAudioOnlyRecord(handler, parameters(path).nativePtr);
        refuseLastRequest(activity);

        // Each refused start reports false to the engine, in the order the starts were made.
        assertEquals(Arrays.asList("video false", "audio false"), EngineRecordingResults.results);
    }

    @Test
    public void audioOnlyRecordingIntoAMissingFolderIsReportedAsFailed() {
        ArSession.startBehindLicenceCheck(Manifest.permission.RECORD_AUDIO);
        VideoRecordHandler handler = JNIRecordingHandler.instance();
        String path = new File(folder.getRoot(), "missing/voice").getPath();

        // An audio-only start into a missing folder reports its failure at once, with no wait
        // before reading the results.
        JNIHandlersJNI.SwigDirector_JNIRecordingHandler_startAudioOnlyRecord(handler, parameters(path).nativePtr);
        assertEquals(Collections.singletonList("audio false"), EngineRecordingResults.results);
    }

    /** Moved to another parent, the render view takes up its overlay and recording handlers again. */
    @Test
    public void renderViewAttachedAgainRecordsAgain() {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck(Manifest.permission.RECORD_AUDIO);
        // The render view is expected as the first child of this container.
        ViewGroup usableScreen = activity.findViewById(ViewIds.usableScreen);
        View view = usableScreen.getChildAt(0);
        usableScreen.removeView(view);
        // Removing and re-adding the view detaches and attaches it, which is what must register
        // its handlers again.
        usableScreen.addView(view, 0);

        // The overlay handler the engine holds must be this view's again after the reattach.
        assertSame(((RenlanoView) view).mWebOverlayHandler, ShadowSdkCallbacksJNI.overlayHtmlHandler);
        VideoRecordHandler handler = JNIRecordingHandler.instance();
        assertSame(((RenlanoView) view).mCommonRenderHandler.renderView, handler.engine);
    }

    @Test
    public void audioOnlyRecordingWritesItsOwnFiles() throws Exception {
        ArSession.startBehindLicenceCheck(Manifest.permission.RECORD_AUDIO);
        VideoRecordHandler handler = JNIRecordingHandler.instance();
        String path = new File(folder.getRoot(), "voice").getPath();

        JNIHandlersJNI.SwigDirector_JNIRecordingHandler_startAudioOnlyRecord(handler, parameters(path).nativePtr);
        // The session's recorder is read before stopping, since stop clears the session.
        AudioEncoder recorder = handler.recordingSession.recorder;
        assertTrue(recorder.isCapturing);
        File samples = new File(path + ".pcm");
        // Polls for up to about ten seconds until the raw capture file has its first samples, so
        // the stop has data to encode.
        for (int i = 0; i < 1000 && samples.length() == 0; i++) Thread.sleep(10);

        JNIHandlersJNI.SwigDirector_JNIRecordingHandler_stopAudioOnlyRecord(handler);
        // Stop clears the session at once; the encoding finishes afterwards on other threads.
        assertNull(handler.recordingSession);
        awaitStopped(recorder.muxer);
        assertTrue(samples.length() > 0);
        // Raw samples go to ".pcm" and encoded audio to ".m4a", both beside the given path.
        assertTrue(new File(path + ".m4a").exists());
    }

    @Test
    public void landscapeRecordingOfTheBlippsSoundTakesTheEnginesParameters() throws Exception {
        // The blipp's own sound needs no microphone, so no RECORD_AUDIO grant.
        ArSession.startBehindLicenceCheck();
        VideoRecordHandler handler = JNIRecordingHandler.instance();
        RenderSurfaceView view = handler.engine;
        createSurface(view);
        VideoRecordParameters parameters = parameters(new File(folder.getRoot(), "wide").getPath());
        // Writes straight into the native parameters, as the engine would, over the defaults set
        // by parameters().
        EngineJNI.VideoRecordParameters_landscape_set(parameters.nativePtr, parameters, true);
        // The audio source is passed as the route's index, as the native field holds it.
        EngineJNI.VideoRecordParameters_videoRecordAudioSource_set(parameters.nativePtr, parameters, AudioRoute.BlippAudioPlayback.index);

        JNIHandlersJNI.SwigDirector_JNIRecordingHandler_startVideoRecord(handler, parameters.nativePtr);
        VideoRecordThread thread = view.getRenderThread();
        awaitRenderThread(thread);
        MediaMuxerWrapper muxer = thread.mMuxer;
        // Landscape swaps the 360 mode's size to 640 wide by 360 high.
        assertEquals(640, thread.mVideoEncoder.width);
        assertEquals(360, thread.mVideoEncoder.height);
        // Only the video encoder: the engine's own playback sound does not open a microphone
        // encoder.
        assertEquals(1, muxer.encoders.size());

        JNIHandlersJNI.SwigDirector_JNIRecordingHandler_stopVideoRecord(handler);
        awaitRenderThread(thread);
        awaitStopped(muxer);
    }

    /** The device's GPU, whose EGL config Robolectric leaves blank: RGBA 8888 with a 16-bit depth buffer. */
    @Implements(EGL14.class)
    public static class ShadowGpu extends ShadowEGL14 {
        @Implementation
        protected static boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value, int offset) {
            // Depth is 16, stencil 0, and every other attribute, such as each color channel, 8;
            // the call always reports success.
            value[offset] = attribute == EGL14.EGL_DEPTH_SIZE ? 16 : attribute == EGL14.EGL_STENCIL_SIZE ? 0 : 8;
            return true;
        }
    }

    /** The engine's side of a recording start: each result it is told. */
    @Implements(VideoRecord.class)
    public static class EngineRecordingResults {
        /**
         * Static so the shadowed static methods can add to it; emptied before each test by
         * noResultsYet.
         */
        static final List<String> results = new ArrayList<>();

        @Implementation
        protected static void videoRecordingResultNative(boolean ok) {
            results.add("video " + ok);
        }

        @Implementation
        protected static void audioRecordingResultNative(boolean ok) {
            results.add("audio " + ok);
        }
    }

    /** As the user does on the system's dialog: RECORD_AUDIO is refused. */
    private static void refuseLastRequest(RenlanoMainActivity activity) {
        // Fails unless the last request asked for RECORD_AUDIO as its first permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // Clears the platform Activity's flag for a pending request, so the next start can ask
        // again instead of being turned away.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        // Delivers DENIED for the one permission under the request's own code, as the dialog's
        // answer would arrive.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
    }

    /** As the window system does: the render surface, at a stand-in size. */
    private static void createSurface(RenderSurfaceView view) {
        SurfaceHolder holder = view.getHolder();
        // The view is told its surface exists before it is given a size, in the order the window
        // system uses.
        view.surfaceCreated(holder);
        view.surfaceChanged(holder, PixelFormat.RGBA_8888, 720, 1280);
    }

    /** Parameters as the engine fills them in: 360p at 30 fps, microphone audio. */
    private static VideoRecordParameters parameters(String fullpathNoExt) {
        // A fresh native object for each call, so settings written in one test do not reach
        // another.
        VideoRecordParameters parameters = new VideoRecordParameters(NativeObjects.create(), false);
        // The mode is passed as its int value, which is what the native setter takes.
        EngineJNI.VideoRecordParameters_videoMode_set(parameters.nativePtr, parameters, VideoRecordMode.VideoRecordMode360.getValue());
        EngineJNI.VideoRecordParameters_frameRate_set(parameters.nativePtr, parameters, 30);
        EngineJNI.VideoRecordParameters_fullpathNoExt_set(parameters.nativePtr, parameters, fullpathNoExt);
        return parameters;
    }

    /** Waits until the render thread has handled every message sent before this one. */
    private static void awaitRenderThread(VideoRecordThread thread) throws InterruptedException {
        // A count of one: the marker's Runnable releases the latch when the render thread runs it.
        CountDownLatch latch = new CountDownLatch(1);
        Runnable done = latch::countDown;
        // The Runnable travels as the message's object and queues behind every earlier message on
        // the render thread's handler.
        thread.rendererHandler.sendMessage(thread.rendererHandler.obtainMessage(6, done));
        // Fails the test instead of hanging if the thread has not reached the marker within ten
        // seconds.
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    /** Encoders drain and release on their own threads; the muxer closes after the last one. */
    private static void awaitStopped(MediaMuxerWrapper muxer) throws InterruptedException {
        // Polls for up to about ten seconds until each registered encoder has counted its stop.
        for (int i = 0; i < 1000 && muxer.stoppedCount < muxer.encoders.size(); i++) Thread.sleep(10);
        // The last encoder counts itself before the muxer is stopped: its monitor is free once stop is done.
        synchronized (muxer) {
            // Taking the muxer's lock waits out a stop still in progress, so the count read here
            // is final.
            assertEquals(muxer.encoders.size(), muxer.stoppedCount);
        }
    }
}
