package com.galnovik.lib;

/**
 * Stand-in for the maker's native YUV library: the conversions VideoRecording uses, done in plain
 * Java. I420 here is a full-size Y plane followed by quarter-size U and V planes; widths and
 * heights are taken to be even. Colours use BT.601 video range.
 */
public class YuvUtils {

    /**
     * RGBA bytes (rowStride bytes per row) to I420. Each chroma sample is the mean of its 2x2
     * block.
     */
    public static void RgbaToI420(byte[] rgba, byte[] i420, int rowStride, int width, int height) {
        int uStart = width * height;
        int vStart = uStart + (width / 2) * (height / 2);
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int p = row * rowStride + col * 4;
                int r = rgba[p] & 0xff, g = rgba[p + 1] & 0xff, b = rgba[p + 2] & 0xff;
                i420[row * width + col] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
            }
        }
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int r = 0, g = 0, b = 0;
                for (int dy = 0; dy < 2; dy++) {
                    for (int dx = 0; dx < 2; dx++) {
                        int p = (row * 2 + dy) * rowStride + (col * 2 + dx) * 4;
                        r += rgba[p] & 0xff;
                        g += rgba[p + 1] & 0xff;
                        b += rgba[p + 2] & 0xff;
                    }
                }
                r /= 4;
                g /= 4;
                b /= 4;
                int c = row * (width / 2) + col;
                i420[uStart + c] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                i420[vStart + c] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
            }
        }
    }

    /** Copies the cutWidth x cutHeight rectangle at (x, y) of an I420 image into dst. */
    public static void CutI420(byte[] src, int width, int height, byte[] dst, int x, int y, int cutWidth, int cutHeight) {
        copyPlane(src, 0, width, dst, 0, cutWidth, x, y, cutWidth, cutHeight);
        int srcU = width * height;
        int dstU = cutWidth * cutHeight;
        int srcV = srcU + (width / 2) * (height / 2);
        int dstV = dstU + (cutWidth / 2) * (cutHeight / 2);
        copyPlane(src, srcU, width / 2, dst, dstU, cutWidth / 2, x / 2, y / 2, cutWidth / 2, cutHeight / 2);
        copyPlane(src, srcV, width / 2, dst, dstV, cutWidth / 2, x / 2, y / 2, cutWidth / 2, cutHeight / 2);
    }

    /** Scales an I420 image to dstWidth x dstHeight, bilinear on each plane. */
    public static void I420Scale(byte[] src, int srcWidth, int srcHeight, byte[] dst, int dstWidth, int dstHeight) {
        scalePlane(src, 0, srcWidth, srcHeight, dst, 0, dstWidth, dstHeight);
        int srcU = srcWidth * srcHeight;
        int dstU = dstWidth * dstHeight;
        int srcV = srcU + (srcWidth / 2) * (srcHeight / 2);
        int dstV = dstU + (dstWidth / 2) * (dstHeight / 2);
        scalePlane(src, srcU, srcWidth / 2, srcHeight / 2, dst, dstU, dstWidth / 2, dstHeight / 2);
        scalePlane(src, srcV, srcWidth / 2, srcHeight / 2, dst, dstV, dstWidth / 2, dstHeight / 2);
    }

    /**
     * I420 to one Y plane and one interleaved chroma plane. V comes first (NV21) unless swapUV is
     * set, which puts U first (NV12, the order semi-planar encoders take).
     */
    public static void I420ToNV21(byte[] i420, byte[] nv21, int width, int height, boolean swapUV) {
        int ySize = width * height;
        int cSize = ySize / 4;
        System.arraycopy(i420, 0, nv21, 0, ySize);
        for (int i = 0; i < cSize; i++) {
            byte u = i420[ySize + i];
            byte v = i420[ySize + cSize + i];
            nv21[ySize + 2 * i] = swapUV ? u : v;
            nv21[ySize + 2 * i + 1] = swapUV ? v : u;
        }
    }

    private static void copyPlane(byte[] src, int srcOffset, int srcStride, byte[] dst, int dstOffset, int dstStride,
                                  int x, int y, int width, int height) {
        for (int row = 0; row < height; row++) {
            System.arraycopy(src, srcOffset + (y + row) * srcStride + x, dst, dstOffset + row * dstStride, width);
        }
    }

    private static void scalePlane(byte[] src, int srcOffset, int srcWidth, int srcHeight,
                                   byte[] dst, int dstOffset, int dstWidth, int dstHeight) {
        for (int row = 0; row < dstHeight; row++) {
            // Source position in 1/256 pixel steps, sampled at pixel centres.
            int sy = (int) Math.max(0, ((row * 2 + 1) * (long) srcHeight * 128) / dstHeight - 128);
            int y0 = Math.min(sy >> 8, srcHeight - 1);
            int y1 = Math.min(y0 + 1, srcHeight - 1);
            int fy = sy & 0xff;
            for (int col = 0; col < dstWidth; col++) {
                int sx = (int) Math.max(0, ((col * 2 + 1) * (long) srcWidth * 128) / dstWidth - 128);
                int x0 = Math.min(sx >> 8, srcWidth - 1);
                int x1 = Math.min(x0 + 1, srcWidth - 1);
                int fx = sx & 0xff;
                int a = src[srcOffset + y0 * srcWidth + x0] & 0xff;
                int b = src[srcOffset + y0 * srcWidth + x1] & 0xff;
                int c = src[srcOffset + y1 * srcWidth + x0] & 0xff;
                int d = src[srcOffset + y1 * srcWidth + x1] & 0xff;
                int top = a * (256 - fx) + b * fx;
                int bottom = c * (256 - fx) + d * fx;
                dst[dstOffset + row * dstWidth + col] = (byte) ((top * (256 - fy) + bottom * fy + 32768) >> 16);
            }
        }
    }
}
