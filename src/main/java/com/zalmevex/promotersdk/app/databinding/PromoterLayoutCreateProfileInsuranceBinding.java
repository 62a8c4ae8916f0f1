/*
 * Binds the promoter_layout_create_profile_insurance layout, rooted at a ScrollView, to ten typed
 * fields: five custom edit texts and five custom text views. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to the parent, and pass the root to bind. bind
 * finds the children one by one in a fixed order, all edit texts first and then all text views. It
 * returns a complete binding or throws, naming the first id in that order that has no view.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterLayoutCreateProfileInsuranceBinding implements ViewBinding {
    /**
     * The ScrollView the layout is rooted at. bind casts the root it receives to ScrollView, so a
     * different root type fails with a ClassCastException instead of the missing-view exception.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The public fields mirror the ten ids bind looks up. None of them can be null once a binding
     * exists, so callers need no null checks.
     */
    @NonNull
    public final CustomEditText etAlterntContact;

    @NonNull
    public final CustomEditText etCommAddress;

    @NonNull
    public final CustomEditText etEmailId;

    @NonNull
    public final CustomEditText etPinCode;

    @NonNull
    public final CustomEditText etState;

    @NonNull
    public final CustomTextView tvAlterntContact;

    @NonNull
    public final CustomTextView tvCommAddress;

    @NonNull
    public final CustomTextView tvEmailId;

    @NonNull
    public final CustomTextView tvPinCode;

    @NonNull
    public final CustomTextView tvState;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private PromoterLayoutCreateProfileInsuranceBinding(@NonNull ScrollView rootView,
            @NonNull CustomEditText etAlterntContact, @NonNull CustomEditText etCommAddress,
            @NonNull CustomEditText etEmailId, @NonNull CustomEditText etPinCode, @NonNull CustomEditText etState,
            @NonNull CustomTextView tvAlterntContact, @NonNull CustomTextView tvCommAddress,
            @NonNull CustomTextView tvEmailId, @NonNull CustomTextView tvPinCode, @NonNull CustomTextView tvState) {
        this.rootView = rootView;
        this.etAlterntContact = etAlterntContact;
        this.etCommAddress = etCommAddress;
        this.etEmailId = etEmailId;
        this.etPinCode = etPinCode;
        this.etState = etState;
        this.tvAlterntContact = tvAlterntContact;
        this.tvCommAddress = tvCommAddress;
        this.tvEmailId = tvEmailId;
        this.tvPinCode = tvPinCode;
        this.tvState = tvState;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the same view bind was given, cast to ScrollView, with no wrapper.
        return rootView;
    }

    @NonNull
    public static PromoterLayoutCreateProfileInsuranceBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, leaving the returned root
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterLayoutCreateProfileInsuranceBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns this layout's root and not the
        // parent. If the caller wants it attached, the addView below adds it.
        View root = inflater.inflate(R.layout.promoter_layout_create_profile_insurance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterLayoutCreateProfileInsuranceBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported by name.
        int id;
        // The lookups run in a fixed order and stop at the first null, which breaks out to the
        // throw below. If both et_state and tv_state are missing, et_state is reported because it
        // is checked fifth and tv_state tenth. Removing one view from the layout therefore
        // surfaces one error at a time.
        missingId: {
            id = R.id.et_alternt_contact;
            CustomEditText etAlterntContact = ViewBindings.findChildViewById(rootView, id);
            if (etAlterntContact == null) {
                break missingId;
            }

            id = R.id.et_comm_address;
            CustomEditText etCommAddress = ViewBindings.findChildViewById(rootView, id);
            if (etCommAddress == null) {
                break missingId;
            }

            id = R.id.et_email_id;
            CustomEditText etEmailId = ViewBindings.findChildViewById(rootView, id);
            if (etEmailId == null) {
                break missingId;
            }

            id = R.id.et_pin_code;
            CustomEditText etPinCode = ViewBindings.findChildViewById(rootView, id);
            if (etPinCode == null) {
                break missingId;
            }

            id = R.id.et_state;
            CustomEditText etState = ViewBindings.findChildViewById(rootView, id);
            if (etState == null) {
                break missingId;
            }

            id = R.id.tv_alternt_contact;
            CustomTextView tvAlterntContact = ViewBindings.findChildViewById(rootView, id);
            if (tvAlterntContact == null) {
                break missingId;
            }

            id = R.id.tv_comm_address;
            CustomTextView tvCommAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvCommAddress == null) {
                break missingId;
            }

            id = R.id.tv_email_id;
            CustomTextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailId == null) {
                break missingId;
            }

            id = R.id.tv_pin_code;
            CustomTextView tvPinCode = ViewBindings.findChildViewById(rootView, id);
            if (tvPinCode == null) {
                break missingId;
            }

            id = R.id.tv_state;
            CustomTextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            // Runs only after all ten lookups are non-null. The ScrollView cast here is the one
            // that can fail for a differently rooted layout.
            return new PromoterLayoutCreateProfileInsuranceBinding((ScrollView) rootView, etAlterntContact,
                    etCommAddress, etEmailId, etPinCode, etState, tvAlterntContact, tvCommAddress, tvEmailId,
                    tvPinCode, tvState);
        }
        // getResourceName turns id, left at the failed lookup, into a readable package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
