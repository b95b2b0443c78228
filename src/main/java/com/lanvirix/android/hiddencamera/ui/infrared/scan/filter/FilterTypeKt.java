/*
 * Builds the fixed list of filter entries for the scan filter picker, once, when the class is
 * initialised. Each entry pairs a string resource with an OpenGL filter (or null), a FilterType
 * that marks it as a heading or a selectable item, and a locked flag. The first section's entries
 * are created unlocked. The entries under the advanced heading read the PaywallManager singleton's
 * purchase state, which sets their locked flags and the heading's type. Other code reads the
 * result through the static itemFilters list.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan.filter;

import com.lanvirix.android.hiddencamera.R;
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager;
import com.lanvirix.android.hiddencamera.utils.SingletonHolder;
import com.lanvirix.android.hiddencamera.utils.gpu.GPUImageHeatmapFilter;
import com.lanvirix.android.hiddencamera.utils.gpu.GPUImageSobelEdgeDetectionFilter;
import com.daasuu.camerarecorder.egl.filter.GlFilter;
import com.daasuu.camerarecorder.egl.filter.GlFilterGroup;
import com.daasuu.camerarecorder.egl.filter.GlInvertFilter;
import com.daasuu.camerarecorder.egl.filter.GlRGBFilter;
import com.daasuu.camerarecorder.egl.filter.GlSolarizeFilter;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FilterTypeKt {
    /**
     * Fourteen entries in display order: a heading, five colour or tone items, a no-filter item,
     * the advanced heading and six advanced items. Only the static block assigns it, so it is
     * non-null once the class is loaded.
     */
    public static final List<FilterItem> itemFilters;

    static {
        FilterType titleType = FilterType.TITLE;
        // Headings carry a null filter and are never locked.
        FilterItem filterTitle = new FilterItem(R.string.filter, null, titleType, false);

        // Each colour entry gets its own GlRGBFilter with exactly one nonzero channel weight: red
        // 0.8, blue 0.8 and green 0.5.
        GlRGBFilter r = new GlRGBFilter();
        r.red = 0.8f;
        r.green = 0.0f;
        r.blue = 0.0f;
        FilterItem redItem = new FilterItem(R.string.red, r, FilterType.ITEM, false);

        GlRGBFilter b = new GlRGBFilter();
        b.red = 0.0f;
        b.green = 0.0f;
        b.blue = 0.8f;
        FilterItem blueItem = new FilterItem(R.string.blue, b, FilterType.ITEM, false);

        GlRGBFilter g = new GlRGBFilter();
        g.red = 0.0f;
        g.green = 0.5f;
        g.blue = 0.0f;
        FilterItem greenItem = new FilterItem(R.string.green, g, FilterType.ITEM, false);

        // The fragment shader inverts each pixel whose luminance is at or below threshold, because
        // step returns 1 there and abs(1 - rgb) flips the colour; brighter pixels give abs(0 -
        // rgb) and pass unchanged. With threshold 0.9, a pixel of luminance 0.5 is inverted and
        // one of 0.95 is kept.
        GlSolarizeFilter solarizeFilter = new GlSolarizeFilter("attribute highp vec4 aPosition;\nattribute highp vec4 aTextureCoord;\nvarying highp vec2 vTextureCoord;\nvoid main() {\ngl_Position = aPosition;\nvTextureCoord = aTextureCoord.xy;\n}\n",
                "precision mediump float; varying vec2 vTextureCoord;\n\n uniform lowp sampler2D sTexture;\n uniform highp float threshold;\n\n const highp vec3 W = vec3(0.2125, 0.7154, 0.0721);\n\nvoid main()\n{\n    highp vec4 textureColor = texture2D(sTexture, vTextureCoord);\n    highp float luminance = dot(textureColor.rgb, W);\n    highp float thresholdResult = step(luminance, threshold);\n    highp vec3 finalColor = abs(thresholdResult - textureColor.rgb);\n    \n    gl_FragColor = vec4(finalColor, textureColor.w);\n}");
        solarizeFilter.threshold = 0.9f;
        FilterItem solarizeItem = new FilterItem(R.string.solarize, solarizeFilter, FilterType.ITEM, false);

        // Although built as a GlInvertFilter, this shader writes the weighted luminance to all
        // three channels with alpha 1.0, giving a grey image.
        GlInvertFilter grayFilter = new GlInvertFilter("attribute highp vec4 aPosition;\nattribute highp vec4 aTextureCoord;\nvarying highp vec2 vTextureCoord;\nvoid main() {\ngl_Position = aPosition;\nvTextureCoord = aTextureCoord.xy;\n}\n",
                "precision mediump float;varying vec2 vTextureCoord;uniform lowp sampler2D sTexture;const highp vec3 weight = vec3(0.2125, 0.7154, 0.0721);void main() {float luminance = dot(texture2D(sTexture, vTextureCoord).rgb, weight);gl_FragColor = vec4(vec3(luminance), 1.0);}");
        FilterItem grayItem = new FilterItem(R.string.gray, grayFilter, FilterType.ITEM, false);

        // Typed ITEM with a null filter, so this is a selectable entry that applies no filter
        // rather than a heading.
        FilterItem noFilterTitle = new FilterItem(R.string.no_filter, null, FilterType.ITEM, false);

        // Advanced filters are locked while the purchase is missing
        SingletonHolder holder = PaywallManager.Companion;
        // getInstance may return null, so each purchase check below guards against it.
        PaywallManager paywallManagerInstance = (PaywallManager) holder.getInstance();
        // The heading becomes plain TITLE only when the manager exists and reports a purchase. A
        // null manager yields TITLE_PREMIUM, whereas the item checks below treat a null manager as
        // unlocked.
        FilterType advancedFilterType = (paywallManagerInstance != null && paywallManagerInstance.isPurchased())
                ? titleType : FilterType.TITLE_PREMIUM;
        FilterItem advancedFilterTitle = new FilterItem(R.string.advanced_filter, null, advancedFilterType, false);

        // Replaces each colour with 1 - rgb and keeps alpha, so (0.2, 0.5, 1.0) becomes (0.8, 0.5,
        // 0.0).
        GlInvertFilter negativeFilter = new GlInvertFilter("attribute highp vec4 aPosition;\nattribute highp vec4 aTextureCoord;\nvarying highp vec2 vTextureCoord;\nvoid main() {\ngl_Position = aPosition;\nvTextureCoord = aTextureCoord.xy;\n}\n",
                "precision mediump float;varying vec2 vTextureCoord;uniform lowp sampler2D sTexture;void main() {lowp vec4 color = texture2D(sTexture, vTextureCoord);gl_FragColor = vec4((1.0 - color.rgb), color.w);}");
        PaywallManager paywallManagerInstance1 = (PaywallManager) holder.getInstance();
        // Locked only when a manager exists and has no purchase. The flag is read once here, at
        // class initialisation, as are the other advanced items' flags.
        boolean isNegativeLocked = (paywallManagerInstance1 != null) && !paywallManagerInstance1.isPurchased();
        FilterItem negativeItem = new FilterItem(R.string.negative, negativeFilter, FilterType.ITEM, isNegativeLocked);

        // Uses the class's default shaders, with a low threshold, as the first stage of the heat
        // map group.
        GlSolarizeFilter solarizeFilter2 = new GlSolarizeFilter();
        solarizeFilter2.threshold = 0.1f;

        // The shader scales luminance by intensity, clamps it to 0..1 and blends from firstColor
        // to secondColor. With blue and red ends, a luminance of 0.5 at intensity 1.0 gives (0.5,
        // 0.0, 0.5), and alpha comes from the source pixel.
        GPUImageHeatmapFilter heatmapFilter2 = new GPUImageHeatmapFilter(0,
                "attribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n    gl_Position = aPosition;\n    vTextureCoord = aTextureCoord.xy;\n}",
                "precision mediump float;\nvarying vec2 vTextureCoord;\nuniform sampler2D sTexture;\nuniform float intensity;\nuniform vec3 firstColor;\nuniform vec3 secondColor;\nconst vec3 luminanceWeighting = vec3(0.2126, 0.7154, 0.0721);\nvoid main() {\n    vec4 textureColor = texture2D(sTexture, vTextureCoord);\n    float luminance = dot(textureColor.rgb, luminanceWeighting);\n    float adjustedLuminance = clamp(luminance * intensity, 0.0, 1.0);\n    vec3 heatmapColor = mix(firstColor, secondColor, adjustedLuminance);\n    gl_FragColor = vec4(heatmapColor, textureColor.a);\n}");
        heatmapFilter2.intensity = 1.0f;
        // Colours are written as RGBA, but only the first three components are copied because the
        // shader's colour uniforms are vec3. This makes dark pixels blue and bright pixels red.
        float[] fArr = {0.0f, 0.0f, 1.0f, 1.0f};
        heatmapFilter2.firstColor = new float[]{fArr[0], fArr[1], fArr[2]};
        float[] fArr2 = {1.0f, 0.0f, 0.0f, 1.0f};
        heatmapFilter2.secondColor = new float[]{fArr2[0], fArr2[1], fArr2[2]};

        // Combines the solarize stage and the heat map stage into a single filter, in that order.
        GlFilterGroup filterGroup = new GlFilterGroup(CollectionsKt.listOf(new GlFilter[]{solarizeFilter2, heatmapFilter2}));
        PaywallManager paywallManagerInstance2 = (PaywallManager) holder.getInstance();
        boolean isHeatMapLocked = (paywallManagerInstance2 != null) && !paywallManagerInstance2.isPurchased();
        FilterItem heatMapItem = new FilterItem(R.string.heat_map, filterGroup, FilterType.ITEM, isHeatMapLocked);

        // Only the blue weight is set, to 1.0.
        GlRGBFilter irScanFilter = new GlRGBFilter();
        irScanFilter.red = 0.0f;
        irScanFilter.green = 0.0f;
        irScanFilter.blue = 1.0f;
        PaywallManager manager = (PaywallManager) holder.getInstance();
        boolean isIrScanLocked = (manager != null) && !manager.isPurchased();
        FilterItem irScanItem = new FilterItem(R.string.ir_scan, irScanFilter, FilterType.ITEM, isIrScanLocked);

        // The lens scan group is a default-shader solarize at threshold 0.7 followed by an RGB
        // filter whose only nonzero weight is red at 1.0.
        GlSolarizeFilter solarizeFilter1 = new GlSolarizeFilter();
        solarizeFilter1.threshold = 0.7f;

        GlRGBFilter rgbFilter = new GlRGBFilter();
        rgbFilter.red = 1.0f;
        rgbFilter.blue = 0.0f;
        rgbFilter.green = 0.0f;
        GlFilterGroup lensFilterGroup = new GlFilterGroup(solarizeFilter1, rgbFilter);
        PaywallManager paywallManagerInstance3 = (PaywallManager) holder.getInstance();
        // This is the same null-is-unlocked rule as the other advanced items, written as a
        // ternary.
        boolean isLensLocked = (paywallManagerInstance3) != null ? !paywallManagerInstance3.isPurchased() : false;

        FilterItem lensScanItem = new FilterItem(R.string.lens_scan, lensFilterGroup, FilterType.ITEM, isLensLocked);

        // The vertex shader precomputes the eight neighbour coordinates one texel step from the
        // centre. The fragment shader samples only their red channel, combines them with Sobel
        // weights into h and v, and outputs the gradient length as grey with alpha 1.0.
        GPUImageSobelEdgeDetectionFilter gPUImageSobelEdgeDetectionFilter = new GPUImageSobelEdgeDetectionFilter("attribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nuniform float texelWidth;\nuniform float texelHeight;\nvarying vec2 vTextureCoord;\nvarying vec2 leftTextureCoordinate;\nvarying vec2 rightTextureCoordinate;\nvarying vec2 topTextureCoordinate;\nvarying vec2 bottomTextureCoordinate;\nvarying vec2 topLeftTextureCoordinate;\nvarying vec2 topRightTextureCoordinate;\nvarying vec2 bottomLeftTextureCoordinate;\nvarying vec2 bottomRightTextureCoordinate;\nvoid main() {\n    gl_Position = aPosition;\n    vec2 widthStep = vec2(texelWidth, 0.0);\n    vec2 heightStep = vec2(0.0, texelHeight);\n    vec2 widthHeightStep = vec2(texelWidth, texelHeight);\n    vec2 widthNegativeHeightStep = vec2(texelWidth, -texelHeight);\n    vTextureCoord = aTextureCoord.xy;\n    leftTextureCoordinate = vTextureCoord - widthStep;\n    rightTextureCoordinate = vTextureCoord + widthStep;\n    topTextureCoordinate = vTextureCoord - heightStep;\n    bottomTextureCoordinate = vTextureCoord + heightStep;\n    topLeftTextureCoordinate = vTextureCoord - widthHeightStep;\n    topRightTextureCoordinate = vTextureCoord + widthNegativeHeightStep;\n    bottomLeftTextureCoordinate = vTextureCoord - widthNegativeHeightStep;\n    bottomRightTextureCoordinate = vTextureCoord + widthHeightStep;\n}",
                "precision mediump float;\nvarying vec2 vTextureCoord;\nvarying vec2 leftTextureCoordinate;\nvarying vec2 rightTextureCoordinate;\nvarying vec2 topTextureCoordinate;\nvarying vec2 bottomTextureCoordinate;\nvarying vec2 topLeftTextureCoordinate;\nvarying vec2 topRightTextureCoordinate;\nvarying vec2 bottomLeftTextureCoordinate;\nvarying vec2 bottomRightTextureCoordinate;\nuniform sampler2D sTexture;\nvoid main() {\n    float bottomLeft = texture2D(sTexture, bottomLeftTextureCoordinate).r;\n    float topRight = texture2D(sTexture, topRightTextureCoordinate).r;\n    float topLeft = texture2D(sTexture, topLeftTextureCoordinate).r;\n    float bottomRight = texture2D(sTexture, bottomRightTextureCoordinate).r;\n    float left = texture2D(sTexture, leftTextureCoordinate).r;\n    float right = texture2D(sTexture, rightTextureCoordinate).r;\n    float bottom = texture2D(sTexture, bottomTextureCoordinate).r;\n    float top = texture2D(sTexture, topTextureCoordinate).r;\n    // Sobel X kernel: [-1, 0, 1; -2, 0, 2; -1, 0, 1]\n    float h = -topLeft - 2.0 * top - topRight + bottomLeft + 2.0 * bottom + bottomRight;\n    // Sobel Y kernel: [-1, -2, -1; 0, 0, 0; 1, 2, 1]\n    float v = -bottomLeft - 2.0 * left - topLeft + bottomRight + 2.0 * right + topRight;\n    float mag = length(vec2(h, v));\n    gl_FragColor = vec4(vec3(mag), 1.0);\n}");
        // These are the per-step texture-coordinate offsets the vertex shader adds and subtracts,
        // so they set how far apart the neighbour samples lie.
        gPUImageSobelEdgeDetectionFilter.texelWidth = 0.0013888889f;
        gPUImageSobelEdgeDetectionFilter.texelHeight = 0.00078125f;
        PaywallManager paywallManagerInstance4 = (PaywallManager) holder.getInstance();
        boolean isEdgeScanLocked = (paywallManagerInstance4 != null) && !paywallManagerInstance4.isPurchased();
        FilterItem edgeScanItem = new FilterItem(R.string.edge_scan, gPUImageSobelEdgeDetectionFilter, FilterType.ITEM, isEdgeScanLocked);


        GlSolarizeFilter solarizeFilter3 = new GlSolarizeFilter();
        solarizeFilter3.threshold = 0.7f;

        // Unlike heatmapFilter2's shader, this one does not scale or clamp luminance before
        // blending the two colours. It then mixes the source colour towards that tone by
        // intensity.
        GPUImageHeatmapFilter heatmapFilter3 = new GPUImageHeatmapFilter(1,
                "attribute vec4 aPosition;\n" +
                        "attribute vec4 aTextureCoord;\n" +
                        "varying vec2 vTextureCoord;\n" +
                        "void main() {\n" +
                        "    gl_Position = aPosition;\n" +
                        "    vTextureCoord = aTextureCoord.xy;\n" +
                        "}",
                "precision lowp float;\n" +
                        "varying highp vec2 vTextureCoord;\n" +
                        "uniform sampler2D sTexture;\n" +
                        "uniform float intensity;\n" +
                        "uniform vec3 firstColor;\n" +
                        "uniform vec3 secondColor;\n" +
                        "const mediump vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
                        "void main() {\n" +
                        "    lowp vec4 textureColor = texture2D(sTexture, vTextureCoord);\n" +
                        "    float luminance = dot(textureColor.rgb, luminanceWeighting);\n" +
                        "    vec3 yellowTone = mix(firstColor.rgb, secondColor.rgb, luminance);\n" +
                        "    vec3 finalColor = mix(textureColor.rgb, yellowTone, intensity);\n" +
                        "    gl_FragColor = vec4(finalColor, textureColor.a);\n" +
                        "}");
        // For luminance 0.5 the tone is halfway between the two colours, (0.65, 0.6, 0.1).
        heatmapFilter3.firstColor = new float[]{0.3f, 0.2f, 0.0f};
        heatmapFilter3.secondColor = new float[]{1.0f, 1.0f, 0.2f};
        // At 1.0 the second mix returns the tone alone; at 0.0 it would return the source pixel
        // unchanged.
        heatmapFilter3.intensity = 1.0f;

        // Solarize at threshold 0.7, then the tint.
        GlFilterGroup flashFilterGroup = new GlFilterGroup(solarizeFilter3, heatmapFilter3);
        PaywallManager paywallManagerInstance5 = (PaywallManager) holder.getInstance();
        boolean isFlashScanLocked = (paywallManagerInstance5 != null) && !paywallManagerInstance5.isPurchased();
        FilterItem flashScanItem = new FilterItem(R.string.flash_scan, flashFilterGroup, FilterType.ITEM, isFlashScanLocked);

        // List order is the display order. The advanced heading must precede the six premium items
        // it introduces.
        itemFilters = CollectionsKt.listOf(filterTitle, redItem, blueItem, greenItem, solarizeItem, grayItem, noFilterTitle, advancedFilterTitle, negativeItem, heatMapItem, irScanItem, lensScanItem, edgeScanItem, flashScanItem);
    }

}
