/*
 * Maps each constant to a string key, returned by getKey, and exposes all constants through
 * getEntries as a Kotlin EnumEntries list built once from values(). Keys are set per constant, not
 * taken from name(), so a key can differ from its constant's spelling.
 */
package com.lanvirix.android.hiddencamera.utils.remote;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ConfigParam {
    V2_2_1_PAYWALL_CONFIG("v2_2_1_paywall_config"),
    V2_2_1_PAYWALL_COUNTDOWN_CONFIG("v2_2_1_paywall_countdown_config"),
    PLACEMENT_CONFIG("placement_config"),

    V2_2_0_PAYWALL_CONFIG("v2_2_0_paywall_config"),
    /**
     * The key spells count_down with an underscore, unlike the countdown in the V2_2_1 key, so
     * keys cannot be built from constant names.
     */
    V2_2_0_PAYWALL_COUNTDOWN_CONFIG("v2_2_0_paywall_count_down_config"),
    V2_2_0_PAYWALL_LIMIT_CONFIG("v2_2_0_paywall_limit_config"),
    V2_2_0_AD_FLOW("v2_2_0_ad_flow"),
    RATING_CONFIG("rating_config"),
    ONBOARDING_CONFIG("onboarding_config"),

    ONBOARDING_CODE_CONFIG("onboarding_code_config"),

    FREE_LIMIT_CONDITION("free_limit_condition"),
    YOUTUBE_ID_CONFIG("youtube_id_config"),
    /**
     * The key carries a _new suffix that the constant's name lacks.
     */
    ADMOB_CONFIG("admob_config_new"),
    /**
     * The key keeps an uppercase AOA, unlike every other key, which is all lowercase.
     */
    ADMOB_AOA_CONFIG("admob_AOA_config"),
    ADMOB_INTERSTITIAL_CONFIG("admob_interstitial_config"),
    ADMOB_INTERSTITIAL_PAYWALL_CONFIG("admob_interstitial_paywall_config"),
    ADMOB_BANNER_CONFIG("admob_banner_config"),
    USER_REVIEW_CONFIG("user_review_config"),
    SHOW_PRE_RATING_CONFIG("show_pre_rating_config"),

    VIDEO_DEMO_CONFIG("video_demo_config"),

    IS_SHOW_USER_REVIEW_CONFIG("is_show_user_review_config"),

    IS_SHOW_UPSALE_DIALOG_CONFIG("is_show_upsale_dialog_config"),

    AD_FLOW("ad_flow");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;

    ConfigParam(String key) {
        this.key = key;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getKey() {
        return key;
    }
}
