/*
 * Binds the promoter_tm_notificaiton_list_item row layout, whose root is a RelativeLayout, to four
 * typed child views: three TextViews and a LinearLayout container. inflate creates the row and
 * hands its root to bind, and bind can also be called on a row view created elsewhere. bind either
 * returns a binding with every field set or throws a NullPointerException naming the first
 * required ID it could not find.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

/**
 * ViewBinding for {@code promoter_tm_notificaiton_list_item} layout, representing a single
 * notification list row with approval type, date and label text.
 */
public final class PromoterTmNotificaitonListItemBinding implements ViewBinding {
    /**
     * The row's root view, returned by getRoot; it is not one of the looked-up children.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Approval type label.
     */
    @NonNull
    public final TextView approvalType;

    /**
     * Date text.
     */
    @NonNull
    public final TextView dateTxt;

    /**
     * Label text of the list item.
     */
    @NonNull
    public final TextView lblListItem;

    /**
     * Parent container.
     */
    @NonNull
    public final LinearLayout parent;

    /**
     * Only bind calls this, after confirming each child reference is non-null.
     */
    private PromoterTmNotificaitonListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView approvalType, @NonNull TextView dateTxt,
            @NonNull TextView lblListItem, @NonNull LinearLayout parent) {
        this.rootView = rootView;
        this.approvalType = approvalType;
        this.dateTxt = dateTxt;
        this.lblListItem = lblListItem;
        this.parent = parent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterTmNotificaitonListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches by hand after inflating with attach false, so the view bound is the row itself
     * rather than parent; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static PromoterTmNotificaitonListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.promoter_tm_notificaiton_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterTmNotificaitonListItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order approvalType, dateTxt, lblListItem, parent; id is updated
        // before each one, so a break leaves it on the first missing view.
        missingId: {
            id = R.id.approvalType;
            TextView approvalType = ViewBindings.findChildViewById(rootView, id);
            if (approvalType == null) {
                break missingId;
            }

            id = R.id.dateTxt;
            TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
            if (dateTxt == null) {
                break missingId;
            }

            id = R.id.lblListItem;
            TextView lblListItem = ViewBindings.findChildViewById(rootView, id);
            if (lblListItem == null) {
                break missingId;
            }

            // The field named parent is a child LinearLayout inside the row, unrelated to the
            // ViewGroup argument of inflate.
            id = R.id.parent;
            LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
            if (parent == null) {
                break missingId;
            }

            // The cast requires the bound view to be a RelativeLayout; any other root type throws
            // ClassCastException.
            return new PromoterTmNotificaitonListItemBinding((RelativeLayout) rootView, approvalType,
                    dateTxt, lblListItem, parent);
        }
        // Builds the message from the resource name of the failing ID, so a row lacking dateTxt
        // yields a message ending in id/dateTxt.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
