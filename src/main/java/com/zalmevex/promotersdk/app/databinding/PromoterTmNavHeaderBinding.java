/*
 * Holds typed references to the views of the promoter_tm_nav_header layout so callers reach them
 * without repeated findViewById calls. A caller gets an instance from inflate, which builds the
 * view tree and passes its root to bind, or from bind directly on a tree inflated elsewhere. bind
 * looks up every required child by ID and stops with a NullPointerException naming the first ID
 * not found, so a returned binding has all of its fields non-null. The root must be a
 * LinearLayout, and it is also exposed as llLeft.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalmevex.promotersdk.customviews.AnimatedExpandableListView;
import com.pkmmte.view.CircularImageView;

/**
 * ViewBinding for {@code promoter_tm_nav_header} layout.
 */
public final class PromoterTmNavHeaderBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Copyright message text.
     */
    @NonNull
    public final TextView copyRightMsg;

    /**
     * Designation text.
     */
    @NonNull
    public final TextView designation;

    /**
     * Drawer list container.
     */
    @NonNull
    public final RelativeLayout drawerList;

    /**
     * Rotating icon.
     */
    @NonNull
    public final ImageView iconRotate;

    /**
     * Profile picture.
     */
    @NonNull
    public final CircularImageView imageProfile;

    /**
     * Inner RelativeLayout found under the ID linear; like the other child fields it is set once
     * in bind and never reassigned.
     */
    @NonNull
    public final RelativeLayout linear;

    /**
     * Same view as the root layout.
     */
    @NonNull
    public final LinearLayout llLeft;

    /**
     * Expandable list view.
     */
    @NonNull
    public final AnimatedExpandableListView lvExp;

    /**
     * Recycler view for user selection.
     */
    @NonNull
    public final RecyclerView mUserSelectionRecyler;

    /**
     * Name text.
     */
    @NonNull
    public final TextView name;

    /**
     * Progress bar.
     */
    @NonNull
    public final ProgressBar pb;

    /**
     * User selection container.
     */
    @NonNull
    public final LinearLayout selectUser;

    /**
     * Text view for no preview messaging.
     */
    @NonNull
    public final TextView tvNoPreview;

    /**
     * user type
     */
    @NonNull
    public final TextView txtUserType;

    /**
     * Private so that instances come only from bind, which has already checked each looked-up
     * argument for null; rootView and llLeft receive the same object.
     */
    private PromoterTmNavHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView copyRightMsg,
            @NonNull TextView designation, @NonNull RelativeLayout drawerList,
            @NonNull ImageView iconRotate, @NonNull CircularImageView imageProfile,
            @NonNull RelativeLayout linear, @NonNull LinearLayout llLeft,
            @NonNull AnimatedExpandableListView lvExp,
            @NonNull RecyclerView mUserSelectionRecyler, @NonNull TextView name,
            @NonNull ProgressBar pb, @NonNull LinearLayout selectUser,
            @NonNull TextView tvNoPreview, @NonNull TextView txtUserType) {
        this.rootView = rootView;
        this.copyRightMsg = copyRightMsg;
        this.designation = designation;
        this.drawerList = drawerList;
        this.iconRotate = iconRotate;
        this.imageProfile = imageProfile;
        this.linear = linear;
        this.llLeft = llLeft;
        this.lvExp = lvExp;
        this.mUserSelectionRecyler = mUserSelectionRecyler;
        this.name = name;
        this.pb = pb;
        this.selectUser = selectUser;
        this.tvNoPreview = tvNoPreview;
        this.txtUserType = txtUserType;
    }

    /**
     * Returns the LinearLayout the binding was built on, which is the same object as llLeft.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and is not
     * attached anywhere; the caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static PromoterTmNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is handed to the inflater with attach set to false, so the root's layout parameters
     * come from parent while inflate still returns the layout's own root rather than parent;
     * attaching is then done by hand. When attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static PromoterTmNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.promoter_tm_nav_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root in both cases, so a layout missing a required ID fails
        // here rather than later when a field is used.
        return bind(root);
    }

    @NonNull
    public static PromoterTmNavHeaderBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the ID
        // whose lookup failed and can be named in the exception.
        int id;
        // Each lookup assigns id before searching, and the first null result breaks out of the
        // block, skipping the remaining lookups and the constructor. Lookups run in field order,
        // so with both copy_right_msg and name missing, the error names copy_right_msg.
        missingId: {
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
            CircularImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
            if (imageProfile == null) {
                break missingId;
            }

            id = R.id.linear;
            RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            // llLeft is the root view itself, so it is taken by casting rather than by a child
            // search; a root that is not a LinearLayout throws ClassCastException here.
            LinearLayout llLeft = (LinearLayout) rootView;

            id = R.id.lvExp;
            AnimatedExpandableListView lvExp = ViewBindings.findChildViewById(rootView, id);
            if (lvExp == null) {
                break missingId;
            }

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

            // Reached only when all thirteen child lookups succeeded.
            return new PromoterTmNavHeaderBinding((LinearLayout) rootView, copyRightMsg, designation,
                    drawerList, iconRotate, imageProfile, linear, llLeft, lvExp,
                    mUserSelectionRecyler, name, pb, selectUser, tvNoPreview, txtUserType);
        }
        // getResourceName yields the full package:type/entry name, so the message identifies the
        // missing view by its layout ID rather than by a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
