/*
 * Binds the promoter_layout_create_profile_nominee layout, rooted at a ScrollView, exposing three
 * custom edit texts, a Spinner and four custom text views as non-null final fields. The inflate
 * overloads inflate the layout detached, attach it only when asked, and then call bind. bind
 * resolves each of the eight children in a fixed order and throws on the first missing one, naming
 * its id. Otherwise it builds the binding through the private constructor.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterLayoutCreateProfileNomineeBinding implements ViewBinding {
    /**
     * Root of the binding and the value getRoot returns. It must be a ScrollView, because bind
     * casts to that type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CustomEditText etNomineeContact;

    @NonNull
    public final CustomEditText etNomineeName;

    @NonNull
    public final CustomEditText etOtherRelation;

    /**
     * Like every field here, its type is enforced by the cast in bind's assignment. The layout's
     * spinner_nominee_relation view must be a Spinner or a subclass, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final Spinner spinnerNomineeRelation;

    @NonNull
    public final CustomTextView tvNomineeContact;

    @NonNull
    public final CustomTextView tvNomineeName;

    @NonNull
    public final CustomTextView tvNomineeRelation;

    @NonNull
    public final CustomTextView tvOtherRelation;

    /**
     * Private, so bind, which has already rejected nulls, is the only caller.
     */
    private PromoterLayoutCreateProfileNomineeBinding(@NonNull ScrollView rootView,
            @NonNull CustomEditText etNomineeContact, @NonNull CustomEditText etNomineeName,
            @NonNull CustomEditText etOtherRelation, @NonNull Spinner spinnerNomineeRelation,
            @NonNull CustomTextView tvNomineeContact, @NonNull CustomTextView tvNomineeName,
            @NonNull CustomTextView tvNomineeRelation, @NonNull CustomTextView tvOtherRelation) {
        this.rootView = rootView;
        this.etNomineeContact = etNomineeContact;
        this.etNomineeName = etNomineeName;
        this.etOtherRelation = etOtherRelation;
        this.spinnerNomineeRelation = spinnerNomineeRelation;
        this.tvNomineeContact = tvNomineeContact;
        this.tvNomineeName = tvNomineeName;
        this.tvNomineeRelation = tvNomineeRelation;
        this.tvOtherRelation = tvOtherRelation;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterLayoutCreateProfileNomineeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Convenience form: no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterLayoutCreateProfileNomineeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return this root rather than the
        // parent, while parent still sizes the root's layout params. Attaching, if requested, is
        // done explicitly after that.
        View root = inflater.inflate(R.layout.promoter_layout_create_profile_nominee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterLayoutCreateProfileNomineeBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported by name.
        int id;
        // Each failed lookup breaks here with id still set to the view just searched for. For
        // example, if the three edit texts exist but spinner_nominee_relation does not, id equals
        // R.id.spinner_nominee_relation and the four text views are never looked up.
        missingId: {
            id = R.id.et_nominee_contact;
            CustomEditText etNomineeContact = ViewBindings.findChildViewById(rootView, id);
            if (etNomineeContact == null) {
                break missingId;
            }

            id = R.id.et_nominee_name;
            CustomEditText etNomineeName = ViewBindings.findChildViewById(rootView, id);
            if (etNomineeName == null) {
                break missingId;
            }

            id = R.id.et_other_relation;
            CustomEditText etOtherRelation = ViewBindings.findChildViewById(rootView, id);
            if (etOtherRelation == null) {
                break missingId;
            }

            id = R.id.spinner_nominee_relation;
            Spinner spinnerNomineeRelation = ViewBindings.findChildViewById(rootView, id);
            if (spinnerNomineeRelation == null) {
                break missingId;
            }

            id = R.id.tv_nominee_contact;
            CustomTextView tvNomineeContact = ViewBindings.findChildViewById(rootView, id);
            if (tvNomineeContact == null) {
                break missingId;
            }

            id = R.id.tv_nominee_name;
            CustomTextView tvNomineeName = ViewBindings.findChildViewById(rootView, id);
            if (tvNomineeName == null) {
                break missingId;
            }

            id = R.id.tv_nominee_relation;
            CustomTextView tvNomineeRelation = ViewBindings.findChildViewById(rootView, id);
            if (tvNomineeRelation == null) {
                break missingId;
            }

            id = R.id.tv_other_relation;
            CustomTextView tvOtherRelation = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherRelation == null) {
                break missingId;
            }

            // Reached only when all eight views were found, so the constructor never receives
            // null.
            return new PromoterLayoutCreateProfileNomineeBinding((ScrollView) rootView, etNomineeContact,
                    etNomineeName, etOtherRelation, spinnerNomineeRelation, tvNomineeContact, tvNomineeName,
                    tvNomineeRelation, tvOtherRelation);
        }
        // Converts the id left by the failed lookup into its package:type/entry resource name so
        // the exception says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
