package com.lanvirix.android.hiddencamera.ui.scan;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * Fixed set of three scan kinds; getEntries returns the list built once from values() when the
 * enum loads.
 */
public enum ScanTab {
   WIFI,
   BLUETOOTH,
   MAGNETIC;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
