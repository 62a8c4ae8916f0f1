/*
 * Logs a debug message when the observed lifecycle reaches ON_START and another when it reaches
 * ON_STOP, under two different log tags.
 */
package com.zalmevex.promotersdk.app.commonutils

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * this is used for current getting application state
 */

class LifeCycleCallBack: LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startSomething() {
        Log.d("gettingextra", "APP IS ON FOREGROUND")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopSomething() {
        Log.d("ProcessLog", "APP IS IN BACKGROUND")
    }
}
