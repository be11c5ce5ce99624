package com.valvozo.android.api.controller;

/**
 * Ad controller returned by ColorTvSdk.getAdController().
 */
public class ColorTvAdController {
}
