package com.valvozo.android.di;

/**
 * Holds the one SdkComponent, built on first use.
 */
public class Injector {

    private static SdkComponent component;

    public static synchronized SdkComponent getComponent() {
        if (component == null) {
            component = DaggerSdkComponent.create();
        }
        return component;
    }
}
