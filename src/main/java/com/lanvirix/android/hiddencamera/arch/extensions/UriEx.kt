package com.lanvirix.android.hiddencamera.arch.extensions

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File

/**
 * A file path for the picked image: a file Uri's own path, or a copy of a content Uri's bytes in the
 * cache directory (under the name the provider gives). Null when the Uri cannot be read.
 */
fun realPath(context: Context, uri: Uri): String? = when (uri.scheme) {
    ContentResolver.SCHEME_FILE -> uri.path
    ContentResolver.SCHEME_CONTENT -> runCatching {
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: "${System.currentTimeMillis()}.jpg"
        val file = File(context.cacheDir, File(name).name)
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        file.path
    }.getOrNull()
    else -> null
}

/** The MIME type its extension names, or [default] when the extension is unknown. */
fun File.getMimeType(default: String): String =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase()) ?: default
