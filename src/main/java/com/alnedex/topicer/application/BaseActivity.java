package com.alnedex.topicer.application;

import android.support.v4.app.FragmentActivity;

/**
 * The parent of the app's screens.
 */
public class BaseActivity extends FragmentActivity {
}
