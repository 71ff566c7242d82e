// Camera pass: the three planes of an I420 frame to RGB (BT.601, video range).
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D yTexture;
uniform sampler2D uTexture;
uniform sampler2D vTexture;

void main()
{
    float y = 1.164 * (texture2D(yTexture, textureCoordinate).r - 0.0625);
    float u = texture2D(uTexture, textureCoordinate).r - 0.5;
    float v = texture2D(vTexture, textureCoordinate).r - 0.5;
    gl_FragColor = vec4(y + 1.596 * v, y - 0.392 * u - 0.813 * v, y + 2.017 * u, 1.0);
}
