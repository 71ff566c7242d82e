// Point pass: round points in pointColor; the corners of each point square are left out.
precision mediump float;
uniform vec4 pointColor;

void main()
{
    if (distance(gl_PointCoord, vec2(0.5)) > 0.5) {
        discard;
    }
    gl_FragColor = pointColor;
}
