/*
 * Draws video frames from an external OES texture onto a GLSurfaceView. On the GL thread,
 * onSurfaceCreated compiles the shader program, creates the texture, wraps it in a SurfaceTexture
 * and a Surface, then posts RendererCB.read to the UI thread so a player can be pointed at
 * getSurface(). Each new decoded frame fires onFrameAvailable, which asks for a render.
 * onDrawFrame then latches the frame, fetches its transform matrix and draws it through drawVideo,
 * once at full width or twice in half-width viewports when vrView is set. vrView, surface and
 * rendererCB are volatile because the UI thread writes or reads them while the GL thread uses
 * them.
 */
package com.ixrovik.activity.customview;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Renderer of the video player. A MediaPlayer decodes into getSurface(); each frame is drawn on
 * the GLSurfaceView, whole (plane view) or twice side by side for a VR viewer.
 */
public class VideoRender implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    /** Told on the UI thread once the surface exists, so a player can be set up on it. */
    public interface RendererCB {
        /**
         * Called once after each onSurfaceCreated. If the GL surface is created again it is called
         * again, and getSurface then returns a new Surface.
         */
        void read();
    }

    /**
     * Positions pass through unchanged; each texture coordinate is multiplied by textureMatrix, so
     * the SurfaceTexture's per-frame transform is applied in the shader.
     */
    private static final String VERTEX_SHADER = "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "uniform mat4 textureMatrix;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
            "}";
    /**
     * Sampling a GL_TEXTURE_EXTERNAL_OES texture, which is what a SurfaceTexture fills, needs this
     * extension and a samplerExternalOES uniform.
     */
    private static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES videoTexture;\n" +
            "void main()\n" +
            "{\n" +
            "    gl_FragColor = texture2D(videoTexture, textureCoordinate);\n" +
            "}";
    /**
     * The full clip-space quad in triangle-strip order: bottom-left, bottom-right, top-left,
     * top-right. TEXTURE lists the matching corners in the same order.
     */
    private static final float[] CUBE = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    // A SurfaceTexture's coordinates run bottom-up; its matrix adds any turn of the video.
    private static final float[] TEXTURE = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final GLSurfaceView glSurfaceView;
    /**
     * Direct buffers in native byte order, because glVertexAttribPointer reads them from native
     * code.
     */
    private final FloatBuffer cubeBuffer = floatBuffer(CUBE);
    private final FloatBuffer textureBuffer = floatBuffer(TEXTURE);
    /**
     * Refilled every frame by getTransformMatrix as a 4x4 column-major matrix, which is why
     * drawVideo uploads it with transpose false.
     */
    private final float[] textureMatrix = new float[16];
    private volatile RendererCB rendererCB;
    private volatile boolean vrView;
    private volatile Surface surface;

    // GL thread only.
    private SurfaceTexture surfaceTexture;
    private int program;
    private int positionLocation;
    private int textureCoordinateLocation;
    private int textureMatrixLocation;
    private int videoTextureLocation;
    /**
     * Texture name from glGenTextures; the SurfaceTexture created in onSurfaceCreated writes its
     * frames into it.
     */
    private final int[] videoTexture = new int[1];
    /**
     * Set by onSurfaceChanged and read by onDrawFrame to size the viewports.
     */
    private int width;
    private int height;

    public VideoRender(GLSurfaceView glSurfaceView) {
        this.glSurfaceView = glSurfaceView;
    }

    public void setOnRendererCB(RendererCB rendererCB) {
        this.rendererCB = rendererCB;
    }

    /** The surface the player decodes into; null until the GL surface exists. */
    public Surface getSurface() {
        return surface;
    }

    public void setPlaneView() {
        vrView = false;
        // Asks for a redraw so the new layout shows without waiting for the next video frame.
        glSurfaceView.requestRender();
    }

    public void setVRView() {
        vrView = true;
        glSurfaceView.requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = OpenGlUtils.loadProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        positionLocation = GLES20.glGetAttribLocation(program, "position");
        textureCoordinateLocation = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        textureMatrixLocation = GLES20.glGetUniformLocation(program, "textureMatrix");
        videoTextureLocation = GLES20.glGetUniformLocation(program, "videoTexture");

        GLES20.glGenTextures(1, videoTexture, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, videoTexture[0]);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        // When the surface is created a second time, the previous Surface and SurfaceTexture are
        // released before they are replaced. The player then has to take the new surface, which
        // the posted read callback gives it the chance to do.
        if (surfaceTexture != null) {
            surface.release();
            surfaceTexture.release();
        }
        surfaceTexture = new SurfaceTexture(videoTexture[0]);
        surfaceTexture.setOnFrameAvailableListener(this);
        surface = new Surface(surfaceTexture);
        // Runs on the UI thread. rendererCB is read into a local so the null check and the call
        // use the same value.
        glSurfaceView.post(() -> {
            RendererCB cb = rendererCB;
            if (cb != null) {
                cb.read();
            }
        });
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // updateTexImage has to run on the GL thread that owns the context and latches the newest
        // frame into videoTexture. getTransformMatrix comes after it because the matrix belongs to
        // the latched frame.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(textureMatrix);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (vrView) {
            // For a width of 1920, both viewports are 960 wide, at x 0 and at x 960. Each shows
            // the whole frame squeezed to half width.
            drawVideo(0, width / 2);
            drawVideo(width / 2, width / 2);
        } else {
            drawVideo(0, width);
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // May run on any thread, so it only requests a render; the texture itself is updated in
        // onDrawFrame.
        glSurfaceView.requestRender();
    }

    private void drawVideo(int x, int viewportWidth) {
        GLES20.glViewport(x, 0, viewportWidth, height);
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, videoTexture[0]);
        // Sampler unit 0 matches the GL_TEXTURE0 unit activated above.
        GLES20.glUniform1i(videoTextureLocation, 0);
        GLES20.glUniformMatrix4fv(textureMatrixLocation, 1, false, textureMatrix, 0);
        // Rewound because glVertexAttribPointer reads from the buffer's current position.
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(textureCoordinateLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordinateLocation);
        // Four vertices as a triangle strip make two triangles that cover the viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(textureCoordinateLocation);
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // Four bytes per float; the 8 values of CUBE take 32 bytes. The buffer is rewound after
        // put, since put leaves the position at the end.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
