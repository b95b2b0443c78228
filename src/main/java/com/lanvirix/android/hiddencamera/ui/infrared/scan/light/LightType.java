/*
 * Lists the light modes LIGHT, ON, OFF and STROBE, each tied to a string resource for its label,
 * and exposes them as a cached list in declaration order.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan.light;

import kotlin.enums.EnumEntriesKt;

import com.lanvirix.android.hiddencamera.R;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum LightType {
    LIGHT(R.string.light),
    ON(R.string.on),
    OFF(R.string.off),
    STROBE(R.string.strobe);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    /**
     * String resource id for the label, fixed per constant at construction.
     */
    private final int nameType;

    LightType(int nameType) {
        this.nameType = nameType;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getNameType() {
        return this.nameType;
    }
}
