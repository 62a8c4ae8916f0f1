/*
 * Wraps the promoter_layout_create_password layout as a ViewBinding, giving typed references to
 * its root LinearLayout, one button, two edit texts and two text views. Both inflate overloads end
 * in bind, and bind can also be called on a view that is already inflated. bind looks up each
 * required child once, in a fixed order, and either returns a binding with every field set or
 * throws. A returned instance therefore never holds a null view.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomButton;
import com.zalmevex.promotersdk.customviews.CustomEditText;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterLayoutCreatePasswordBinding implements ViewBinding {
    /**
     * The top-level view that getRoot returns. bind casts the passed root to LinearLayout, so a
     * root of any other type fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomButton btnRegister;

    @NonNull
    public final CustomEditText etCnfPassword;

    @NonNull
    public final CustomEditText etCreatePass;

    @NonNull
    public final CustomTextView tvCnfPass;

    @NonNull
    public final CustomTextView tvCreatePass;

    /**
     * Private so that bind is the only way to build an instance, and it calls this only after
     * every lookup has returned non-null.
     */
    private PromoterLayoutCreatePasswordBinding(@NonNull LinearLayout rootView, @NonNull CustomButton btnRegister,
            @NonNull CustomEditText etCnfPassword, @NonNull CustomEditText etCreatePass,
            @NonNull CustomTextView tvCnfPass, @NonNull CustomTextView tvCreatePass) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.etCnfPassword = etCnfPassword;
        this.etCreatePass = etCreatePass;
        this.tvCnfPass = tvCnfPass;
        this.tvCreatePass = tvCreatePass;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterLayoutCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterLayoutCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asked to attach. The inflater
        // then uses parent only to build the root's layout params and returns the root itself
        // rather than the parent. The attach is done by hand below.
        View root = inflater.inflate(R.layout.promoter_layout_create_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterLayoutCreatePasswordBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported by name.
        int id;
        // Labeled block: any null lookup breaks out to the throw after it, while success returns
        // from inside, so code after the block runs only on failure. If btn_register is found but
        // et_cnf_password is not, id still holds R.id.et_cnf_password at the break, and that name
        // is reported.
        missingId: {
            id = R.id.btn_register;
            CustomButton btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.et_cnf_password;
            CustomEditText etCnfPassword = ViewBindings.findChildViewById(rootView, id);
            if (etCnfPassword == null) {
                break missingId;
            }

            id = R.id.et_create_pass;
            CustomEditText etCreatePass = ViewBindings.findChildViewById(rootView, id);
            if (etCreatePass == null) {
                break missingId;
            }

            id = R.id.tv_cnf_pass;
            CustomTextView tvCnfPass = ViewBindings.findChildViewById(rootView, id);
            if (tvCnfPass == null) {
                break missingId;
            }

            id = R.id.tv_create_pass;
            CustomTextView tvCreatePass = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatePass == null) {
                break missingId;
            }

            return new PromoterLayoutCreatePasswordBinding((LinearLayout) rootView, btnRegister, etCnfPassword,
                    etCreatePass, tvCnfPass, tvCreatePass);
        }
        // getResourceName turns the numeric id into a package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
