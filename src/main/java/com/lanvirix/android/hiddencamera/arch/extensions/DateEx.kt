package com.lanvirix.android.hiddencamera.arch.extensions

import android.net.Uri
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
/**
 * The first pattern that parses wins, and parse reads a prefix. The fullest form comes first, so
 * the date-only pattern cannot take a full timestamp and drop its time.
 */
private val serverDateInputs = listOf(SERVER_DATE_FORMAT, "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

/**
 * Formats a time in ms; a UTC ('Z') pattern or a span shorter than a day (a countdown) is read in
 * UTC, anything else in the device's zone.
 */
fun Long.convertTimeLongToString(pattern: String): String {
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    // 86_400_000 ms is one day. For example, 90_000 with "mm:ss" gives "01:30" in any zone.
    if (pattern.contains("'Z'") || this < 86_400_000L) format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(Date(this))
}

@JvmName("convertTimeLongToStringOf")
fun convertTimeLongToString(time: Long, pattern: String): String = time.convertTimeLongToString(pattern)

/**
 * Formats a time in ms read in UTC (a countdown's minutes and seconds, whatever the device's zone).
 */
fun convertTimeLongToStringUTC(time: Long, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(time))

/**
 * Reads a server date (UTC) in any of the forms the backend sends; null when none fits.
 */
fun parseServerDate(date: String?): Date? {
    if (date.isNullOrBlank()) return null
    // A ParseException becomes null and the next pattern is tried. Each pattern gets a new
    // formatter because SimpleDateFormat is not thread-safe.
    return serverDateInputs.firstNotNullOfOrNull { pattern ->
        runCatching {
            // Locale.US makes the digits and markers parse the same whatever the device language.
            SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(date)
        }.getOrNull()
    }
}

/**
 * A server date shown to the user in the device's zone.
 */
fun formatDate(date: String, pattern: String = "MMM dd, yyyy HH:mm"): String =
    parseServerDate(date)?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) } ?: date

/**
 * True while now is before the given end date.
 */
fun String?.isUserTrialWithEndDate(): Boolean {
    // A missing or unreadable end date counts as no trial.
    val end = parseServerDate(this) ?: return false
    return System.currentTimeMillis() < end.time
}

@JvmName("isUserTrialWithEndDateOf")
fun isUserTrialWithEndDate(date: String?): Boolean = date.isUserTrialWithEndDate()

val String?.isUserTrialWithEndDate: Boolean
    /**
     * The getter of a property named isUserTrialWithEndDate would clash with the function of that
     * name on the JVM.
     */
    @JvmName("isUserTrialWithEndDateProperty") get() = isUserTrialWithEndDate()

/**
 * The trial end in the one form the app stores (UTC, [SERVER_DATE_FORMAT]); null when unreadable.
 */
fun String?.expiredDayToDateTime(): String? =
    parseServerDate(this)?.time?.convertTimeLongToString(SERVER_DATE_FORMAT)

@JvmName("expiredDayToDateTimeOf")
fun expiredDayToDateTime(date: String?): String? = date.expiredDayToDateTime()

/**
 * The `code` parameter of a referral link, or a typed code as it is; null for "null", blank
 * text and links that carry no code.
 */
fun String.getReferralCode(): String? {
    val text = trim()
    if (text.isEmpty() || text == "null") return null
    // Text without "://" is the code itself. Text with "=" or a space gives null.
    if (!text.contains("://")) return text.takeUnless { it.contains("=") || it.contains(" ") }
    // A missing or blank code parameter gives null.
    return runCatching { Uri.parse(text).getQueryParameter("code") }.getOrNull()?.takeIf { it.isNotBlank() }
}

@JvmName("getReferralCodeOf")
fun getReferralCode(text: String): String? = text.getReferralCode()

/**
 * A media path from the backend made absolute against the API address (the setting
 * `hiddencamera.api.url`); absolute addresses pass as they are.
 */
fun toMediaUrl(src: String?): String? {
    if (src.isNullOrBlank()) return null
    if (src.startsWith("http://") || src.startsWith("https://")) return src
    // The property is read on each call, so a changed value applies to later calls.
    val base = System.getProperty("hiddencamera.api.url", "https://app-backend.example/api/v2/")
    // resolve follows URI rules. With base path /api/v2/, "img/a.jpg" becomes /api/v2/img/a.jpg,
    // but "/img/a.jpg" becomes /img/a.jpg.
    return runCatching { URI(base).resolve(src).toString() }.getOrNull()
}
