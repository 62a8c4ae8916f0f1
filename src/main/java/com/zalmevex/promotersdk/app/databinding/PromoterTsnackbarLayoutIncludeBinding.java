/*
 * Binds the promoter_tsnackbar_layout_include layout, whose views are inflated straight into a
 * caller-supplied parent. Unlike the other bindings, its root is whatever view is passed to bind,
 * and inflate passes the parent, so the snackbar text and action button are looked up among
 * parent's descendants. A parent is therefore required, and there is no single-argument inflate.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

/**
 * ViewBinding for {@code promoter_tsnackbar_layout_include} layout, representing the snackbar
 * content that is inflated into a parent view group.
 */
public final class PromoterTsnackbarLayoutIncludeBinding implements ViewBinding {
    /**
     * Typed only as View because it is the parent or other container passed to bind, not a view
     * defined by this layout.
     */
    @NonNull
    private final View rootView;

    /**
     * Action button displayed in the snackbar.
     */
    @NonNull
    public final Button snackbarAction;

    /**
     * Text displayed within the snackbar.
     */
    @NonNull
    public final TextView snackbarText;

    private PromoterTsnackbarLayoutIncludeBinding(@NonNull View rootView,
            @NonNull Button snackbarAction, @NonNull TextView snackbarText) {
        this.rootView = rootView;
        this.snackbarAction = snackbarAction;
        this.snackbarText = snackbarText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterTsnackbarLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked up front because the layout cannot be inflated without a container to receive
        // its views.
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent, so its views become children of
        // parent; the returned view is ignored and parent is bound instead.
        inflater.inflate(R.layout.promoter_tsnackbar_layout_include, parent);
        return bind(parent);
    }

    @NonNull
    public static PromoterTsnackbarLayoutIncludeBinding bind(@NonNull View rootView) {
        int id;
        // snackbar_action is checked first, then snackbar_text; the first missing one is named in
        // the exception.
        missingId: {
            id = R.id.snackbar_action;
            Button snackbarAction = ViewBindings.findChildViewById(rootView, id);
            if (snackbarAction == null) {
                break missingId;
            }

            id = R.id.snackbar_text;
            TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
            if (snackbarText == null) {
                break missingId;
            }

            // No cast is applied to rootView, so any view type works as long as it contains both
            // IDs below it.
            return new PromoterTsnackbarLayoutIncludeBinding(rootView, snackbarAction, snackbarText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
