/*
 * Binds the dashboard detail layout, a FrameLayout root holding a TabLayout and a ViewPager, and
 * exposes both as typed fields. The inflate overloads create the view and pass it to bind. bind
 * finds each child by id and fails with a NullPointerException naming the first one it cannot
 * find.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.promotersdk.app.R;
import com.google.android.material.tabs.TabLayout;

public final class PromoterFragmentDashboardDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TabLayout tabLandingScreen;

    /**
     * A legacy androidx ViewPager; bind needs the view under this id to be assignable to that
     * class.
     */
    @NonNull
    public final ViewPager viewpagerLandingScreen;

    private PromoterFragmentDashboardDetailBinding(@NonNull FrameLayout rootView,
            @NonNull TabLayout tabLandingScreen, @NonNull ViewPager viewpagerLandingScreen) {
        this.rootView = rootView;
        this.tabLandingScreen = tabLandingScreen;
        this.viewpagerLandingScreen = viewpagerLandingScreen;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterFragmentDashboardDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterFragmentDashboardDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root, while a non-null parent still supplies
        // its LayoutParams.
        View root = inflater.inflate(R.layout.promoter_fragment_dashboard_detail, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterFragmentDashboardDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Looked up before the pager, so if both are missing the error names this one.
            id = R.id.tabLandingScreen;
            TabLayout tabLandingScreen = ViewBindings.findChildViewById(rootView, id);
            if (tabLandingScreen == null) {
                break missingId;
            }

            id = R.id.viewpagerLandingScreen;
            ViewPager viewpagerLandingScreen = ViewBindings.findChildViewById(rootView, id);
            if (viewpagerLandingScreen == null) {
                break missingId;
            }

            // The given root must be a FrameLayout, or this cast throws ClassCastException.
            return new PromoterFragmentDashboardDetailBinding((FrameLayout) rootView, tabLandingScreen,
                    viewpagerLandingScreen);
        }
        // Converts the id left from the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
