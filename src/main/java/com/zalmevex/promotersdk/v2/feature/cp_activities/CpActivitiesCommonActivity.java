package com.zalmevex.promotersdk.v2.feature.cp_activities;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Host of the CP / AE activity screens (menus 27 and 70): opens the user hierarchy of the "userId"
 * extra for the "promoterType" extra; the calendar, location assignment and search follow from it.
 */
public class CpActivitiesCommonActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String promoterType = getIntent().getStringExtra("promoterType");
            replaceFragment(UserHierarchyFragment.getInstance(getIntent().getStringExtra("userId"),
                    promoterType == null ? "CP" : promoterType), false, UserHierarchyFragment.class.getName());
        }
    }
}
