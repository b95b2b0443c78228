package com.lanvirix.android.hiddencamera.data.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TabItem(@DrawableRes val icon: Int, @StringRes val title: Int)
