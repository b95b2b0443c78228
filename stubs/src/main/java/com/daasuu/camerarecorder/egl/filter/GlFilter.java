// Stand-in for the GL camera recorder library's filter base class (CameraRecorder-android fork; not on a registry).
package com.daasuu.camerarecorder.egl.filter;

import android.opengl.GLES20;

/**
 * A filter is a pair of GLSL shaders: the vertex shader gets aPosition and aTextureCoord and passes
 * vTextureCoord, the fragment shader samples sTexture. The stand-in's preview draws nothing, so
 * nothing calls setup() or onDraw() here.
 */
public class GlFilter {
    private static final String PASS_THROUGH_VERTEX_SHADER = "attribute highp vec4 aPosition;\n"
            + "attribute highp vec4 aTextureCoord;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    vTextureCoord = aTextureCoord.xy;\n"
            + "}\n";
    private static final String PASS_THROUGH_FRAGMENT_SHADER = "precision mediump float;\n"
            + "varying highp vec2 vTextureCoord;\n"
            + "uniform lowp sampler2D sTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";

    private final String vertexShaderSource;
    private final String fragmentShaderSource;
    private int program;

    public GlFilter() {
        this(PASS_THROUGH_VERTEX_SHADER, PASS_THROUGH_FRAGMENT_SHADER);
    }

    public GlFilter(String vertexShaderSource, String fragmentShaderSource) {
        this.vertexShaderSource = vertexShaderSource;
        this.fragmentShaderSource = fragmentShaderSource;
    }

    /** Vertex shader with this class's default fragment shader (for subclasses' own effects). */
    protected GlFilter(String fragmentShaderSource) {
        this(PASS_THROUGH_VERTEX_SHADER, fragmentShaderSource);
    }

    /** Builds the shader program; runs on the GL thread. */
    public void setup() {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, vertexShaderSource));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragmentShaderSource));
        GLES20.glLinkProgram(program);
    }

    public void setFrameSize(int width, int height) {
    }

    /** Sets the filter's own uniforms before a draw. */
    protected void onDraw() {
    }

    /** Location of a uniform, or else of an attribute, of the program built by setup(). */
    protected final int getHandle(String name) {
        int location = GLES20.glGetUniformLocation(program, name);
        return location != -1 ? location : GLES20.glGetAttribLocation(program, name);
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
