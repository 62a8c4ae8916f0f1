/*
 * Binds the navigation drawer screen layout, whose root is a DrawerLayout. bind finds six required
 * child views, then the view with the toolbar ID. That view is handed to
 * PromoterLayoutToolbarBinding.bind, so the toolbar is exposed as a nested binding rather than a
 * plain view. inflate builds the layout and calls bind. A missing ID in this layout aborts binding
 * with a NullPointerException naming the first one absent.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterTmActivityNavigationDrawerBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final RelativeLayout containerToolbar;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Same object as the root: bind casts the root view for both this field and rootView.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ImageView home;

    @NonNull
    public final RelativeLayout llHomePrnt;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final RelativeLayout onClick;

    /**
     * A nested binding built from the included toolbar view, not the toolbar view itself. Its
     * fields are looked up under that view.
     */
    @NonNull
    public final PromoterLayoutToolbarBinding toolbar;

    private PromoterTmActivityNavigationDrawerBinding(@NonNull DrawerLayout rootView,
            @NonNull RelativeLayout containerToolbar, @NonNull FrameLayout contentFrame,
            @NonNull DrawerLayout drawerLayout, @NonNull ImageView home,
            @NonNull RelativeLayout llHomePrnt, @NonNull LinearLayout llRight,
            @NonNull RelativeLayout onClick, @NonNull PromoterLayoutToolbarBinding toolbar) {
        this.rootView = rootView;
        this.containerToolbar = containerToolbar;
        this.contentFrame = contentFrame;
        this.drawerLayout = drawerLayout;
        this.home = home;
        this.llHomePrnt = llHomePrnt;
        this.llRight = llRight;
        this.onClick = onClick;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterTmActivityNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterTmActivityNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params during inflation; attaching is done
        // separately so bind always receives the DrawerLayout root.
        View root = inflater.inflate(R.layout.promoter_tm_activity_navigation_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterTmActivityNavigationDrawerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container_toolbar;
            RelativeLayout containerToolbar = ViewBindings.findChildViewById(rootView, id);
            if (containerToolbar == null) {
                break missingId;
            }

            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // The drawer layout is the root rather than a child, so it is cast instead of looked
            // up. A root that is not a DrawerLayout throws ClassCastException at this step.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.home;
            ImageView home = ViewBindings.findChildViewById(rootView, id);
            if (home == null) {
                break missingId;
            }

            id = R.id.ll_home_prnt;
            RelativeLayout llHomePrnt = ViewBindings.findChildViewById(rootView, id);
            if (llHomePrnt == null) {
                break missingId;
            }

            id = R.id.ll_right;
            LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.on_Click;
            RelativeLayout onClick = ViewBindings.findChildViewById(rootView, id);
            if (onClick == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View because only its presence is checked here; its contents
            // are bound by the nested binding below.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the toolbar view is found, and passes that view as the root for
            // PromoterLayoutToolbarBinding to bind against.
            PromoterLayoutToolbarBinding binding_toolbar = PromoterLayoutToolbarBinding.bind(toolbar);

            return new PromoterTmActivityNavigationDrawerBinding((DrawerLayout) rootView,
                    containerToolbar, contentFrame, drawerLayout, home, llHomePrnt, llRight,
                    onClick, binding_toolbar);
        }
        // id still holds the ID whose lookup failed. For example, with home present but
        // ll_home_prnt absent, the name of ll_home_prnt is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
