/*
 * Base activity whose back press always finishes it, through a callback registered in onCreate.
 */
package com.lanvirix.android.hiddencamera.ui.base

import android.os.Bundle
import androidx.activity.OnBackPressedCallback

abstract class BaseCloseActivity : Hilt_BaseCloseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so it is only active while the
        // activity is started.
        onBackPressedDispatcher
            .addCallback(
                this,
                object :
                    OnBackPressedCallback(
                        true // default to enabled
                    ) {
                    override fun handleOnBackPressed() {
                        finish()
                    }
                }
            )
    }

}
