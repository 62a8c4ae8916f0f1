/*
 * Base activity that keeps a broadcast receiver registered from onCreate to onDestroy. The
 * receiver finishes the activity when the finish-all action arrives, so a single broadcast with
 * that action closes every running subclass instance.
 */
package com.zalmevex.promotersdk.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public abstract class AppBaseActivity extends FragmentActivity {

	public static final String FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION="com.agile.FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION";


	/**
	 * Built once and shared by all instances; it matches only the finish-all action.
	 */
	public static final IntentFilter INTENT_FILTER = createIntentFilter();

	private BaseActivityReceiver baseActivityReceiver = new BaseActivityReceiver();

	public class BaseActivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION)) {
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// From API 33, a runtime receiver must declare whether it is exported; NOT_EXPORTED
			// limits it to broadcasts from this app.
			registerReceiver(baseActivityReceiver, INTENT_FILTER, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(baseActivityReceiver, INTENT_FILTER);
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistering balances the register in onCreate and is done before the superclass
		// teardown.
		unregisterReceiver(baseActivityReceiver);
		super.onDestroy();
	}

	private static IntentFilter createIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION);
		return intentFilter;
	}


}
