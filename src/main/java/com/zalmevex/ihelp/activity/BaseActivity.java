package com.zalmevex.ihelp.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Superclass of the SDK's screens: an AppCompat activity, so they can use the support action bar.
 */
public class BaseActivity extends AppCompatActivity {

}
