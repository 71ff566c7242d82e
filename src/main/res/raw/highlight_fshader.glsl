// Highlight pass: lifts the bright parts of the picture towards white; highlight runs from 0
// (unchanged) to 1 (brightest parts fully white).
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float highlight;

void main()
{
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float luminance = dot(color.rgb, vec3(0.299, 0.587, 0.114));
    float lift = highlight * smoothstep(0.5, 1.0, luminance);
    gl_FragColor = vec4(mix(color.rgb, vec3(1.0), lift), color.a);
}
