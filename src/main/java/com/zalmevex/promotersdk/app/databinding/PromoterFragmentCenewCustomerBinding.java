/*
 * Binds the promoter_fragment_cenew_customer layout, whose root is a CoordinatorLayout, to a
 * Button, a Material TabLayout and a ViewPager. inflate goes through bind, which finds the three
 * views by id in that order and throws on the first one missing.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.promotersdk.app.R;
import com.google.android.material.tabs.TabLayout;

public final class PromoterFragmentCenewCustomerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnECAF;

    @NonNull
    public final TabLayout tabLandingScreen;

    @NonNull
    public final ViewPager viewpagerLandingScreen;

    /**
     * Private, so instances come only from bind, which passes the three views in the order it
     * looked them up.
     */
    private PromoterFragmentCenewCustomerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button btnECAF, @NonNull TabLayout tabLandingScreen,
            @NonNull ViewPager viewpagerLandingScreen) {
        this.rootView = rootView;
        this.btnECAF = btnECAF;
        this.tabLandingScreen = tabLandingScreen;
        this.viewpagerLandingScreen = viewpagerLandingScreen;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterFragmentCenewCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterFragmentCenewCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root and not parent; a
        // true attachToParent then adds it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.promoter_fragment_cenew_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterFragmentCenewCustomerBinding bind(@NonNull View rootView) {
        // On the first missing view, id still holds its id for the exception below.
        int id;
        // Exits by break on the first null lookup, so the code after the block runs only for a
        // missing view.
        missingId: {
            id = R.id.btnECAF;
            Button btnECAF = ViewBindings.findChildViewById(rootView, id);
            if (btnECAF == null) {
                break missingId;
            }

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

            // All three views are non-null here, which keeps the @NonNull fields true.
            return new PromoterFragmentCenewCustomerBinding((CoordinatorLayout) rootView, btnECAF,
                    tabLandingScreen, viewpagerLandingScreen);
        }
        // id names the first missing view, e.g. btnECAF when the button is absent, and the message
        // ends with its resource name such as "<package>:id/btnECAF".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
