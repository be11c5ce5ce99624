package com.valvozo.android.ui;

import android.app.Activity;

/**
 * Base of the SDK's screens.
 */
public abstract class BaseActivity extends Activity {
}
