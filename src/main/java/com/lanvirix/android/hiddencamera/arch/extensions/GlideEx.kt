package com.lanvirix.android.hiddencamera.arch.extensions

import com.bumptech.glide.RequestBuilder
import com.lanvirix.android.hiddencamera.R

/**
 * The app's one placeholder while a remote image loads: a plain light-grey fill.
 */
fun <T> RequestBuilder<T>.placeholder(): RequestBuilder<T> = placeholder(R.color.colorGrayLight)
