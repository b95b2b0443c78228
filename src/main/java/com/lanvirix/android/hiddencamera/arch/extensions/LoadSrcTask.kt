/*
 * Switches an animation widget to another asset file. After a short suspendable pause, it destroys
 * a playing animation and loads the named asset through a built config.
 */
package com.lanvirix.android.hiddencamera.arch.extensions

import com.lottiefiles.welverio.core.model.Config
import com.lottiefiles.welverio.core.util.WelveRioSource
import com.lottiefiles.welverio.core.widget.WelveRioAnimation
import kotlinx.coroutines.delay

class LoadSrcTask(
    private val animation: WelveRioAnimation,
    private val fileName: String
) {

    suspend fun execute() {
        // If the coroutine is cancelled during this 100 ms pause, the load is skipped.
        delay(100)
        // Release the running animation before loading the new asset
        if (animation.isPlaying) {
            animation.destroy()
        }
        val config = Config.Builder()
            .source(WelveRioSource.Asset(fileName))
            .build()
        animation.load(config)
    }

}
