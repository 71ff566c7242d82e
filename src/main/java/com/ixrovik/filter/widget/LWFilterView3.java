/*
 * Renders incoming camera frames with OpenGL ES 2.0 on the GLSurfaceView's own GL thread, while
 * frames and chain changes arrive from other threads. setVideoBuffer copies each frame under
 * frameLock, and setFilterGroups parks new chains under groupLock. onDrawFrame runs only after
 * requestRender and takes both handoffs, then uploads the three I420 planes. It runs the camera
 * program into a frame-sized framebuffer and feeds that texture to the preview chain; for new
 * frames while recording, it also feeds the recording chain. GL objects are made in
 * onSurfaceCreated and on frame-size changes, and onRelease frees them on the GL thread.
 */
package com.ixrovik.filter.widget;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.ixrovik.R;
import com.ixrovik.filter.ImageEncoderCoreCB;
import com.ixrovik.filter.LWFilterFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Preview of the drone camera. Frames come in as I420 (setVideoBuffer). A camera pass turns
 * each into RGB, zoomed by LWFilterFactory's factor, in a framebuffer of the frame's size; the
 * preview chain draws that on screen. While recording, the recording chain draws it again at
 * frame size, and its last filter, ImageEncoderCoreCB, hands the result to the encoder
 * listener. With no surface to draw on (view not shown), a recorded frame is instead converted
 * to RGBA here and handed over without the effect.
 */
public class LWFilterView3 extends GLSurfaceView implements GLSurfaceView.Renderer {

