/*
 * Binds the account-history detail layout and exposes its root LinearLayout and twenty child views
 * as typed final fields. These cover a close image, header, footer and product-selection
 * containers, a history RecyclerView, a product Spinner, a title, six month header texts and six
 * month total texts. Both inflate overloads end in bind, the only caller of the private
 * constructor. bind checks the views in a fixed order and throws a NullPointerException naming the
 * first missing id, so an existing instance never has a null field.
 */
package com.zalmevex.promotersdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.customviews.CustomTextView;

public final class PromoterFragmentDashboardDetailsHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * An ImageView; the layout needs a view of this type under imgcloseHistoryDetails.
     */
    @NonNull
    public final ImageView imgcloseHistoryDetails;

    @NonNull
    public final LinearLayout layoutFooter;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final LinearLayout layoutSelectProduct;

    /**
     * A plain androidx RecyclerView, unlike the dashboard binding's PromoterRecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerViewHistory;

    /**
     * A framework Spinner; bind's lookup needs the view under this id to be assignable to Spinner.
     */
    @NonNull
    public final Spinner spinnerproduct;

    /**
     * One of six month header texts, together with tvFirstMonthHeader, tvSecondMonthHeader,
     * tvThirdMonthHeader, tvfourthMonthHeader and tvfifthMonthHeader.
     */
    @NonNull
    public final CustomTextView tv6thMonthHeader;

    @NonNull
    public final CustomTextView tvAccounthistorytitle;

    @NonNull
    public final CustomTextView tvFirstMonthHeader;

    @NonNull
    public final CustomTextView tvSecondMonthHeader;

    /**
     * Declared as an ImageView even though its name starts with tv, so the view under tvSelectitem
     * must be an image view, not a text view.
     */
    @NonNull
    public final ImageView tvSelectitem;

    @NonNull
    public final CustomTextView tvThirdMonthHeader;

    /**
     * One of six month total texts; each pairs by name with a month header above, for example
     * tvTotalFirstMonthValue with tvFirstMonthHeader.
     */
    @NonNull
    public final CustomTextView tvTotalFifthMonthValue;

    @NonNull
    public final CustomTextView tvTotalFirstMonthValue;

    @NonNull
    public final CustomTextView tvTotalFourthMonthValue;

    @NonNull
    public final CustomTextView tvTotalSecondMonthValue;

    @NonNull
    public final CustomTextView tvTotalThirdMonthValue;

    @NonNull
    public final CustomTextView tvTotalsixthMonthValue;

    @NonNull
    public final CustomTextView tvfifthMonthHeader;

    @NonNull
    public final CustomTextView tvfourthMonthHeader;

    /**
     * Arguments are positional and most share the CustomTextView type, so swapping two in the call
     * at the end of bind would still compile but would bind the wrong views to the wrong fields.
     */
    private PromoterFragmentDashboardDetailsHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgcloseHistoryDetails, @NonNull LinearLayout layoutFooter,
            @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutSelectProduct,
            @NonNull RecyclerView recyclerViewHistory, @NonNull Spinner spinnerproduct,
            @NonNull CustomTextView tv6thMonthHeader, @NonNull CustomTextView tvAccounthistorytitle,
            @NonNull CustomTextView tvFirstMonthHeader, @NonNull CustomTextView tvSecondMonthHeader,
            @NonNull ImageView tvSelectitem, @NonNull CustomTextView tvThirdMonthHeader,
            @NonNull CustomTextView tvTotalFifthMonthValue,
            @NonNull CustomTextView tvTotalFirstMonthValue,
            @NonNull CustomTextView tvTotalFourthMonthValue,
            @NonNull CustomTextView tvTotalSecondMonthValue,
            @NonNull CustomTextView tvTotalThirdMonthValue,
            @NonNull CustomTextView tvTotalsixthMonthValue,
            @NonNull CustomTextView tvfifthMonthHeader, @NonNull CustomTextView tvfourthMonthHeader) {
        this.rootView = rootView;
        this.imgcloseHistoryDetails = imgcloseHistoryDetails;
        this.layoutFooter = layoutFooter;
        this.layoutHeader = layoutHeader;
        this.layoutSelectProduct = layoutSelectProduct;
        this.recyclerViewHistory = recyclerViewHistory;
        this.spinnerproduct = spinnerproduct;
        this.tv6thMonthHeader = tv6thMonthHeader;
        this.tvAccounthistorytitle = tvAccounthistorytitle;
        this.tvFirstMonthHeader = tvFirstMonthHeader;
        this.tvSecondMonthHeader = tvSecondMonthHeader;
        this.tvSelectitem = tvSelectitem;
        this.tvThirdMonthHeader = tvThirdMonthHeader;
        this.tvTotalFifthMonthValue = tvTotalFifthMonthValue;
        this.tvTotalFirstMonthValue = tvTotalFirstMonthValue;
        this.tvTotalFourthMonthValue = tvTotalFourthMonthValue;
        this.tvTotalSecondMonthValue = tvTotalSecondMonthValue;
        this.tvTotalThirdMonthValue = tvTotalThirdMonthValue;
        this.tvTotalsixthMonthValue = tvTotalsixthMonthValue;
        this.tvfifthMonthHeader = tvfifthMonthHeader;
        this.tvfourthMonthHeader = tvfourthMonthHeader;
    }

    /**
     * Returns the root LinearLayout that bind cast from the view it was given.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root has no container LayoutParams and is not attached
     * anywhere.
     */
    @NonNull
    public static PromoterFragmentDashboardDetailsHistoryBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoterFragmentDashboardDetailsHistoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the root, while a non-null parent still supplies
        // LayoutParams for it.
        View root = inflater.inflate(R.layout.promoter_fragment_dashboard_details_history, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoterFragmentDashboardDetailsHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the error code below instead of
        // reaching the constructor.
        missingId: {
            // Setting id before each lookup means that after a break, id identifies the view that
            // was missing.
            id = R.id.imgcloseHistoryDetails;
            ImageView imgcloseHistoryDetails = ViewBindings.findChildViewById(rootView, id);
            if (imgcloseHistoryDetails == null) {
                break missingId;
            }

            id = R.id.layoutFooter;
            LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
            if (layoutFooter == null) {
                break missingId;
            }

            id = R.id.layoutHeader;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.layoutSelectProduct;
            LinearLayout layoutSelectProduct = ViewBindings.findChildViewById(rootView, id);
            if (layoutSelectProduct == null) {
                break missingId;
            }

            // The resource id is recycler_view_history while the field is recyclerViewHistory;
            // renaming the id in the layout means changing it here.
            id = R.id.recycler_view_history;
            RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewHistory == null) {
                break missingId;
            }

            id = R.id.spinnerproduct;
            Spinner spinnerproduct = ViewBindings.findChildViewById(rootView, id);
            if (spinnerproduct == null) {
                break missingId;
            }

            // The month headers and totals are checked in this fixed order, which is not month
            // order, so this order decides which id is named when several are missing.
            id = R.id.tv6thMonthHeader;
            CustomTextView tv6thMonthHeader = ViewBindings.findChildViewById(rootView, id);
            if (tv6thMonthHeader == null) {
                break missingId;
            }

            id = R.id.tvAccounthistorytitle;
            CustomTextView tvAccounthistorytitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAccounthistorytitle == null) {
                break missingId;
            }

            id = R.id.tvFirstMonthHeader;
            CustomTextView tvFirstMonthHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstMonthHeader == null) {
                break missingId;
            }

            id = R.id.tvSecondMonthHeader;
            CustomTextView tvSecondMonthHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondMonthHeader == null) {
                break missingId;
            }

            // Reaching the cast below still depends on the found view being an ImageView; a text
            // view under this id would not satisfy the declared type.
            id = R.id.tvSelectitem;
            ImageView tvSelectitem = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectitem == null) {
                break missingId;
            }

            id = R.id.tvThirdMonthHeader;
            CustomTextView tvThirdMonthHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdMonthHeader == null) {
                break missingId;
            }

            id = R.id.tvTotalFifthMonthValue;
            CustomTextView tvTotalFifthMonthValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalFifthMonthValue == null) {
                break missingId;
            }

            id = R.id.tvTotalFirstMonthValue;
            CustomTextView tvTotalFirstMonthValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalFirstMonthValue == null) {
                break missingId;
            }

            id = R.id.tvTotalFourthMonthValue;
            CustomTextView tvTotalFourthMonthValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalFourthMonthValue == null) {
                break missingId;
            }

            id = R.id.tvTotalSecondMonthValue;
            CustomTextView tvTotalSecondMonthValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSecondMonthValue == null) {
                break missingId;
            }

            id = R.id.tvTotalThirdMonthValue;
            CustomTextView tvTotalThirdMonthValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalThirdMonthValue == null) {
                break missingId;
            }

            // The last total checked; the two remaining lookups cover the fifth and fourth month
            // headers.
            id = R.id.tvTotalsixthMonthValue;
            CustomTextView tvTotalsixthMonthValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalsixthMonthValue == null) {
                break missingId;
            }

            id = R.id.tvfifthMonthHeader;
            CustomTextView tvfifthMonthHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvfifthMonthHeader == null) {
                break missingId;
            }

            id = R.id.tvfourthMonthHeader;
            CustomTextView tvfourthMonthHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvfourthMonthHeader == null) {
                break missingId;
            }

            // Reached only after all twenty lookups return non-null; the given root must be a
            // LinearLayout or this cast throws ClassCastException.
            return new PromoterFragmentDashboardDetailsHistoryBinding((LinearLayout) rootView,
                    imgcloseHistoryDetails, layoutFooter, layoutHeader, layoutSelectProduct,
                    recyclerViewHistory, spinnerproduct, tv6thMonthHeader, tvAccounthistorytitle,
                    tvFirstMonthHeader, tvSecondMonthHeader, tvSelectitem, tvThirdMonthHeader,
                    tvTotalFifthMonthValue, tvTotalFirstMonthValue, tvTotalFourthMonthValue,
                    tvTotalSecondMonthValue, tvTotalThirdMonthValue, tvTotalsixthMonthValue,
                    tvfifthMonthHeader, tvfourthMonthHeader);
        }
        // Resolves the leftover id to its full resource name, so the exception message names the
        // missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as a NullPointerException; only the first missing view in check order is
        // reported, even if more are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
