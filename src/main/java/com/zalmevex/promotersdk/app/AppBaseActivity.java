package com.zalmevex.promotersdk.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentActivity;

public abstract class AppBaseActivity extends FragmentActivity {

	public static final String FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION="com.agile.FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION";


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

	private static IntentFilter createIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION);
		return intentFilter;
	}


}
