/*
 * Computes a millisecond value from a buffer's bytes and caches it in position. parsePosition
 * builds a zzara tree over a flipped duplicate, takes the root's first zzare child, then that
 * node's first zzarf child, and divides its zzj, scaled by 1000, by its zzi.
 */
package androidx.media3.extractor;

import androidx.media3.common.MediaItem$ClippingProperties;

import com.google.android.gms.internal.ads.zzara;
import com.google.android.gms.internal.ads.zzarc;
import com.google.android.gms.internal.ads.zzare;
import com.google.android.gms.internal.ads.zzarf;
import com.google.android.gms.internal.ads.zzcda;
import com.google.android.gms.internal.ads.zzcde;
import com.google.android.gms.internal.ads.zzhfi;
import com.google.android.gms.internal.ads.zzhfo;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds a value in milliseconds, parsed once from a buffer and cached.
 */
public final class PositionHolder {

  private static final long UNSET_VALUE = Long.MIN_VALUE;

  public long position;

  public PositionHolder() {
    position = UNSET_VALUE;
  }

  /**
   * Leaves position at 0, so the first parsePosition call parses.
   */
  public PositionHolder(int i) {}

  public long parsePosition(ByteBuffer byteBuffer) {
    // Only positive values count as cached; the unset marker, 0 and negative results all parse
    // again.
    if (position > 0) {
      return position;
    }
    try {
      // Flipping the duplicate exposes the bytes up to the caller's current position without
      // moving the caller's own position or limit.
      ByteBuffer duplicate = byteBuffer.duplicate();
      ((Buffer) duplicate).flip();
      zzcda zzcdaVar = new zzcda(duplicate);
      zzhfi root = new zzara(zzcdaVar, zzcde.zzb);

      zzare moov = null;
      ArrayList rootChildren = root.zzg;
      Iterator rootIterator =
          (root.zzc != null && root.zzd != zzhfi.zza ? new zzhfo(rootChildren, root) : rootChildren)
              .iterator();
      while (rootIterator.hasNext()) {
        zzarc child = (zzarc) rootIterator.next();
        if (child instanceof zzare) {
          moov = (zzare) child;
          break;
        }
      }

      zzarf mdhd = null;
      ArrayList moovChildren = moov.zzg;
      Iterator moovIterator =
          (moov.zzc != null && moov.zzd != zzhfi.zza ? new zzhfo(moovChildren, moov) : moovChildren)
              .iterator();
      while (moovIterator.hasNext()) {
        zzarc child = (zzarc) moovIterator.next();
        if (child instanceof zzarf) {
          mdhd = (zzarf) child;
          break;
        }
      }

      // For example, zzj 90000 and zzi 30000 give 3000; integer division truncates.
      position = mdhd.zzj * 1000L / mdhd.zzi;
      return position;
    } catch (RuntimeException | IOException e) {
      // A missing zzare or zzarf child, or zzi of 0, also ends here, and position keeps its old
      // value.
      return 0;
    }
  }

  public MediaItem$ClippingProperties buildClippingProperties() {
    return new MediaItem$ClippingProperties(this);
  }
}