    /**
     * A full-viewport quad in triangle-strip order (bottom-left, bottom-right, top-left,
     * top-right); the camera pass and both filter chains draw with it.
     */
    private static final float[] CUBE = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    // gpuimage's unrotated coordinates: t = 0, the picture's first row, at the top.
    private static final float[] TEXTURE = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};
    // The camera pass puts the first row at the bottom of its framebuffer, so that, read as a
    // texture, the picture again has its first row at t = 0, as the filters expect.
    private static final float[] CAMERA_TEXTURE = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
    /**
     * Index i names the sampler for plane i of an I420 frame (Y, U, V), bound to texture unit i in
     * drawCamera; the names must match camera_fshader.
     */
    private static final String[] PLANE_NAMES = {"yTexture", "uTexture", "vTexture"};

    /**
     * Direct, native-order buffers, as the GLES20 attribute calls take them; drawCamera sets their
     * position to 0 before passing them.
     */
    private final FloatBuffer cubeBuffer = floatBuffer(CUBE);
    private final FloatBuffer textureBuffer = floatBuffer(TEXTURE);
    private final FloatBuffer cameraTextureBuffer = floatBuffer(CAMERA_TEXTURE);
    /**
     * Appended by setFilter as the last filter of each recording chain, and called directly by
     * setVideoBuffer when there is no surface.
     */
    private final ImageEncoderCoreCB encoderCore = new ImageEncoderCoreCB();

    /**
     * Volatile because these are written and read on different threads without a lock.
     */
    private volatile boolean recording;
    private volatile boolean hasSurface;

    // The latest frame, handed to the GL thread.
    private final Object frameLock = new Object();
    /**
     * Filled by setVideoBuffer and swapped with drawFrame in onDrawFrame, so the two arrays take
     * turns and no new one is made while the frame length stays the same.
     */
    private byte[] pendingFrame;
    private int pendingWidth;
    private int pendingHeight;
    /**
     * True from a setVideoBuffer call until onDrawFrame takes the frame; a second frame before
     * that overwrites the first, so only the latest is drawn.
     */
    private boolean frameReady;

    // Chains waiting to be set up on the GL thread.
    private final Object groupLock = new Object();
    /**
     * Non-null means installPendingGroups swaps in new chains at the next draw; pendingGroupCB
     * travels with it and may itself be null.
     */
    private GPUImageFilterGroup pendingGroup;
    private GPUImageFilterGroup pendingGroupCB;

    // GL thread only.
    private GPUImageFilterGroup filterGroup;
    /**
     * Null before the first draw, after onRelease, or when setFilterGroups was given no recording
     * chain.
     */
    private GPUImageFilterGroup filterGroupCB;
    /**
     * The frame whose planes are in planeTextures; a draw without a new frame still uses its size.
     */
    private byte[] drawFrame;
    private int frameWidth;
    private int frameHeight;
    private int viewWidth;
    private int viewHeight;
    /**
     * The camera pass's program and locations, valid only in the context onSurfaceCreated made
     * them in.
     */
    private int cameraProgram;
    private int positionLocation;
    private int textureCoordinateLocation;
    private int zoomLocation;
    private final int[] planeLocations = new int[3];
    private final int[] planeTextures = new int[3];
    /**
     * Null until the first frame is drawn and again after each new context; made again whenever
     * the frame size changes.
     */
    private int[] cameraFrameBuffer;
    private int[] cameraTexture;
    /**
     * 0 means no camera framebuffer exists; installPendingGroups then leaves sizing the recording
     * chain to the next frame.
     */
    private int cameraWidth;
    private int cameraHeight;

    public LWFilterView3(Context context) {
        this(context, null);
    }

    /**
     * GLSurfaceView requires setEGLContextClientVersion before setRenderer and setRenderMode after
     * it. With RENDERMODE_WHEN_DIRTY a frame is drawn only after requestRender, which
     * setVideoBuffer and setFilterGroups call.
     */
    public LWFilterView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * The listener may be set or changed at any time; encoderCore keeps it in a volatile field and
     * drops frames while it is null.
     */
    public void setImageEncodeCB(ImageEncoderCoreCB.OnImageEncoderListener listener) {
        encoderCore.setOnImageEncoderListener(listener);
    }

    /** Takes the preview and recording chains from LWFilterFactory again. */
    public void setFilter() {
        // Each call builds new group objects from the factory, and only the recording group gets
        // encoderCore appended as its last filter.
        GPUImageFilterGroup groupCB = LWFilterFactory.getInstance().getFilterGroupCB();
        groupCB.addFilter(encoderCore);
        setFilterGroups(LWFilterFactory.getInstance().getFilterGroup(), groupCB);
    }

    /**
     * Draws with these chains from the next frame on; groupCB, the recording chain, may be null
     * for a view that never records. Until chains are given, the factory's are taken.
     */
    protected void setFilterGroups(GPUImageFilterGroup group, GPUImageFilterGroup groupCB) {
        // Only the latest pair waiting is kept; a second call before the next draw replaces the
        // first pair, which is then never set up.
        synchronized (groupLock) {
            pendingGroup = group;
            pendingGroupCB = groupCB;
        }
        // Asks for a draw so the chains change even when no new frame arrives; that draw reuses
        // the last frame's planes.
        requestRender();
    }

    /** From now on every new frame also goes to the encoder listener. */
    public void startRecording() {
        // Takes effect for frames arriving after this call; onDrawFrame also requires a new frame,
        // so a redraw never sends the same picture twice.
        recording = true;
    }

    public void stopRecording() {
        recording = false;
    }

    /** Shows an I420 frame (even width and height); while recording it is also handed on. */
    public void setVideoBuffer(byte[] data, int width, int height) {
        // With a surface the frame goes to the GL thread; without one it is converted here only
        // while recording, and otherwise dropped.
        if (hasSurface) {
            synchronized (frameLock) {
                // I420 length is width * height * 3 / 2, for example 1,382,400 bytes for 1280 x
                // 720; a new array is made only when that length changes.
                if (pendingFrame == null || pendingFrame.length != data.length) {
                    pendingFrame = new byte[data.length];
                }
                // Because of the copy, the caller may reuse data as soon as this returns.
                System.arraycopy(data, 0, pendingFrame, 0, data.length);
                pendingWidth = width;
                pendingHeight = height;
                frameReady = true;
            }
            requestRender();
        } else if (recording) {
            // Converts on the calling thread with no effect applied. offerImage returns false and
            // the buffer is discarded when the listener is still busy. rowStride is width * 4,
            // four bytes per RGBA pixel.
            encoderCore.offerImage(i420ToRgba(data, width, height), width, height, width * 4);
        }
    }

    /** Stops recording and frees the GL objects and the encoder thread. */
    public void onRelease() {
        // Cleared first, so draws after this no longer feed the recording chain.
        recording = false;
        // GL objects must be deleted on the GL thread with its context current, so the deletions
        // are queued; encoderCore.release below runs at once on this thread.
        queueEvent(() -> {
            if (filterGroup != null) {
                filterGroup.destroy();
            }
            if (filterGroupCB != null) {
                filterGroupCB.destroy();
            }
            filterGroup = null;
            filterGroupCB = null;
            deleteCameraFrameBuffer();
            GLES20.glDeleteTextures(3, planeTextures, 0);
            GLES20.glDeleteProgram(cameraProgram);
        });
        encoderCore.release();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
        // Set after super.surfaceCreated; from then on setVideoBuffer queues frames for drawing
        // instead of converting them.
        hasSurface = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared before super.surfaceDestroyed, so new frames stop going to the GL thread from
        // this point.
        hasSurface = false;
        super.surfaceDestroyed(holder);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new context means the chains' programs and framebuffers are gone; destroy clears their
        // set-up so the ifNeedInit calls below build them again.
        if (filterGroup != null) {
            filterGroup.destroy();
        }
        if (filterGroupCB != null) {
            filterGroupCB.destroy();
        }
        // readRaw throws IllegalStateException if a shader file cannot be read; the attribute and
        // uniform names looked up next must exist in those shaders.
        cameraProgram = OpenGlUtils.loadProgram(readRaw(R.raw.camera_vshader), readRaw(R.raw.camera_fshader));
        positionLocation = GLES20.glGetAttribLocation(cameraProgram, "position");
        textureCoordinateLocation = GLES20.glGetAttribLocation(cameraProgram, "inputTextureCoordinate");
        zoomLocation = GLES20.glGetUniformLocation(cameraProgram, "zoomFactor");
        // Three luminance textures, one per plane; uploadPlane gives them storage on each new
        // frame.
        GLES20.glGenTextures(3, planeTextures, 0);
        for (int i = 0; i < 3; i++) {
            planeLocations[i] = GLES20.glGetUniformLocation(cameraProgram, PLANE_NAMES[i]);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, planeTextures[i]);
            setTextureParameters();
        }
        // A new context holds none of the old objects: the framebuffer is made again on the
        // next frame, and the chains are set up again.
        cameraFrameBuffer = null;
        // Zero sizes make the next frame's size check differ, so that frame calls
        // createCameraFrameBuffer and resizes the recording chain in the new context.
        cameraWidth = 0;
        cameraHeight = 0;
        if (filterGroup != null) {
            filterGroup.ifNeedInit();
        }
        if (filterGroupCB != null) {
            filterGroupCB.ifNeedInit();
        }
    }

    /**
     * Only the preview chain follows the view size; the recording chain is sized to the frame in
     * onDrawFrame and installPendingGroups.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        GLES20.glViewport(0, 0, width, height);
        if (filterGroup != null) {
            filterGroup.onOutputSizeChanged(width, height);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Runs first, so chains set since the last draw are used for this frame; on the first draw
        // it takes the factory's chains.
        installPendingGroups();
        boolean newFrame;
        // Swapping the arrays under frameLock lets setVideoBuffer fill the other one while this
        // one is uploaded.
        synchronized (frameLock) {
            newFrame = frameReady;
            if (frameReady) {
                byte[] drawn = drawFrame;
                drawFrame = pendingFrame;
                pendingFrame = drawn;
                frameWidth = pendingWidth;
                frameHeight = pendingHeight;
                frameReady = false;
            }
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Until a frame arrives only the black clear is shown.
        if (drawFrame == null) {
            return;
        }
        // For example, the first 1280 x 720 frame meets cameraWidth 0, so the framebuffer is made
        // at 1280 x 720 and the recording chain is sized to match.
        if (frameWidth != cameraWidth || frameHeight != cameraHeight) {
            createCameraFrameBuffer(frameWidth, frameHeight);
            if (filterGroupCB != null) {
                filterGroupCB.onOutputSizeChanged(frameWidth, frameHeight);
            }
        }
        // A draw without a new frame, such as one asked for by setFilterGroups, keeps the planes
        // uploaded before.
        if (newFrame) {
            uploadPlanes();
        }
        // Runs even without a new frame, so a zoom change shows on any redraw.
        drawCamera();

        // drawCamera left the viewport at the frame size.
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        // installPendingGroups has made filterGroup non-null by now; it draws cameraTexture to the
        // default framebuffer.
        filterGroup.onDraw(cameraTexture[0], cubeBuffer, textureBuffer);
        if (recording && newFrame && filterGroupCB != null) {
            // The recording chain was sized to the frame, so it draws at frame size, and
            // encoderCore, its last filter, reads the result back.
            GLES20.glViewport(0, 0, frameWidth, frameHeight);
            filterGroupCB.onDraw(cameraTexture[0], cubeBuffer, textureBuffer);
            GLES20.glViewport(0, 0, viewWidth, viewHeight);
        }
    }

    private void installPendingGroups() {
        GPUImageFilterGroup group;
        GPUImageFilterGroup groupCB;
        synchronized (groupLock) {
            // No new chains: keep the current ones, or, on the first draw or after onRelease, take
            // the factory's.
            if (pendingGroup == null) {
                if (filterGroup != null) {
                    return;
                }
                // setFilter reaches setFilterGroups, which locks groupLock again. Java monitors
                // are reentrant, so this thread, already holding the lock, goes on and finds
                // pendingGroup set.
                setFilter();
            }
            group = pendingGroup;
            groupCB = pendingGroupCB;
            pendingGroup = null;
            pendingGroupCB = null;
        }
        // The old chains go first: they may share filters with the new ones, which must end up
        // set up.
        if (filterGroup != null) {
            filterGroup.destroy();
        }
        if (filterGroupCB != null) {
            filterGroupCB.destroy();
        }
        filterGroup = group;
        filterGroupCB = groupCB;
        // The preview chain is sized to the view, as given by onSurfaceChanged.
        filterGroup.ifNeedInit();
        filterGroup.onOutputSizeChanged(viewWidth, viewHeight);
        if (filterGroupCB != null) {
            filterGroupCB.ifNeedInit();
            // Without a camera framebuffer yet, the size check in onDrawFrame sizes this chain
            // when the first frame arrives.
            if (cameraWidth > 0) {
                filterGroupCB.onOutputSizeChanged(cameraWidth, cameraHeight);
            }
        }
    }

    /**
     * I420 holds the full Y plane, then U and V at half width and half height. For 1280 x 720, Y
     * starts at 0, U at 921,600 and V at 1,152,000.
     */
    private void uploadPlanes() {
        int ySize = frameWidth * frameHeight;
        // Rows are packed with no padding; with the default 4-byte alignment, a 1270-wide frame's
        // 635-byte chroma rows would be read as 636.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        uploadPlane(0, 0, frameWidth, frameHeight);
        uploadPlane(1, ySize, frameWidth / 2, frameHeight / 2);
        uploadPlane(2, ySize + ySize / 4, frameWidth / 2, frameHeight / 2);
    }

    /**
     * Each upload gives the texture new storage of this plane's size; ByteBuffer.wrap sets the
     * position to offset, where GL starts reading.
     */
    private void uploadPlane(int index, int offset, int width, int height) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, planeTextures[index]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(drawFrame, offset, width * height));
    }

    /**
     * Renders the planes into cameraFrameBuffer at frame size through the camera program, with the
     * factory's current zoom passed as zoomFactor.
     */
    private void drawCamera() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, cameraFrameBuffer[0]);
        GLES20.glViewport(0, 0, frameWidth, frameHeight);
        GLES20.glUseProgram(cameraProgram);
        for (int i = 0; i < 3; i++) {
            // Plane i goes on texture unit i, and its sampler uniform is given that unit number.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, planeTextures[i]);
            GLES20.glUniform1i(planeLocations[i], i);
        }
        // Read on every pass, so a setFactorPart3 call shows on the next draw without rebuilding
        // anything.
        GLES20.glUniform1f(zoomLocation, LWFilterFactory.getInstance().getFactorPart3());
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);
        cameraTextureBuffer.position(0);
        GLES20.glVertexAttribPointer(textureCoordinateLocation, 2, GLES20.GL_FLOAT, false, 0, cameraTextureBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordinateLocation);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(textureCoordinateLocation);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // Back to the default framebuffer, so the preview chain's last filter draws to the screen.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Sizes are recorded last; onDrawFrame compares them with each frame's size to decide when to
     * call this again.
     */
    private void createCameraFrameBuffer(int width, int height) {
        deleteCameraFrameBuffer();
        cameraFrameBuffer = new int[1];
        cameraTexture = new int[1];
        GLES20.glGenFramebuffers(1, cameraFrameBuffer, 0);
        GLES20.glGenTextures(1, cameraTexture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, cameraTexture[0]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        setTextureParameters();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, cameraFrameBuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, cameraTexture[0], 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        cameraWidth = width;
        cameraHeight = height;
    }

    private void deleteCameraFrameBuffer() {
        if (cameraFrameBuffer != null) {
            GLES20.glDeleteFramebuffers(1, cameraFrameBuffer, 0);
            GLES20.glDeleteTextures(1, cameraTexture, 0);
            cameraFrameBuffer = null;
            cameraTexture = null;
        }
        // Zeroed even when nothing was allocated, so the next frame always makes a framebuffer.
        cameraWidth = 0;
        cameraHeight = 0;
    }

    /**
     * Linear filtering with no mipmaps and clamped edges, which OpenGL ES 2.0 requires for
     * textures whose sides are not powers of two, such as 1280 x 720 frames.
     */
    private static void setTextureParameters() {
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    private String readRaw(int id) {
        try (InputStream in = getResources().openRawResource(id)) {
            return GPUImageFilter.convertStreamToString(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read shader " + id, e);
        }
    }

    /**
     * The position is set back to 0 so the first read starts at the first value.
     */
    private static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** I420 to RGBA bytes (BT.601, video range), as the GPU camera pass computes it. */
    private static ByteBuffer i420ToRgba(byte[] i420, int width, int height) {
        // One R, G, B, A quadruple per pixel, rows in the same top-first order as the input.
        byte[] rgba = new byte[width * height * 4];
        int uStart = width * height;
        int vStart = uStart + uStart / 4;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Each chroma sample covers a 2 x 2 block; for example, with width 1280, row 3 col
                // 5 uses c = 1 * 640 + 2 = 642.
                int c = (row / 2) * (width / 2) + col / 2;
                // Coefficients are scaled by 256, + 128 rounds and >> 8 divides back. For example,
                // Y 16 with U and V 128 gives 0 (black), and Y 235 gives (298 * 219 + 128) >> 8 =
                // 255 (white).
                int y = 298 * ((i420[row * width + col] & 0xff) - 16);
                int u = (i420[uStart + c] & 0xff) - 128;
                int v = (i420[vStart + c] & 0xff) - 128;
                int p = (row * width + col) * 4;
                // Sums can leave 0..255; for example, Y 255 with neutral chroma gives 278, which
                // clamp brings to 255.
                rgba[p] = clamp((y + 409 * v + 128) >> 8);
                rgba[p + 1] = clamp((y - 100 * u - 208 * v + 128) >> 8);
                rgba[p + 2] = clamp((y + 516 * u + 128) >> 8);
                // Alpha is always fully opaque.
                rgba[p + 3] = (byte) 255;
            }
        }
        // A heap buffer at position 0; offerImage hands it to the listener as it is.
        return ByteBuffer.wrap(rgba);
    }

    private static byte clamp(int value) {
        // Casting 255 to byte gives -1, whose bits 0xff are the unsigned value the RGBA buffer
        // needs.
        return (byte) Math.max(0, Math.min(255, value));
    }
}
