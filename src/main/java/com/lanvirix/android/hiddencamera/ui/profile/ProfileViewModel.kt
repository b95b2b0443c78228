/*
 * Backs the profile screen with reminder settings kept in shared preferences and with network
 * calls. The reminder list is stored as one Gson JSON string under "list_event_reminder", and the
 * on/off flag is stored under "reminder". getEventReminderScan and setEventReminderScan round-trip
 * that string, and onReminder writes the flag that isReminder reads.
 */
package com.lanvirix.android.hiddencamera.ui.profile

import androidx.core.content.edit
import com.lanvirix.android.hiddencamera.data.models.EventReminderScan
import com.lanvirix.android.hiddencamera.data.repositories.NetworkRepository
import com.lanvirix.android.hiddencamera.data.tracking.profile.ProfileEvent
import com.lanvirix.android.hiddencamera.data.tracking.profile.ProfileParam
import com.lanvirix.android.hiddencamera.data.tracking.profile.ProfileTrackingService
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import com.lanvirix.android.hiddencamera.arch.extensions.bindError
import com.lanvirix.android.hiddencamera.arch.extensions.bindLoading
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ProfileViewModel(
    private val networkRepository: NetworkRepository,
    val profileTrackingService: ProfileTrackingService
) : BaseViewModel() {

    /**
     * Get user access token
     */
    internal val accessToken: String
        get() {
            return localRepository.accessToken
        }

    // Get All available reminder from sharedpreferences
    internal fun getEventReminderScan(): MutableList<EventReminderScan> {
        val jsonString = localRepository.sharedPreferences.getString("list_event_reminder", null)
        // A missing key and the empty string written for an empty list both give a new empty
        // mutable list without any parsing.
        return if (!jsonString.isNullOrEmpty()) {
            Gson().fromJson(jsonString, object : TypeToken<MutableList<EventReminderScan>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    internal val isReminder: Boolean
        get() {
            return localRepository.sharedPreferences.getBoolean("reminder", false)
        }

    // Update the sharedpreferences
    internal fun setEventReminderScan(events: List<EventReminderScan>) {
        // commit = true writes synchronously, so a read made straight afterwards sees the new
        // value.
        localRepository.sharedPreferences.edit(commit = true) {
            // An empty list is stored as "", not as "[]", which matches the empty check in
            // getEventReminderScan.
            val jsonString = if (events.isNotEmpty()) Gson().toJson(events) else ""
            putString("list_event_reminder", jsonString)
        }
    }

    internal fun onReminder(enabled: Boolean) {
        localRepository.sharedPreferences.edit(commit = true) { putBoolean("reminder", enabled) }
    }

    /**
     * Only this call binds loading state; getReferralStatus binds errors only.
     */
    fun getUserInfo() = networkRepository.getUserInfo().bindLoading(this).bindError(this)

    fun getReferralStatus(deviceId: String) = networkRepository.referralStatus(deviceId).bindError(this)

    fun trackReminderToggled(isReminderToggled: Boolean) {
        // The flag is sent as the string "true" or "false".
        profileTrackingService.trackEvent(ProfileEvent.PROFILE_REMINDER_TOGGLED, mapOf(ProfileParam.REMINDER_ENABLED to isReminderToggled.toString()))
    }

}
