package com.lanvirix.android.hiddencamera.data.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Holds resource ids only. The drawable and string are resolved where shown.
 */
data class TabItem(@DrawableRes val iconResource: Int, @StringRes val titleResource: Int)
