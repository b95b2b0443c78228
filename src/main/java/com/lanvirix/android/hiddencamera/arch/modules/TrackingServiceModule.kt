package com.lanvirix.android.hiddencamera.arch.modules

/**
 * Module of the tracking-service bindings; SingletonCImpl's providers 6 to 16 build them.
 */
class TrackingServiceModule
