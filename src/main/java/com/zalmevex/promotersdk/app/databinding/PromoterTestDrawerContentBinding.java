/*
 * Binds the drawer content layout to typed view references. inflate turns the layout resource into
 * a view tree and hands its root to bind. bind looks up fifteen required child views in a fixed
 * order and stores them, with the root, in final fields. The root is a LinearLayout and is exposed
 * both through getRoot() and as llLeft. A binding object is returned only when every view is
 * found; the first absent view aborts binding with an exception naming its resource.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

public final class PromoterTestDrawerContentBinding implements ViewBinding {
    /**
     * This field and llLeft hold the same LinearLayout, because bind casts the one root view for
     * both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout bottomHeader;

    @NonNull
    public final TextView copyRightMsg;

    @NonNull
    public final TextView designation;

    @NonNull
    public final RelativeLayout drawerList;

    @NonNull
    public final ImageView iconRotate;

    @NonNull
    public final ImageView imageProfile;

    @NonNull
    public final ExpandableListView leftDrawer;

    @NonNull
    public final RelativeLayout linear;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final RecyclerView mUserSelectionRecyler;

    @NonNull
    public final TextView name;

    @NonNull
    public final ProgressBar pb;

    @NonNull
    public final LinearLayout selectUser;

    @NonNull
    public final TextView tvAppVersion;

    @NonNull
    public final TextView tvNoPreview;

    @NonNull
    public final TextView txtUserType;

    private PromoterTestDrawerContentBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout bottomHeader, @NonNull TextView copyRightMsg,
            @NonNull TextView designation, @NonNull RelativeLayout drawerList,
            @NonNull ImageView iconRotate, @NonNull ImageView imageProfile,
            @NonNull ExpandableListView leftDrawer, @NonNull RelativeLayout linear,
            @NonNull LinearLayout llLeft, @NonNull RecyclerView mUserSelectionRecyler,
            @NonNull TextView name, @NonNull ProgressBar pb, @NonNull LinearLayout selectUser,
            @NonNull TextView tvAppVersion, @NonNull TextView tvNoPreview,
            @NonNull TextView txtUserType) {
        this.rootView = rootView;
        this.bottomHeader = bottomHeader;
        this.copyRightMsg = copyRightMsg;
        this.designation = designation;
        this.drawerList = drawerList;
        this.iconRotate = iconRotate;
        this.imageProfile = imageProfile;
        this.leftDrawer = leftDrawer;
        this.linear = linear;
        this.llLeft = llLeft;
        this.mUserSelectionRecyler = mUserSelectionRecyler;
        this.name = name;
        this.pb = pb;
        this.selectUser = selectUser;
        this.tvAppVersion = tvAppVersion;
        this.tvNoPreview = tvNoPreview;
        this.txtUserType = txtUserType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so LayoutInflater has no container to build layout params for the
     * root from; use the three-argument form when the parent is known.
     */
    @NonNull
    public static PromoterTestDrawerContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterTestDrawerContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false, even when the parent is given.
        // The parent still supplies layout params for the root, and attaching is done by hand
        // below, so the inflated root (not the parent) is what reaches bind.
        View root = inflater.inflate(R.layout.promoter_test_drawer_content, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly; a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterTestDrawerContentBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so that on an early exit it still holds the ID that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labeled block and lands on the error path below
        // it; the block itself can only end in a return.
        missingId: {
            id = R.id.bottom_header;
            RelativeLayout bottomHeader = ViewBindings.findChildViewById(rootView, id);
            if (bottomHeader == null) {
                break missingId;
            }

            // Lookups stop at the first miss. If bottom_header is present but copy_right_msg is
            // absent, id is R.id.copy_right_msg when the block exits, and only that name is
            // reported.
            id = R.id.copy_right_msg;
            TextView copyRightMsg = ViewBindings.findChildViewById(rootView, id);
            if (copyRightMsg == null) {
                break missingId;
            }

            id = R.id.designation;
            TextView designation = ViewBindings.findChildViewById(rootView, id);
            if (designation == null) {
                break missingId;
            }

            id = R.id.drawer_list;
            RelativeLayout drawerList = ViewBindings.findChildViewById(rootView, id);
            if (drawerList == null) {
                break missingId;
            }

            id = R.id.iconRotate;
            ImageView iconRotate = ViewBindings.findChildViewById(rootView, id);
            if (iconRotate == null) {
                break missingId;
            }

            id = R.id.image_profile;
            ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
            if (imageProfile == null) {
                break missingId;
            }

            id = R.id.left_drawer;
            ExpandableListView leftDrawer = ViewBindings.findChildViewById(rootView, id);
            if (leftDrawer == null) {
                break missingId;
            }

            id = R.id.linear;
            RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            // llLeft is the root itself, not a child, so it is taken by a cast rather than a
            // lookup and cannot be missing. A root that is not a LinearLayout fails here with
            // ClassCastException.
            LinearLayout llLeft = (LinearLayout) rootView;

            id = R.id.mUserSelectionRecyler;
            RecyclerView mUserSelectionRecyler = ViewBindings.findChildViewById(rootView, id);
            if (mUserSelectionRecyler == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.selectUser;
            LinearLayout selectUser = ViewBindings.findChildViewById(rootView, id);
            if (selectUser == null) {
                break missingId;
            }

            id = R.id.tv_app_version;
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = R.id.tv_no_preview;
            TextView tvNoPreview = ViewBindings.findChildViewById(rootView, id);
            if (tvNoPreview == null) {
                break missingId;
            }

            id = R.id.txt_userType;
            TextView txtUserType = ViewBindings.findChildViewById(rootView, id);
            if (txtUserType == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the root is cast again to fill
            // rootView.
            return new PromoterTestDrawerContentBinding((LinearLayout) rootView, bottomHeader,
                    copyRightMsg, designation, drawerList, iconRotate, imageProfile, leftDrawer,
                    linear, llLeft, mUserSelectionRecyler, name, pb, selectUser, tvAppVersion,
                    tvNoPreview, txtUserType);
        }
        // Turns the numeric ID into its full resource name, in the package:type/entry form, for
        // the error message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that does not match this binding is reported as NullPointerException, the same
        // type whether the caller used inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
