/*
 * Mutable value type holding a marker's name with float time and duration values.
 */
package com.welverio.dlplayer

data class Marker(
    var `name`: kotlin.String, 
    var `time`: kotlin.Float, 
    var `duration`: kotlin.Float
) {
    companion object
}
