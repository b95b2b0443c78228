package com.lanvirix.android.hiddencamera.data.local;

import android.content.SharedPreferences;

import com.lanvirix.android.hiddencamera.data.database.AbsDao_Impl;

import org.jetbrains.annotations.NotNull;

/**
 * The app's stored state: the preferences file and the scan history dao. Keys that screens also
 * read or write directly through getSharedPreferences() are the same strings they use.
 */
public class LocalRepository {
    /**
     * These strings are the stored keys, and some differ from their constant names. Renaming any
     * of them leaves earlier values unread.
     */
    private static final String KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN";
    private static final String KEY_REFRESH_TOKEN = "KEY_REFRESH_TOKEN";
    private static final String KEY_EMAIL_LOGIN = "KEY_EMAIL_LOGIN";
    private static final String KEY_USER_TYPE = "KEY_USER_TYPE";
    private static final String KEY_DEVICE_ID = "DEVICE_ID";
    private static final String KEY_REFERRAL_UNLOCK_TIME = "referral_unlock_time";
    private static final String KEY_FIRST_TIME_OPEN_APP = "KEY_FIRST_TIME_OPEN_APP";
    private static final String KEY_FIRST_OPEN_AOA = "KEY_FIRST_OPEN_AOA";
    private static final String KEY_FIRST_OPEN_DATE = "first_open_date";
    private static final String KEY_FIRST_TIME_STAMP_OPEN_APP = "KEY_FIRST_TIME_STAMP_OPEN_APP";
    private static final String KEY_GUIDE_TOUR = "KEY_GUIDE_TOUR";
    private static final String KEY_FIRST_SHOW_INFRARED_GUILD = "KEY_FIRST_SHOW_INFRARED_GUILD";
    private static final String KEY_NUMBER_DENIED_LOCATION = "KEY_NUMBER_DENIED_LOCATION";
    private static final String KEY_SHOW_RATING = "KEY_SHOW_RATING";
    private static final String KEY_DUE_DATE_LIMIT_SCAN = "KEY_DUE_DATE_LIMIT_SCAN";
    private static final String KEY_LIMIT_SCAN_BLUETOOTH = "KEY_LIMIT_SCAN_BLUETOOTH";
    private static final String KEY_LIMIT_SCAN_MAGNETIC = "KEY_LIMIT_SCAN_MAGNETIC";
    private static final String KEY_LIMIT_SCAN_INFRARED = "KEY_LIMIT_SCAN_INFRARED";
    private static final String KEY_LIMIT_SCAN_NETWORK = "KEY_LIMIT_SCAN_NETWORK";
    /**
     * This is a prefix. getCountScanFree("scan_wifi") reads the key
     * "KEY_COUNT_SCAN_FREE_scan_wifi".
     */
    private static final String KEY_COUNT_SCAN_FREE = "KEY_COUNT_SCAN_FREE_";
    private static final String KEY_DAILY_COUNTDOWN_TIME = "KEY_DAILY_COUNTDOWN_TIME";
    private static final String KEY_REMAINING_COUNT_DOWN_TIME = "KEY_REMAINING_COUNT_DOWN_TIME";
    private static final String KEY_MIDNIGHT_RESET_TIME = "KEY_MIDNIGHT_RESET_TIME";
    private static final String KEY_COUNTDOWN_COMPLETED_DAY = "KEY_COUNTDOWN_COMPLETED_DAY";
    private static final String KEY_COUNT_SHOW_PAYWALL_COUNT_DOWN = "KEY_COUNT_SHOW_PAYWALL_COUNT_DOWN";
    private static final String KEY_COUNT_SHOW_PAYWALL_NORMAL = "KEY_COUNT_SHOW_PAYWALL_NORMAL";

    // A day starts at midnight UTC+7, the same day number the splash screen uses for scan limits.
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    /**
     * Adding 7 hours before dividing by a day moves the day boundary to 17:00 UTC. For example,
     * 61_200_000 ms gives (61_200_000 + 25_200_000) / 86_400_000 = day 1.
     */
    private static final long DAY_OFFSET_MILLIS = 7 * 60 * 60 * 1000L;

    @NotNull
    private final SharedPreferences sharedPreferences;

    @NotNull
    private final AbsDao_Impl dao;

    public LocalRepository(@NotNull SharedPreferences sharedPreferences, @NotNull AbsDao_Impl dao) {
        this.sharedPreferences = sharedPreferences;
        this.dao = dao;
    }

    @NotNull
    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    @NotNull
    public SharedPreferences getSharePref() {
        // getSharedPreferences, getSharePref and getPaywallConfigPrefs return one file, so all
        // their keys share a single namespace.
        return sharedPreferences;
    }

    @NotNull
    public SharedPreferences getPaywallConfigPrefs() {
        return sharedPreferences;
    }

    @NotNull
    public AbsDao_Impl getDao() {
        return dao;
    }

