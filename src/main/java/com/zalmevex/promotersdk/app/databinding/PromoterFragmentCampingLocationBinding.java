/*
 * Binds the promoter_fragment_camping_location layout, whose root is a RelativeLayout, to five
 * typed views: a FrameLayout, a RecyclerView, a Button and two TextViews. The inflate overloads
 * inflate the layout detached, optionally add it to a parent, and pass it to bind, which resolves
 * every id before it builds the binding.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;

/**
 * Every field is final and non-null once built, because bind refuses to construct an instance
 * while any view is missing.
 */
public final class PromoterFragmentCampingLocationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout mapPage;

    @NonNull
    public final RecyclerView rvLocations;

    @NonNull
    public final Button startfromcurrentlocation;

    @NonNull
    public final TextView tvErrMsg;

    @NonNull
    public final TextView txtDistance;

    private PromoterFragmentCampingLocationBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout mapPage, @NonNull RecyclerView rvLocations,
            @NonNull Button startfromcurrentlocation, @NonNull TextView tvErrMsg,
            @NonNull TextView txtDistance) {
        this.rootView = rootView;
        this.mapPage = mapPage;
        this.rvLocations = rvLocations;
        this.startfromcurrentlocation = startfromcurrentlocation;
        this.tvErrMsg = tvErrMsg;
        this.txtDistance = txtDistance;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterFragmentCampingLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterFragmentCampingLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps root as the layout's own root, which bind needs; with
        // attachToParent true the parent must not be null, since it receives addView.
        View root = inflater.inflate(R.layout.promoter_fragment_camping_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterFragmentCampingLocationBinding bind(@NonNull View rootView) {
        // On the first missing view, id still holds its id for the exception below.
        int id;
        // Each failed lookup breaks out here, skipping the constructor and reaching the throw with
        // id still set to that view's id.
        missingId: {
            id = R.id.map_page;
            FrameLayout mapPage = ViewBindings.findChildViewById(rootView, id);
            if (mapPage == null) {
                break missingId;
            }

            id = R.id.rv_locations;
            RecyclerView rvLocations = ViewBindings.findChildViewById(rootView, id);
            if (rvLocations == null) {
                break missingId;
            }

            id = R.id.startfromcurrentlocation;
            Button startfromcurrentlocation = ViewBindings.findChildViewById(rootView, id);
            if (startfromcurrentlocation == null) {
                break missingId;
            }

            id = R.id.tv_err_msg;
            TextView tvErrMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvErrMsg == null) {
                break missingId;
            }

            id = R.id.txt_distance;
            TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
            if (txtDistance == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null views, so the constructor never
            // receives null.
            return new PromoterFragmentCampingLocationBinding((RelativeLayout) rootView, mapPage,
                    rvLocations, startfromcurrentlocation, tvErrMsg, txtDistance);
        }
        // With both tv_err_msg and txt_distance missing, only tv_err_msg is reported, because it
        // is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
