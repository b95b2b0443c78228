// Stand-in for the GL camera recorder library's filter chain (CameraRecorder-android fork).
package com.daasuu.camerarecorder.egl.filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The filters run in order, each on the output of the one before.
 */
public class GlFilterGroup extends GlFilter {
    private final List<GlFilter> filters;

    public GlFilterGroup(GlFilter... filters) {
        this(Arrays.asList(filters));
    }

    public GlFilterGroup(Collection<GlFilter> filters) {
        this.filters = Collections.unmodifiableList(new ArrayList<>(filters));
    }

    public List<GlFilter> getFilters() {
        return filters;
    }

    @Override
    public void setup() {
        for (GlFilter filter : filters) {
            filter.setup();
        }
    }

    @Override
    public void setFrameSize(int width, int height) {
        for (GlFilter filter : filters) {
            filter.setFrameSize(width, height);
        }
    }
}
