/*
 * Runs an OpenGL ES 2.0 filter that tiles its input texture. The image repeats horizontalPart
 * times across and verticalPart times down. The constructor stores the two counts and hands a
 * pass-through vertex shader and the tiling fragment shader to LWGPUImageFilter2. onInit looks up
 * the two uniform locations. onInitialized then uploads the stored counts through the setters,
 * which can also change them later.
 */
package com.ixrovik.filter;

import android.opengl.GLES20;

public class LW9x9_2 extends LWGPUImageFilter2 {
    /**
     * For a count n above 1 the loop finds the slice i with i/n < s <= (i+1)/n and rescales s to
     * (s - i/n) * n; for n = 3 and s = 0.5, slice 1 gives (0.5 - 0.333) * 3 = 0.5. At s = 0 no
     * slice matches and s stays 0. A count of 1 or less leaves that axis unchanged.
     */
    public static final String COLOR_INVERT_FRAGMENT_SHADER_NEW = "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform highp int horizontalPart;\n" +
            "uniform highp int verticalPart;\n" +
            "void main()\n" +
            "{\n" +
            "highp vec2 textureCoord = textureCoordinate;\n" +
            "if (horizontalPart > 1) {\n" +
            "  highp float partF = float(horizontalPart);\n" +
            "  highp float reciprocal = 1.0 / partF;\n" +
            "  for (highp int i = 0; i < horizontalPart; i ++) {\n" +
            "   if (float(i) * reciprocal < textureCoord.s && textureCoord.s <= float(i + 1) * reciprocal) {\n" +
            "       textureCoord.s = (textureCoord.s - float(i) * reciprocal) * partF;\n" +
            "      break;\n" +
            "    }\n" +
            "  }\n" +
            " }\n" +
            " if (verticalPart > 1) {\n" +
            "   highp float partF = float(verticalPart);\n" +
            "   highp float reciprocal = 1.0 / partF;\n" +
            "   for (highp int i = 0; i < verticalPart; i ++) {\n" +
            "    if (float(i) * reciprocal < textureCoord.t && textureCoord.t <= float(i + 1) * reciprocal) {\n" +
            "        textureCoord.t = (textureCoord.t - float(i) * reciprocal) * partF;\n" +
            "        break;\n" +
            "    }\n" +
            "   }\n" +
            "  }\n" +
            " gl_FragColor = texture2D(inputImageTexture, textureCoord);\n" +
            "}\n";

    /**
     * Current tile counts, kept so onInitialized can upload them once uniform locations are known.
     */
    private int horizontalPart, verticalPart;
    private int horizontalPartLocation, verticalPartLocation;

    /**
     * Counts of 1 skip both shader branches, so the texture is drawn unchanged.
     */
    public LW9x9_2() {
        this(1, 1);
    }

    public LW9x9_2(int horizontalPart, int verticalPart) {
        // The vertex shader passes position and texture coordinate through unmodified; all tiling
        // happens per fragment.
        super("attribute vec4 position;\n" +
                "attribute vec2 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position =  position;\n" +
                "    textureCoordinate = inputTextureCoordinate;\n" +
                "}", COLOR_INVERT_FRAGMENT_SHADER_NEW);

        this.horizontalPart = horizontalPart;
        this.verticalPart = verticalPart;
    }

    @Override
    public void onInit() {
        super.onInit();
        // Uses the program from getProgram(), so it runs after super.onInit().
        horizontalPartLocation = GLES20.glGetUniformLocation(getProgram(), "horizontalPart");
        verticalPartLocation = GLES20.glGetUniformLocation(getProgram(), "verticalPart");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Re-sends values given to the constructor or setters now that the locations are set.
        setHorizontalPart(horizontalPart);
        setVerticalPart(verticalPart);
    }

    public void setHorizontalPart(int horizontalPart) {
        // The field is updated along with the uniform, so a later onInitialized re-sends the same
        // count.
        this.horizontalPart = horizontalPart;
        setInteger(horizontalPartLocation, horizontalPart);
    }

    public void setVerticalPart(int verticalPart) {
        this.verticalPart = verticalPart;
        setInteger(verticalPartLocation, verticalPart);
    }
}
