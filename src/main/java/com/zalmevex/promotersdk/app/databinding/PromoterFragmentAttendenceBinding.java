/*
 * Binds the promoter_fragment_attendence layout, whose root is a RelativeLayout, to typed fields:
 * six views looked up by id plus an included title bar, which is wrapped in its own
 * PromoterLayoutTitleBarBinding. inflate always ends in bind, which checks the ids in declaration
 * order, delegates the title bar's children to the nested binding's bind, and throws on the first
 * missing id.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomButton;
import com.zalmevex.promotersdk.customviews.StepPagerStrip;

public final class PromoterFragmentAttendenceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout RelativeLayout02;

    @NonNull
    public final CustomButton btnContinue;

    @NonNull
    public final CustomButton btnRetake;

    @NonNull
    public final LinearLayout llBottomBar;

    @NonNull
    public final StepPagerStrip strip;

    /**
     * Kept as a nested binding, not a View, so the title bar's children are reached as
     * ttlBar.<field>, and the included view itself is reachable through ttlBar's getRoot.
     */
    @NonNull
    public final PromoterLayoutTitleBarBinding ttlBar;

    @NonNull
    public final ViewFlipper viewFlipper;

    private PromoterFragmentAttendenceBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout RelativeLayout02, @NonNull CustomButton btnContinue,
            @NonNull CustomButton btnRetake, @NonNull LinearLayout llBottomBar,
            @NonNull StepPagerStrip strip, @NonNull PromoterLayoutTitleBarBinding ttlBar,
            @NonNull ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.RelativeLayout02 = RelativeLayout02;
        this.btnContinue = btnContinue;
        this.btnRetake = btnRetake;
        this.llBottomBar = llBottomBar;
        this.strip = strip;
        this.ttlBar = ttlBar;
        this.viewFlipper = viewFlipper;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoterFragmentAttendenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterFragmentAttendenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that root is the layout's own root; attaching is done separately
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.promoter_fragment_attendence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterFragmentAttendenceBinding bind(@NonNull View rootView) {
        // On the first missing view, id still holds its id for the exception below.
        int id;
        missingId: {
            id = R.id.RelativeLayout02;
            RelativeLayout RelativeLayout02 = ViewBindings.findChildViewById(rootView, id);
            if (RelativeLayout02 == null) {
                break missingId;
            }

            id = R.id.btn_continue;
            CustomButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btn_retake;
            CustomButton btnRetake = ViewBindings.findChildViewById(rootView, id);
            if (btnRetake == null) {
                break missingId;
            }

            id = R.id.ll_bottom_bar;
            LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (llBottomBar == null) {
                break missingId;
            }

            id = R.id.strip;
            StepPagerStrip strip = ViewBindings.findChildViewById(rootView, id);
            if (strip == null) {
                break missingId;
            }

            id = R.id.ttl_bar;
            // Looked up as a plain View because only the nested binding built from it is stored.
            View ttlBar = ViewBindings.findChildViewById(rootView, id);
            if (ttlBar == null) {
                break missingId;
            }
            // Runs before view_flipper is checked, so anything the nested bind throws is not
            // caught here and leaves view_flipper unchecked.
            PromoterLayoutTitleBarBinding binding_ttlBar = PromoterLayoutTitleBarBinding.bind(ttlBar);

            id = R.id.view_flipper;
            ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null) {
                break missingId;
            }

            return new PromoterFragmentAttendenceBinding((RelativeLayout) rootView,
                    RelativeLayout02, btnContinue, btnRetake, llBottomBar, strip, binding_ttlBar,
                    viewFlipper);
        }
        // id still holds the first id that was not found, e.g. view_flipper when only it is
        // missing, giving a message ending in ":id/view_flipper".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
