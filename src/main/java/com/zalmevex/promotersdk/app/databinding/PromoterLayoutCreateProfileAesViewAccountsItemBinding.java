/*
 * Binds the promoter_layout_create_profile_aes_view_accounts_item layout, exposing its
 * LinearLayout root, an ImageView, a TextView, a RelativeLayout and two custom text views as final
 * fields. Both inflate overloads inflate the layout detached, attach it only on request, and hand
 * the root to bind. bind resolves the five children in declaration order and throws on the first
 * one that is missing.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterLayoutCreateProfileAesViewAccountsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is set once in the constructor and is non-null by the time bind returns.
     */
    @NonNull
    public final ImageView del;

    /**
     * Typed as TextView despite its name. The assignment in bind casts the looked-up view to this
     * type, so the layout must declare img_plus as a TextView or a subclass of it, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final TextView imgPlus;

    @NonNull
    public final RelativeLayout rlDelete;

    @NonNull
    public final CustomTextView tvAccounts;

    @NonNull
    public final CustomTextView tvLocation;

    /**
     * Reached only from bind, after all five lookups have succeeded.
     */
    private PromoterLayoutCreateProfileAesViewAccountsItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView del, @NonNull TextView imgPlus, @NonNull RelativeLayout rlDelete,
            @NonNull CustomTextView tvAccounts, @NonNull CustomTextView tvLocation) {
        this.rootView = rootView;
        this.del = del;
        this.imgPlus = imgPlus;
        this.rlDelete = rlDelete;
        this.tvAccounts = tvAccounts;
        this.tvLocation = tvLocation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterLayoutCreateProfileAesViewAccountsItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterLayoutCreateProfileAesViewAccountsItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the item root itself, while parent, if given,
        // still supplies layout params. Attaching is done separately below.
        View root = inflater.inflate(R.layout.promoter_layout_create_profile_aes_view_accounts_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterLayoutCreateProfileAesViewAccountsItemBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported by name.
        int id;
        // A null result from any lookup breaks to the throw below with id still set to the failed
        // lookup. For example, if del and img_plus exist but rl_delete does not, the exception
        // names rl_delete.
        missingId: {
            id = R.id.del;
            ImageView del = ViewBindings.findChildViewById(rootView, id);
            if (del == null) {
                break missingId;
            }

            id = R.id.img_plus;
            TextView imgPlus = ViewBindings.findChildViewById(rootView, id);
            if (imgPlus == null) {
                break missingId;
            }

            id = R.id.rl_delete;
            RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
            if (rlDelete == null) {
                break missingId;
            }

            id = R.id.tv_accounts;
            CustomTextView tvAccounts = ViewBindings.findChildViewById(rootView, id);
            if (tvAccounts == null) {
                break missingId;
            }

            id = R.id.tv_location;
            CustomTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            return new PromoterLayoutCreateProfileAesViewAccountsItemBinding((LinearLayout) rootView, del, imgPlus,
                    rlDelete, tvAccounts, tvLocation);
        }
        // Resolves the int id to its resource name so the message shows which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
