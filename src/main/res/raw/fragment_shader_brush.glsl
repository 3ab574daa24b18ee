precision mediump float;
varying vec2 v_texCoord;
uniform sampler2D u_image;
uniform float u_stepAlpha;
uniform float u_brushSize;
void main() {
    gl_FragColor = texture2D(u_image, v_texCoord) * u_stepAlpha;
}
