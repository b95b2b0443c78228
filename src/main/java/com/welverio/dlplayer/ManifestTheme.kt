/*
 * Mutable value type pairing a required theme id with an optional, nullable name.
 */
package com.welverio.dlplayer

data class ManifestTheme(
    var `id`: kotlin.String,
    var `name`: kotlin.String?
) {
    companion object
}
