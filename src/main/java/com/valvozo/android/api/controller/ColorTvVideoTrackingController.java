package com.valvozo.android.api.controller;

/**
 * Video tracking controller returned by ColorTvSdk.getVideoTrackingController().
 */
public class ColorTvVideoTrackingController {
}
