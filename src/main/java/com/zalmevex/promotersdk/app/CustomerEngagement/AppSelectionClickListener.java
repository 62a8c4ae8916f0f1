package com.zalmevex.promotersdk.app.CustomerEngagement;

import android.view.View;

import com.zalmevex.promotersdk.app.adapter.AirtelAppsListwAdapter;
import com.zalmevex.promotersdk.app.vo.AirtelAppsVO;

/**
 * Toggles the tapped app's id in the static set shared by every AcquisitionTypesFragment.
 */
class AppSelectionClickListener implements AirtelAppsListwAdapter.OnItemClickListener {
    public final AirtelAppsListwAdapter adapter;

    public AppSelectionClickListener(AirtelAppsListwAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View v, Object data, int adapterPosition) {
        String appId = ((AirtelAppsVO) data).getAppId();
        if(AcquisitionTypesFragment.appIdsSet.contains(appId)){
            AcquisitionTypesFragment.appIdsSet.remove(appId);
        } else AcquisitionTypesFragment.appIdsSet.add(appId);
        // Every row is redrawn because selection lives in the set, not in the row.
        adapter.notifyDataSetChanged();
    }
}
