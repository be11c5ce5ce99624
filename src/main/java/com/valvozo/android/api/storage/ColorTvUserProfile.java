package com.valvozo.android.api.storage;

/**
 * The user profile returned by ColorTvSdk.getUserProfile().
 */
public class ColorTvUserProfile {
}
