package com.welverio.dlplayer

/**
 * Marker argument for creating an object that has no connected native pointer.
 */
object NoPointer
