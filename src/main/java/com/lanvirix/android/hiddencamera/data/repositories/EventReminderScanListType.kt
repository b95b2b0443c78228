package com.lanvirix.android.hiddencamera.data.repositories

import com.lanvirix.android.hiddencamera.data.models.EventReminderScan
import com.google.gson.reflect.TypeToken

// Keeps the generic list type so Gson can read a list of EventReminderScan.
class EventReminderScanListType : TypeToken<List<EventReminderScan>>()
