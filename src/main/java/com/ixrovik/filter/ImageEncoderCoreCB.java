package com.ixrovik.filter;

import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Last filter of the recording chain. It draws its input into its own framebuffer, reads it
 * back as RGBA (top row first) and hands it to the listener on its own thread. While the
 * listener is still busy with a frame, newer frames are dropped.
 */
public class ImageEncoderCoreCB extends GPUImageFilter {

    /** One RGBA frame: data holds height rows of rowStride bytes, from position 0. */
    public static class ImageInfo {
        public ByteBuffer data;
        public int width;
        public int height;
        public int rowStride;
    }

    public interface OnImageEncoderListener {
        void onImageEncoder(ImageInfo info);
    }

    // The cube upside down, so the framebuffer's first row (the first glReadPixels returns) is
    // the top of the picture.
    private static final float[] FLIPPED_CUBE = {-1f, 1f, 1f, 1f, -1f, -1f, 1f, -1f};

    private final FloatBuffer flippedCube = ByteBuffer.allocateDirect(FLIPPED_CUBE.length * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer().put(FLIPPED_CUBE);
    private HandlerThread thread;
    private Handler handler;
    private final AtomicBoolean busy = new AtomicBoolean();
    private volatile OnImageEncoderListener listener;
    private int[] frameBuffer;
    private int[] frameBufferTexture;

    public ImageEncoderCoreCB() {
        flippedCube.position(0);
    }

    public void setOnImageEncoderListener(OnImageEncoderListener listener) {
        this.listener = listener;
    }

    /**
     * Hands an RGBA frame to the listener on the encoder thread. Returns false (the frame is
     * dropped) when there is no listener or it is still busy.
     */
    public boolean offerImage(ByteBuffer data, int width, int height, int rowStride) {
        final OnImageEncoderListener l = listener;
        if (l == null || !busy.compareAndSet(false, true)) {
            return false;
        }
        final ImageInfo info = new ImageInfo();
        info.data = data;
        info.width = width;
        info.height = height;
        info.rowStride = rowStride;
        encoderHandler().post(() -> {
            try {
                l.onImageEncoder(info);
            } finally {
                busy.set(false);
            }
        });
        return true;
    }

    /** Stops the encoder thread once the frame in hand is done. */
    public synchronized void release() {
        if (thread != null) {
            thread.quitSafely();
            thread = null;
            handler = null;
        }
    }

    // The thread starts with the first frame, so a view that never records has none.
    private synchronized Handler encoderHandler() {
        if (thread == null) {
            thread = new HandlerThread("ImageEncoderCoreCB");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        deleteFrameBuffer();
        frameBuffer = new int[1];
        frameBufferTexture = new int[1];
        GLES20.glGenFramebuffers(1, frameBuffer, 0);
        GLES20.glGenTextures(1, frameBufferTexture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameBufferTexture[0]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, frameBufferTexture[0], 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // Nothing is read back while the previous frame is still with the listener.
        if (frameBuffer == null || listener == null || busy.get()) {
            return;
        }
        int width = getOutputWidth();
        int height = getOutputHeight();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        super.onDraw(textureId, flippedCube, textureBuffer);
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        pixels.position(0);
        offerImage(pixels, width, height, width * 4);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        deleteFrameBuffer();
    }

    private void deleteFrameBuffer() {
        if (frameBuffer != null) {
            GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
            GLES20.glDeleteTextures(1, frameBufferTexture, 0);
            frameBuffer = null;
            frameBufferTexture = null;
        }
    }
}
