// Camera pass: the drone frame over the whole target, zoomed by zoomFactor about its centre.
attribute vec4 position;
attribute vec2 inputTextureCoordinate;
uniform float zoomFactor;
varying vec2 textureCoordinate;

void main()
{
    gl_Position = position;
    textureCoordinate = (inputTextureCoordinate - 0.5) / zoomFactor + 0.5;
}
