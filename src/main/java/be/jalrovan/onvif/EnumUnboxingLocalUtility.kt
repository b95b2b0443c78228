/*
 * Static helpers that build strings, combine hash codes, fill maps, release resources and map
 * small integer codes to names or numbers. They share no state; each companion function works only
 * on its arguments and the platform or media3 calls it makes. Enum-like inputs arrive as plain
 * Ints, so the when-based lookups accept only their listed values and either throw or return the
 * text "null" for anything else.
 */
package be.jalrovan.onvif

import android.content.res.TypedArray
import android.graphics.Color
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Format
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.media3.extractor.TrackOutput
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/** Shared helpers; enums are passed as their ordinal plus one. */
abstract class EnumUnboxingLocalUtility {

    companion object {

        /**
         * Integer.hashCode returns the value itself, so (7, 3, 31) gives (7 + 3) * 31 = 310; large
         * results wrap around in Int arithmetic.
         */
        @JvmStatic
        fun mixIntHash(value: Int, offset: Int, multiplier: Int): Int {
            return (Integer.hashCode(value) + offset) * multiplier
        }

        @JvmStatic
        fun mixStringHash(offset: Int, multiplier: Int, value: String): Int {
            return (value.hashCode() + offset) * multiplier
        }

        @JvmStatic
        fun mixBooleanHash(offset: Int, multiplier: Int, value: Boolean): Int {
            // Boolean.hashCode is 1231 for true and 1237 for false, so (0, 31, true) gives 1231 *
            // 31 = 38161.
            return (java.lang.Boolean.hashCode(value) + offset) * multiplier
        }

        @JvmStatic
        fun mixLongHash(offset: Int, value: Long, multiplier: Int): Int {
            // Long.hashCode XORs the high and low 32 bits, so value 1L shl 32 hashes to 1 and (1,
            // that value, 31) gives (1 + 1) * 31 = 62.
            return (java.lang.Long.hashCode(value) + offset) * multiplier
        }

        @JvmStatic
        fun inflateLayout(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
            // The context comes from parent, while root and attachToRoot alone decide where the
            // inflated view is attached.
            val inflate = LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
            return inflate
        }

        @JvmStatic
        fun concatWithChar(last: Char, prefix: String, suffix: String?): String {
            // A null suffix is appended as the text "null", and last always comes at the very end.
            return StringBuilder(prefix).append(suffix).append(last).toString()
        }

        @JvmStatic
        fun appendLong(value: Long, prefix: String): String {
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun concatStrings(first: String?, second: String?, third: String?, fourth: String?): String {
            return first + second + third + fourth
        }

        @JvmStatic
        fun formatArray(args: Array<Any?>, count: Int, format: String, nullCheckMessage: String): String {
            // Only the first count arguments reach the format; a count larger than args.size pads
            // with nulls, and a negative count throws.
            return String.format(format, *Arrays.copyOf(args, count))
        }

        @JvmStatic
        fun concatToBuilder(first: String, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder {
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
        }

        @JvmStatic
        fun logIntRadixes(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
            Util.intToStringMaxRadix(first)
            Util.intToStringMaxRadix(second)
            Util.intToStringMaxRadix(third)
            Util.intToStringMaxRadix(fourth)
            Util.intToStringMaxRadix(fifth)
        }

        @JvmStatic
        fun putRgbColor(red: Int, green: Int, blue: Int, map: HashMap<String, Int>, key: String) {
            // Color.rgb packs the components with full alpha, and the entry replaces any earlier
            // value under key.
            map.put(key, Color.rgb(red, green, blue))
        }

        @JvmStatic
        fun logWarningWithCode(code: Int, message: String) {
            // The code is appended directly after message with no separator.
            Log.w(StringBuilder(message).append(code).toString())
        }

        @JvmStatic
        fun putIntPair(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
            // If both keys are equal, secondValue overwrites firstValue.
            map.put(firstKey, firstValue)
            map.put(secondKey, secondValue)
        }

        @JvmStatic
        fun outputFormat(builder: Format.Builder, trackOutput: TrackOutput) {
            trackOutput.format(Format(builder))
        }

        @JvmStatic
        @Throws(Exception::class)
        fun closeResource(autoCloseable: AutoCloseable?) {
            // A null argument matches none of the type checks below and ends in
            // IllegalArgumentException.
            if (autoCloseable is AutoCloseable) {
                autoCloseable.close()
                return
            }
            if (autoCloseable is ExecutorService) {
                val executorService: ExecutorService = autoCloseable
                // The shared common pool is never shut down here.
                if (executorService !== ForkJoinPool.commonPool()) {
                    var isTerminated = executorService.isTerminated
                    if (!isTerminated) {
                        executorService.shutdown()
                        var interrupted = false
                        // Waits in one-day slices until termination; the first interrupt switches
                        // to shutdownNow, and the thread's interrupt flag is restored after the
                        // wait ends.
                        while (!isTerminated) {
                            try {
                                isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS)
                            } catch (e: InterruptedException) {
                                if (!interrupted) {
                                    executorService.shutdownNow()
                                    interrupted = true
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                            return
                        }
                        return
                    }
                    return
                }
                return
            }
            if (autoCloseable is TypedArray) {
                autoCloseable.recycle()
                return
            }
            if (autoCloseable is MediaMetadataRetriever) {
                autoCloseable.release()
            } else if (autoCloseable is MediaDrm) {
                autoCloseable.release()
            } else {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun appendAll(sb: StringBuilder, first: Int, separator: String?, second: Int, suffix: String?) {
            // Ints are appended as decimal text, and a null separator or suffix as "null".
            sb.append(first)
            sb.append(separator)
            sb.append(second)
            sb.append(suffix)
        }

        @JvmStatic
        fun putPair(map: HashMap<String, Int?>, firstKey: String, firstValue: Int?, secondValue: Int, secondKey: String) {
            map.put(firstKey, firstValue)
            map.put(secondKey, secondValue)
        }

        @JvmStatic
        fun getIsComplete(state: Int): Boolean {
            // States 1 to 3 are not complete and 4 and 5 are; any other value, including 0, throws
            // NullPointerException.
            return when (state) {
                1, 2, 3 -> false
                4, 5 -> true
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun getPort(mode: Int): Int {
            // Modes 1 and 2 each map to a fixed port number; any other value throws
            // NullPointerException.
            return when (mode) {
                1 -> 3702
                2 -> 1900
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun tokenName(token: Int): String {
            // Codes 1 to 10 map to token names; any other code returns the four-letter string
            // "null", not a null reference.
            return when (token) {
                1 -> "BEGIN_ARRAY"
                2 -> "END_ARRAY"
                3 -> "BEGIN_OBJECT"
                4 -> "END_OBJECT"
                5 -> "NAME"
                6 -> "STRING"
                7 -> "NUMBER"
                8 -> "BOOLEAN"
                9 -> "NULL"
                10 -> "END_DOCUMENT"
                else -> "null"
            }
        }

        @JvmStatic
        fun stageName(stage: Int): String {
            // Stages 1 to 6 map to names the same way, with the text "null" for anything else.
            return when (stage) {
                1 -> "INITIALIZE"
                2 -> "RESOURCE_CACHE"
                3 -> "DATA_CACHE"
                4 -> "SOURCE"
                5 -> "ENCODE"
                6 -> "FINISHED"
                else -> "null"
            }
        }
    }
}
