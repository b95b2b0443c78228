/*
 * A GlFilter whose shader takes a float intensity and two three-component colours; setup looks up
 * the three uniform handles by name, and onDraw uploads the current field values on each draw. The
 * fields are public, so callers set intensity and both colours before drawing.
 */
package com.lanvirix.android.hiddencamera.utils.gpu;

import android.opengl.GLES20;

import com.daasuu.camerarecorder.egl.filter.GlFilter;

public final class GPUImageHeatmapFilter extends GlFilter {
    public int intensityLocation;
    public float intensity;
    public int firstColorLocation;
    /**
     * Both colour arrays need at least three floats, since glUniform3fv with count 1 reads three
     * values from offset 0.
     */
    public float[] firstColor;
    public int secondColorLocation;
    public float[] secondColor;

    public GPUImageHeatmapFilter(int i, String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
        classId = i;
    }

    @Override
    public final void onDraw() {
        switch (classId) {
            case 0:
                // Relies on setup having run first so the location fields hold the looked-up
                // handles.
                GLES20.glUniform1f(intensityLocation, intensity);
                GLES20.glUniform3fv(firstColorLocation, 1, firstColor, 0);
                GLES20.glUniform3fv(secondColorLocation, 1, secondColor, 0);
                break;
            default:
                GLES20.glUniform1f(intensityLocation, intensity);
                GLES20.glUniform3fv(firstColorLocation, 1, firstColor, 0);
                GLES20.glUniform3fv(secondColorLocation, 1, secondColor, 0);
                break;
        }
    }

    /**
     * Set once in the constructor; setup and onDraw switch on it, but every branch makes the same
     * calls.
     */
    public final int classId;

    @Override
    public final void setup() {
        switch (classId) {
            case 0:
                super.setup();
                // The handles are looked up once here and reused by every onDraw.
                this.intensityLocation = getHandle("intensity");
                this.firstColorLocation = getHandle("firstColor");
                this.secondColorLocation = getHandle("secondColor");
                break;
            default:
                super.setup();
                this.intensityLocation = getHandle("intensity");
                this.firstColorLocation = getHandle("firstColor");
                this.secondColorLocation = getHandle("secondColor");
                break;
        }
    }
}