    public int getInt(String key, int defaultValue) {
        // The key must hold an int. SharedPreferences throws ClassCastException if it holds
        // another type.
        return sharedPreferences.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    // Empty when signed out; a null token clears it.
    public String getAccessToken() {
        return sharedPreferences.getString(KEY_ACCESS_TOKEN, "");
    }

    public void setAccessToken(String accessToken) {
        sharedPreferences.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
    }

    public String getRefreshToken() {
        return sharedPreferences.getString(KEY_REFRESH_TOKEN, "");
    }

    public void setRefreshToken(String refreshToken) {
        sharedPreferences.edit().putString(KEY_REFRESH_TOKEN, refreshToken).apply();
    }

    // email and emailLogin are the one signed-in address.
    public String getEmail() {
        return getEmailLogin();
    }

    public void setEmail(String email) {
        setEmailLogin(email);
    }

    public String getEmailLogin() {
        // The default is null, unlike the tokens' "", so callers must check for null.
        return sharedPreferences.getString(KEY_EMAIL_LOGIN, null);
    }

    public void setEmailLogin(String email) {
        sharedPreferences.edit().putString(KEY_EMAIL_LOGIN, email).apply();
    }

    // One of UserTypeParam's names: "free" (the default), "trial" or "premium".
    @NotNull
    public String getUserType() {
        return sharedPreferences.getString(KEY_USER_TYPE, "free");
    }

    public void setUserType(String userType) {
        sharedPreferences.edit().putString(KEY_USER_TYPE, userType).apply();
    }

    @NotNull
    public String getUUID() {
        // Empty until setUUID has stored an id.
        return sharedPreferences.getString(KEY_DEVICE_ID, "");
    }

    public void setUUID(String uuid) {
        sharedPreferences.edit().putString(KEY_DEVICE_ID, uuid).apply();
    }

    // The date-time a referral trial ends; null or empty when there is none.
    public String getReferralUnlockTime() {
        return sharedPreferences.getString(KEY_REFERRAL_UNLOCK_TIME, null);
    }

    public void setReferralUnlockTime(String referralUnlockTime) {
        sharedPreferences.edit().putString(KEY_REFERRAL_UNLOCK_TIME, referralUnlockTime).apply();
    }

    public boolean getFirstTimeOpenApp() {
        // Reads true until the key is written as false.
        return sharedPreferences.getBoolean(KEY_FIRST_TIME_OPEN_APP, true);
    }

    // True until onboarding has been finished once.
    public boolean getFirstOpenAoa() {
        return sharedPreferences.getBoolean(KEY_FIRST_OPEN_AOA, true);
    }

    public void setFirstOpenAoa(boolean firstOpenAoa) {
        sharedPreferences.edit().putBoolean(KEY_FIRST_OPEN_AOA, firstOpenAoa).apply();
    }

    public void setFirstOpenDate(long time) {
        sharedPreferences.edit().putLong(KEY_FIRST_OPEN_DATE, time).apply();
    }

    public void setFirstTimeStampOpenApp(long time) {
        sharedPreferences.edit().putLong(KEY_FIRST_TIME_STAMP_OPEN_APP, time).apply();
    }

    public boolean getGuideTour() {
        return sharedPreferences.getBoolean(KEY_GUIDE_TOUR, true);
    }

    public void setGuideTour(boolean guideTour) {
        sharedPreferences.edit().putBoolean(KEY_GUIDE_TOUR, guideTour).apply();
    }

    public boolean isFirstShowInfraredGuild() {
        return sharedPreferences.getBoolean(KEY_FIRST_SHOW_INFRARED_GUILD, true);
    }

    public void setFirstShowInfraredGuild(boolean isFirstShow) {
        sharedPreferences.edit().putBoolean(KEY_FIRST_SHOW_INFRARED_GUILD, isFirstShow).apply();
    }

    // How many times the location permission was denied.
    public int getIsNumberDeniedLocation() {
        return sharedPreferences.getInt(KEY_NUMBER_DENIED_LOCATION, 0);
    }

    public void setIsNumberDeniedLocation(int count) {
        sharedPreferences.edit().putInt(KEY_NUMBER_DENIED_LOCATION, count).apply();
    }

    public boolean isShowRating() {
        return sharedPreferences.getBoolean(KEY_SHOW_RATING, true);
    }

    // Day number of the last scan-limit reset.
    public long getDueDateLimitScan() {
        // 0 until a reset stores a day number, and 0 is never today's number.
        return sharedPreferences.getLong(KEY_DUE_DATE_LIMIT_SCAN, 0L);
    }

    public void setDueDateLimitScan(long day) {
        sharedPreferences.edit().putLong(KEY_DUE_DATE_LIMIT_SCAN, day).apply();
    }

    public void setLimitScanBluetooth(int count) {
        sharedPreferences.edit().putInt(KEY_LIMIT_SCAN_BLUETOOTH, count).apply();
    }

    public void setLimitScanMagnetic(int count) {
        sharedPreferences.edit().putInt(KEY_LIMIT_SCAN_MAGNETIC, count).apply();
    }

    // Infrared scans used since the last daily reset.
    public int getLimitScanInfrared() {
        return sharedPreferences.getInt(KEY_LIMIT_SCAN_INFRARED, 0);
    }

    public void setLimitScanInfrared(int count) {
        sharedPreferences.edit().putInt(KEY_LIMIT_SCAN_INFRARED, count).apply();
    }

    public void setLimitScanNetwork(int count) {
        sharedPreferences.edit().putInt(KEY_LIMIT_SCAN_NETWORK, count).apply();
    }

    // Free uses of a feature (e.g. "scan_wifi") before a reward ad or the paywall is asked for.
    public int getCountScanFree(String key) {
        return sharedPreferences.getInt(KEY_COUNT_SCAN_FREE + key, 0);
    }

    public void increaseCountScanFree(String key) {
        // A key never counted goes from 0 to 1.
        sharedPreferences.edit().putInt(KEY_COUNT_SCAN_FREE + key, getCountScanFree(key) + 1).apply();
    }

    // Length of the daily offer countdown, in seconds.
    public long getDailyCountdownTime() {
        // 0 when never set, so a reset starts a countdown of zero.
        return sharedPreferences.getLong(KEY_DAILY_COUNTDOWN_TIME, 0L);
    }

    public void setDailyCountdownTime(long seconds) {
        sharedPreferences.edit().putLong(KEY_DAILY_COUNTDOWN_TIME, seconds).apply();
    }

    /**
     * Starts a new day's offer: the full countdown, no countdown paywall shown yet, and the next
     * reset at the coming midnight.
     */
    public void resetCountdownTime() {
        // This is the inverse of currentDay. On day 1 it gives 2 * 86_400_000 - 25_200_000 =
        // 147_600_000 ms, the start of day 2.
        long nextMidnight = (currentDay() + 1) * DAY_MILLIS - DAY_OFFSET_MILLIS;
        // The three values are applied in one edit, so a reader never sees a new countdown with
        // the old reset time. Seconds become milliseconds, e.g. 3600 becomes 3_600_000.
        sharedPreferences.edit()
                .putLong(KEY_REMAINING_COUNT_DOWN_TIME, getDailyCountdownTime() * 1000L)
                .putLong(KEY_MIDNIGHT_RESET_TIME, nextMidnight)
                .putInt(KEY_COUNT_SHOW_PAYWALL_COUNT_DOWN, 0)
                .apply();
    }

    // Milliseconds left of the offer countdown; -1 before the first reset.
    public long getRemainingCountDownTime() {
        return sharedPreferences.getLong(KEY_REMAINING_COUNT_DOWN_TIME, -1L);
    }

    public void saveRemainingTime(long millis) {
        sharedPreferences.edit().putLong(KEY_REMAINING_COUNT_DOWN_TIME, millis).apply();
    }

    public long getTimeResetCountDownTime() {
        // 0 before the first reset, so any current time is already past it.
        return sharedPreferences.getLong(KEY_MIDNIGHT_RESET_TIME, 0L);
    }

    public void setCountDownCompletedToday() {
        // This stores a day number from currentDay, not a timestamp.
        sharedPreferences.edit().putLong(KEY_COUNTDOWN_COMPLETED_DAY, currentDay()).apply();
    }

    public boolean isCountdownCompletedToday() {
        // The default -1 never equals a day number, so this is false until the countdown is marked
        // done.
        return sharedPreferences.getLong(KEY_COUNTDOWN_COMPLETED_DAY, -1L) == currentDay();
    }

    public void increaseCountDownViewPaywall() {
        // resetCountdownTime sets this counter back to 0.
        sharedPreferences.edit()
                .putInt(KEY_COUNT_SHOW_PAYWALL_COUNT_DOWN, getCountForShowPaywallCountDown() + 1)
                .apply();
    }

    // Times the countdown paywall was shown since the last countdown reset.
    public int getCountForShowPaywallCountDown() {
        return sharedPreferences.getInt(KEY_COUNT_SHOW_PAYWALL_COUNT_DOWN, 0);
    }

    public int getPaywallCountdownCount() {
        // These four getters all read the one countdown-paywall counter.
        return getCountForShowPaywallCountDown();
    }

    public int getTotalShowPaywallCountdown() {
        return getCountForShowPaywallCountDown();
    }

    public int getCountShowPaywallCountDownOfDay() {
        return getCountForShowPaywallCountDown();
    }

    public int getTimesShowPaywallCountDown() {
        return getCountForShowPaywallCountDown();
    }

    // Times the normal paywall was shown; PaywallFragment counts them.
    public int getCountForShowPaywallNormal() {
        return sharedPreferences.getInt(KEY_COUNT_SHOW_PAYWALL_NORMAL, 0);
    }

    public int getPaywallNormalCount() {
        // Both getters read the one normal-paywall counter.
        return getCountForShowPaywallNormal();
    }

    public int getTotalShowPaywallNormal() {
        return getCountForShowPaywallNormal();
    }

    private static long currentDay() {
        return (System.currentTimeMillis() + DAY_OFFSET_MILLIS) / DAY_MILLIS;
    }
}
