// Point pass: each vertex drawn as a point pointSize pixels across.
attribute vec4 position;
uniform float pointSize;

void main()
{
    gl_Position = position;
    gl_PointSize = pointSize;
}
