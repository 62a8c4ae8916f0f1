/*
 * Binds the promoter_tm_notification_list layout, a SwipeRefreshLayout root holding a ListView.
 * bind makes a single child lookup for the list and throws a NullPointerException with the
 * resource name when it is absent, so no labeled block is needed. The root serves twice, as
 * getRoot and as swipeRefreshLayout, so callers can use either reference for the refresh
 * container.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

/**
 * ViewBinding for {@code promoter_tm_notification_list} layout, which hosts the notification
 * list inside a swipe-refresh container.
 */
public final class PromoterTmNotificationListBinding implements ViewBinding {
    /**
     * The root container; the constructor receives it a second time as swipeRefreshLayout.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * List of notification items.
     */
    @NonNull
    public final ListView notificationList;

    /**
     * Pull-to-refresh container; same view as the root layout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private PromoterTmNotificationListBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull ListView notificationList,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.notificationList = notificationList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterTmNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterTmNotificationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the SwipeRefreshLayout itself is returned and bound; a
        // non-null parent only supplies layout parameters unless attachToParent adds the view
        // afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.promoter_tm_notification_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterTmNotificationListBinding bind(@NonNull View rootView) {
        // With only one required child, the missing-ID check is done inline instead of through a
        // labeled break.
        int id = R.id.notification_list;
        ListView notificationList = ViewBindings.findChildViewById(rootView, id);
        if (notificationList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast rather than searched for, since it is the refresh layout itself; a
        // different root type throws ClassCastException.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

        // Passing the same object for rootView and swipeRefreshLayout keeps getRoot() and the
        // field identical.
        return new PromoterTmNotificationListBinding(swipeRefreshLayout, notificationList,
                swipeRefreshLayout);
    }
}
