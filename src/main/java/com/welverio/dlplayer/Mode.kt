package com.welverio.dlplayer

/** Welverio player playback mode */
enum class Mode() {
    
    /**
     * Order of the constants may matter if they are converted by ordinal.
     */
    FORWARD,
    REVERSE,
    BOUNCE,
    REVERSE_BOUNCE;
    companion object
}
