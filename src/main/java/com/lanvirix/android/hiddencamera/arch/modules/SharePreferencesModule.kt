package com.lanvirix.android.hiddencamera.arch.modules

/**
 * Module of the shared preferences binding; SingletonCImpl's provider 0 opens the file.
 */
class SharePreferencesModule
