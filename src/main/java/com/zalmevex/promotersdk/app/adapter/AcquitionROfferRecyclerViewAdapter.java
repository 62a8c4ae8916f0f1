/*
 * Shows a mixed list in a RecyclerView and picks a row layout from the runtime class of each
 * element: AcquisitionVO rows, ROfferItems rows and plain String labels. getItemViewType maps the
 * element's class to a type constant, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder sends the holder to the configure method for that type. Acquisition rows
 * read two id sets, old checked and checked, from the hosting CustomerJourneyActivity to choose
 * background, colours and tick, so the context passed in must be that activity. Clicks on
 * acquisition rows go to the registered listener unless the row's id is in the old checked set.
 */
package com.zalmevex.promotersdk.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.FontManager;
import com.zalmevex.promotersdk.app.vo.AcquisitionOfferItem;
import com.zalmevex.promotersdk.app.vo.AcquisitionVO;
import com.zalmevex.promotersdk.app.vo.ROfferItems;
import com.zalmevex.promotersdk.v2.feature.customerJourney.CustomerJourneyActivity;

import java.util.ArrayList;
import java.util.List;

public class AcquitionROfferRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "AcquitionROfferRecycler";
    /**
     * View type constants. ACQUISITION is also the fallback for elements of any other class.
     */
    private final int ACQUISITION = 1;
    private final int R_OFFER = 2;
    private final int LABEL = 3;

    private OnItemClickListener mItemClickListener;
    /**
     * Held as passed in, not copied, so the caller's changes to the list show here once the
     * adapter is notified.
     */
    private List<Object> items;
    /**
     * Cast to CustomerJourneyActivity both when binding and when handling clicks.
     */
    public final Context context;

    public AcquitionROfferRecyclerViewAdapter(Context context, List<Object> data) {
        items = data;
        this.context = context;
    }


    @Override
    public int getItemViewType(int position) {
        // For example, an AcquisitionVO gives 1, an ROfferItems gives 2 and "Header" gives 3.
        if (items.get(position) instanceof AcquisitionVO) {
            return ACQUISITION;
        } else if (items.get(position) instanceof ROfferItems) {
            return R_OFFER;
        } else if (items.get(position) instanceof String) {
            return LABEL;
        }
        // Null elements and elements of other classes land here. Binding them then throws inside
        // the acquisition configure method, where the exception is only logged.
        return ACQUISITION;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // The holder's own type is used rather than the element's class. Each configure call is
        // wrapped, so an exception in one row does not escape onBindViewHolder.
        switch (viewHolder.getItemViewType()) {
            case ACQUISITION:
                try {
                    configureAcquisitionViewHolder((AquisitionTypeViewHolder) viewHolder, position);
                } catch (Exception e) {
                }
                break;
            case R_OFFER:
                try {
                    configureROfferViewHolder((ROfferViewHolder) viewHolder, position);
                } catch (Exception e) {
                }
                break;
            case LABEL:
                try {
                    configureDefaultViewHolder((RecyclerViewSimpleTextViewHolder) viewHolder, position);
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null only for a view type outside the three constants, and getItemViewType returns
        // none.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v;
        switch (viewType) {
            case ACQUISITION:
                // attachToRoot is false because the RecyclerView adds the row itself. The parent
                // is passed only so that the layout params resolve.
                v = inflater.inflate(R.layout.promoter_layout_item_aquisition_type, viewGroup, false);
                viewHolder = new AquisitionTypeViewHolder(v, viewType);
                break;
            case R_OFFER:
                v = inflater.inflate(R.layout.promoter_layout_item_r_offers, viewGroup, false);
                viewHolder = new ROfferViewHolder(v, viewType);
                break;
            case LABEL:
                v = inflater.inflate(R.layout.promoter_simple_list_item_1, viewGroup, false);
                viewHolder = new RecyclerViewSimpleTextViewHolder(v);
                break;
        }
        return viewHolder;
    }

    private void configureDefaultViewHolder(RecyclerViewSimpleTextViewHolder holder, int position) {
        // For label rows the element is the String itself, shown in the red colour resource.
        holder.getLabel().setText((String) items.get(position));
        holder.getLabel().setTextColor(context.getResources().getColor(R.color.promoter_red));
    }

    private void configureROfferViewHolder(ROfferViewHolder holder, int position) {
        ROfferItems offerItem = (ROfferItems) items.get(position);
        String offerText;
        // A null element gets the literal "not found". Otherwise the offer text is used, then the
        // long and short descriptions in turn. For example, an empty offer text, a null long
        // description and a short description of "5GB" give "5GB".
        if (offerItem != null) {
            // fall back to the long, then the short description
            offerText = offerItem.getOfferText();
            if (TextUtils.isEmpty(offerText)) {
                offerText = offerItem.getLongDesc();
            }
            if (TextUtils.isEmpty(offerText)) {
                offerText = offerItem.getShortDesc();
            }
        } else {
            offerText = "not found";
        }
        holder.getTvOfferName().setText(offerText);
        // Recharge and validity are hidden on every r-offer row, so only the offer name shows. The
        // typeface is still applied to the hidden recharge view.
        holder.getTvRecharge().setTypeface(FontManager.getTypeface(context, "fonts/fontawesome-webfont.ttf"));
        holder.getTvRecharge().setVisibility(View.GONE);
        holder.getTvValidity().setVisibility(View.GONE);
    }


    /**
     * Binds one acquisition row. It sets the name, URL-decodes the description and may split it
     * into a plain part and a blinking part. It then styles the row from the activity's id sets
     * and finally colours the number badge. Deprecated Html and Resources calls are kept for older
     * API levels, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    private void configureAcquisitionViewHolder(AquisitionTypeViewHolder holder, int position) {

        try {
            String marquee_msg1 = "";
            AcquisitionVO acquisitionPojoObj = (AcquisitionVO) items.get(position);
            holder.nameView.setText(acquisitionPojoObj.getAcquisitionName());

            String marquee_msg = acquisitionPojoObj.getAcquisitionDescription();

            // Only non-empty descriptions are decoded, so marquee_msg1 stays "" otherwise.
            // URLDecoder turns '+' into a space and %XX escapes into UTF-8 bytes, for example
            // "Get%20data+now" becomes "Get data now".
            if (marquee_msg != null && !marquee_msg.equalsIgnoreCase("") && marquee_msg.length() > 0) {
                marquee_msg1 = java.net.URLDecoder.decode(marquee_msg, "UTF-8");
            }
            // The text colour is optional. Color.parseColor throws on a malformed value, and the
            // outer catch logs it.
            if (!TextUtils.isEmpty(acquisitionPojoObj.getTextColorCode())) {
                holder.nameDescView.setTextColor(Color.parseColor(acquisitionPojoObj.getTextColorCode()));
            }

            // The literal "split" separates the two parts. For example, "Offer <b>1</b>splitNew!"
            // gives "Offer <b>1</b>" as the description and "New!" as the blinking text, both
            // rendered as HTML.
            if (!TextUtils.isEmpty(marquee_msg1) && marquee_msg1.contains("split")) {
                String[] messages = marquee_msg1.split("split");
                // Html.fromHtml with flags exists only from API 24. Older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.nameDescView.setText(Html.fromHtml(messages[0], Html.FROM_HTML_MODE_LEGACY));
                    holder.blinkView.setText(Html.fromHtml(messages[1], Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.nameDescView.setText(Html.fromHtml(messages[0]));
                    holder.blinkView.setText(Html.fromHtml(messages[1]));
                }
                holder.blinkView.setVisibility(View.VISIBLE);
                Animation startAnimation = AnimationUtils.loadAnimation(context, R.anim.promoter_blink_anim);
                holder.blinkView.startAnimation(startAnimation);
            } else {
                // Hidden explicitly because a recycled holder may have shown the blink view for an
                // earlier row.
                holder.blinkView.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.nameDescView.setText(Html.fromHtml(marquee_msg1, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.nameDescView.setText(Html.fromHtml(marquee_msg1));
                }
            }

            ArrayList<AcquisitionOfferItem> offerList = acquisitionPojoObj.getAcquisitionOfferList();
            // The id becomes a String because the activity's sets are compared by string.
            String finalAcquisitionId = Long.toString(acquisitionPojoObj.getAcqId());
            // The badge shows the 1-based position, for example 1 for position 0. It is set again
            // after the state branches.
            holder.iconView.setText(String.valueOf(position + 1));
            // There are four states: id in both sets, only in the old checked set, only in the
            // checked set, or in neither. The both-sets test must come first because the old-only
            // test would also match it.
            if (((CustomerJourneyActivity) context).getOldCheckedSet().contains(finalAcquisitionId) && ((CustomerJourneyActivity) context).getCheckedSet().contains(finalAcquisitionId)) {

                holder.detailContainer.setBackground(context.getResources().getDrawable(R.drawable.promoter_acquisition_item_shape_focused));
                holder.nameView.setTextColor(context.getResources().getColor(R.color.promoter_white));
                holder.nameDescView.setTextColor(context.getResources().getColor(R.color.promoter_enable_item));

                fillDataOfferList(holder.offerListLayout, offerList, context.getResources().getColor(R.color.promoter_enable_item));
                holder.iconView.setTextColor(context.getResources().getColor(R.color.promoter_enable_item));
                holder.tickView.setText(context.getResources().getString(R.string.promoter_icon_check));
                holder.tickView.setTextColor(context.getResources().getColor(R.color.promoter_green_normal));
                holder.tickView.setVisibility(View.VISIBLE);
                holder.tickView.setTypeface(FontManager.getTypeface(context, "fonts/fontawesome-webfont.ttf"));

                // The helper call below runs after this styling. It sets the disabled background
                // and enable_item colours on name and badge, so the focused background set above
                // does not stay. For ids other than 14 and 15 it also shows the green tick.
                Log.e("gettingdata", "in 1");
                // disable the airtel acquisition
                disableOrEnableItemForNonAirtel(finalAcquisitionId, holder);
            } else if (((CustomerJourneyActivity) context).getOldCheckedSet().contains(finalAcquisitionId)) {
                holder.detailContainer.setBackground(context.getResources().getDrawable(R.drawable.promoter_acquisition_item_shape_disabled));
                holder.nameView.setTextColor(context.getResources().getColor(R.color.promoter_enable_item));
                holder.iconView.setTextColor(context.getResources().getColor(R.color.promoter_enable_item));
                fillDataOfferList(holder.offerListLayout, offerList, context.getResources().getColor(R.color.promoter_enable_item));
                holder.tickView.setText(context.getResources().getString(R.string.promoter_icon_check));
                holder.tickView.setTextColor(context.getResources().getColor(R.color.promoter_green_normal));
                holder.tickView.setVisibility(View.VISIBLE);
                holder.tickView.setTypeface(FontManager.getTypeface(context, "fonts/fontawesome-webfont.ttf"));
                Log.e("gettingdata", "in 2");
                // disable the airtel acquisition
                disableOrEnableItemForNonAirtel(finalAcquisitionId, holder);
            } else if (((CustomerJourneyActivity) context).getCheckedSet().contains(finalAcquisitionId)) {
                // Checked ids 14 and 15 get the disabled look with greyed offers and no tick
                // change. Other checked ids get the focused background with white name and offer
                // text.
                if (finalAcquisitionId.equalsIgnoreCase("14") || finalAcquisitionId.equalsIgnoreCase("15")) {
                    holder.detailContainer.setBackground(context.getResources().getDrawable(R.drawable.promoter_acquisition_item_shape_disabled));
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.promoter_enable_item));
                    holder.iconView.setTextColor(context.getResources().getColor(R.color.promoter_enable_item));
                    fillDataOfferList(holder.offerListLayout, offerList, context.getResources().getColor(R.color.promoter_enable_item));
                    holder.tickView.setTypeface(FontManager.getTypeface(context, "fonts/fontawesome-webfont.ttf"));
                    Log.e("gettingdata", "in 3");
                } else {
                    holder.detailContainer.setBackground(context.getResources().getDrawable(R.drawable.promoter_acquisition_item_shape_focused));
                    holder.nameView.setTextColor(context.getResources().getColor(R.color.promoter_white));
                    fillDataOfferList(holder.offerListLayout, offerList, context.getResources().getColor(R.color.promoter_white));
                    holder.iconView.setTextColor(context.getResources().getColor(R.color.promoter_enable_item));
                    Log.e("gettingdata", "in 4");
                }
            } else {
                // Rows in neither set get the disabled look and no tick. Hiding the tick also
                // clears any tick a recycled holder showed.
                holder.detailContainer.setBackground(context.getResources().getDrawable(R.drawable.promoter_acquisition_item_shape_disabled));
                holder.nameView.setTextColor(context.getResources().getColor(R.color.promoter_enable_item));
                holder.iconView.setTextColor(context.getResources().getColor(R.color.promoter_enable_item));
                fillDataOfferList(holder.offerListLayout, offerList, context.getResources().getColor(R.color.promoter_enable_item));
                holder.tickView.setTypeface(FontManager.getTypeface(context, "fonts/fontawesome-webfont.ttf"));
                holder.tickView.setVisibility(View.GONE);
                Log.e("gettingdata", "in 5");
            }
            // Whatever branch ran, the badge's ring (stroke width 8) and its text take the item's
            // colour code, overriding badge text colours set above. mutate() keeps the stroke
            // change from reaching other rows that share the same background drawable.
            Log.e("gettingdata", "in 6");

            ((GradientDrawable) holder.iconView.getBackground().mutate()).setStroke(8, Color.parseColor(acquisitionPojoObj.getColourCode()));
            holder.iconView.setText(position + 1 + "");
            holder.iconView.setTextColor(Color.parseColor(acquisitionPojoObj.getColourCode()));


        } catch (Exception e) {
            // Any failure while binding is only logged, and the row keeps whatever was set before
            // the failure.
            Log.e(TAG, "configureAcquisitionViewHolder: " + e.getMessage());
        }
    }

    /**
     * Rebuilds the offer lines inside a row. The old children are removed first because the
     * container comes from a recycled holder. For example, two offers give two lines of the form
     * "Title : Description" in the given colour. When CommonUtility.isValidList rejects the list,
     * the container is hidden instead.
     */
    private void fillDataOfferList(LinearLayout offerListLay, List<AcquisitionOfferItem> offerlist, int color) {
        try {
            TextView tvOffer;
            if (CommonUtility.isValidList(offerlist)) {
                offerListLay.removeAllViews();
                offerListLay.setVisibility(View.VISIBLE);
                for (int i = 0; i < offerlist.size(); i++) {
                    // With a null parent, the inflated view's root layout attributes are not
                    // applied, and addView gives it default params.
                    View offerView = LayoutInflater.from(context).inflate(R.layout.promoter_adapter_offer, null);
                    tvOffer = (TextView) offerView.findViewById(R.id.tv_Offer);
                    tvOffer.setText(offerlist.get(i).getTitle() + " : " + offerlist.get(i).getDescription());
                    tvOffer.setTextColor(color);
                    offerListLay.addView(offerView);
                }
            } else {
                offerListLay.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Log.e("AcquitionRViewAdapter", "fillDataOfferList: " + ex.getMessage());
        }
    }


    /**
     * Both branches set the disabled background and enable_item colours on name and badge. Only
     * ids other than 14 and 15 get the green tick made visible. For 14 and 15 the tick keeps
     * whatever the caller set.
     */
    public void disableOrEnableItemForNonAirtel(String acqId, AquisitionTypeViewHolder holder) {
        if (acqId.equalsIgnoreCase("14") || acqId.equalsIgnoreCase("15")) {
            holder.detailContainer.setBackground(context.getResources().getDrawable(R.drawable.promoter_acquisition_item_shape_disabled));

            holder.nameView.setTextColor(context.getResources().getColor(R.color.promoter_enable_item));
            holder.iconView.setTextColor(context.getResources().getColor(R.color.promoter_enable_item));
            holder.tickView.setTypeface(FontManager.getTypeface(context, "fonts/fontawesome-webfont.ttf"));
        } else {
            holder.detailContainer.setBackground(context.getResources().getDrawable(R.drawable.promoter_acquisition_item_shape_disabled));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.promoter_enable_item));
            holder.iconView.setTextColor(context.getResources().getColor(R.color.promoter_enable_item));
            holder.tickView.setText(context.getResources().getString(R.string.promoter_icon_check));
            holder.tickView.setTextColor(context.getResources().getColor(R.color.promoter_green_normal));
            holder.tickView.setVisibility(View.VISIBLE);
            holder.tickView.setTypeface(FontManager.getTypeface(context, "fonts/fontawesome-webfont.ttf"));
        }
    }

    @Override
    public int getItemCount() {
        // The count includes label rows, because every element of the list is one row.
        return items.size();
    }

    /**
     * Holds the views of an acquisition row. It registers itself as the row's click listener.
     */
    public class AquisitionTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final int viewType;
        public final TextView iconView;
        public final TextView nameView;
        public final TextView nameDescView;
        public final TextView blinkView;
        public final TextView tickView;
        public final LinearLayout offerListLayout;
        public final RelativeLayout detailContainer;

        public AquisitionTypeViewHolder(View itemView, int viewType) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.viewType = viewType;
            this.iconView = (TextView) itemView.findViewById(R.id.tv_icon);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
            this.nameDescView = (TextView) itemView.findViewById(R.id.tv_name_desc);
            this.blinkView = (TextView) itemView.findViewById(R.id.tv_blink);
            this.offerListLayout = (LinearLayout) itemView.findViewById(R.id.offerList);
            this.detailContainer = (RelativeLayout) itemView.findViewById(R.id.detail_container);
            this.tickView = (TextView) itemView.findViewById(R.id.tv_right_tick);
        }

        @Override
        public void onClick(View v) {

            // Always true here, since this holder is only created for the ACQUISITION type.
            if (this.viewType == ACQUISITION) {
                // The position is bounds-checked before the element is read. Rows whose id is in
                // the old checked set ignore clicks.
                if (getAdapterPosition() >= 0 && getAdapterPosition() < items.size() &&
                        ((CustomerJourneyActivity) context).getOldCheckedSet().contains(Long.toString(((AcquisitionVO) items.get(getAdapterPosition())).getAcqId()))) {
                    return;
                }
                if (mItemClickListener != null) {
                    // -1 is RecyclerView.NO_POSITION, returned when the holder no longer maps to a
                    // list position.
                    if (getAdapterPosition() != -1) {
                        // The listener receives the raw list element, an AcquisitionVO, together
                        // with its adapter position.
                        mItemClickListener.onItemClick(v, items.get(getAdapterPosition()), getAdapterPosition());
                    }
                }
            }
        }
    }

    /**
     * Holder for r-offer rows. It registers as the click listener, but its onClick does nothing,
     * so a tap on such a row has no effect.
     */
    public class ROfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout parentContainer;
        public TextView offerNameView;

        public TextView getTvOfferName() {
            return offerNameView;
        }

        public void setTvOfferName(TextView tvOfferName) {
            this.offerNameView = tvOfferName;
        }

        public TextView rechargeView;
        public TextView validityView;

        public TextView getTvRecharge() {
            return rechargeView;
        }

        public void setTvRecharge(TextView tvRecharge) {
            this.rechargeView = tvRecharge;
        }

        public TextView getTvValidity() {
            return validityView;
        }

        public void setTvValidity(TextView tvValidity) {
            this.validityView = tvValidity;
        }

        public RelativeLayout getParent() {
            return parentContainer;
        }

        public void setParent(RelativeLayout parent) {
            this.parentContainer = parent;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public int viewType;

        /**
         * Looks up the four views by id in the r-offer layout. The viewType field is stored but
         * the adapter does not read it.
         */
        public ROfferViewHolder(View itemView, int viewType) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.viewType = viewType;

            validityView =
                    (TextView) itemView.findViewById(R.id.tv_validity);

            offerNameView =
                    (TextView) itemView.findViewById(R.id.tv_offer_name);

            parentContainer =
                    (RelativeLayout) itemView.findViewById(R.id.detail_container);

            rechargeView =
                    (TextView) itemView.findViewById(R.id.tv_recharge);
        }


        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Holder for label rows. It wraps the single text view with id text1.
     */
    public class RecyclerViewSimpleTextViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public RecyclerViewSimpleTextViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.text1);
        }

        public TextView getLabel() {
            return label;
        }

        public void setLabel(TextView label) {
            this.label = label;
        }
    }

    /**
     * Only one listener is kept, and a new one replaces the old. A null listener is allowed
     * because the click handler checks for it.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }


    /**
     * The adapter stores this type raw, so item arrives as the plain list element.
     */
    public interface OnItemClickListener<E> {
        void onItemClick(View view, E item, int position);
    }

}
