// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no ad is ever
// served; every load fails at once with "no fill", so the app's fallbacks run.
package com.google.android.gms.ads;

public final class AdSize {
    /** The standard 320x50 dp banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
