/*
 * Flips the tapped app's id in or out of the app id set held by the hosting customer journey
 * activity, then redraws the whole list so each row can show its new selection state.
 */
package com.zalmevex.promotersdk.app.CustomerEngagement;

import android.view.View;

import com.zalmevex.promotersdk.app.adapter.AirtelAppsListwAdapter;
import com.zalmevex.promotersdk.app.vo.AirtelAppsVO;
import com.zalmevex.promotersdk.v2.feature.customerJourney.CustomerJourneyActivity;

import java.util.Set;

/**
 * Toggles the tapped app's id in the app set of the customer journey screen the list is on.
 */
class AppSelectionClickListener implements AirtelAppsListwAdapter.OnItemClickListener {
    public final AirtelAppsListwAdapter adapter;

    public AppSelectionClickListener(AirtelAppsListwAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View v, Object data, int adapterPosition) {
        String appId = ((AirtelAppsVO) data).getAppId();
        // The view's context must be a CustomerJourneyActivity, and its set is changed in place,
        // so the activity sees the change at once; for example, tapping an app whose id is in the
        // set removes it, and tapping it again adds it back.
        Set<String> appIdsSet = ((CustomerJourneyActivity) v.getContext()).getAppIdsSet();
        if(appIdsSet.contains(appId)){
            appIdsSet.remove(appId);
        } else appIdsSet.add(appId);
        adapter.notifyDataSetChanged();
    }
}
