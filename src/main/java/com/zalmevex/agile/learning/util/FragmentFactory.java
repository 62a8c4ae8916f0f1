/*
 * Maps the Feature enum stored under "feature" in a Bundle to a fragment, its tag and a back-icon
 * flag. HOME and SHARE both build a HomeFragement that receives the whole bundle as its arguments
 * and differ only in the tag name. A missing feature is logged and yields null, and any other
 * Feature value also yields null.
 */
package com.zalmevex.agile.learning.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalmevex.agile.learning.enums.Feature;
import com.zalmevex.agile.learning.models.FragAndTag;
import com.zalmevex.agile.learning.view.dashboard.HomeFragement;

public class FragmentFactory {

    public FragAndTag getFragment(Bundle bundle) {
        Fragment fragment;
        Feature featureEnum = (Feature) bundle.get("feature");
        // getBoolean yields false when the key is absent, so the icon is hidden by default.
        boolean isBackIconVisible = bundle.getBoolean("backIconVisible");
        String featureName;
        if (featureEnum == null) {
            Logger.INSTANCE.error(getClass().getCanonicalName(), "Feature is null");
            return null;
        }

        switch (featureEnum) {
            case HOME:
                fragment = new HomeFragement();
                fragment.setArguments(bundle);
                featureName = Feature.HOME.getFeatureName();
                return new FragAndTag(isBackIconVisible, fragment, featureName);
            case SHARE:
                fragment = new HomeFragement();
                fragment.setArguments(bundle);
                featureName = Feature.SHARE.getFeatureName();
                return new FragAndTag(isBackIconVisible, fragment, featureName);
        }
        return null;
    }
}
