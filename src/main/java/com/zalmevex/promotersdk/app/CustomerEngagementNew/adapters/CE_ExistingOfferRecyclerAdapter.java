/*
 * Lists recommended offers for an existing customer, each row with a header, an optional HTML
 * description and a checkbox. At bind time a row's checked state comes from the shared static
 * position set ExistingCustomerFragment.set. Checkbox clicks are passed, with the offer and its
 * position, to the listener given to setOnItemClickListener. The adapter never writes to that set,
 * so a row rebound after scrolling shows whatever the set holds for its position.
 */
package com.zalmevex.promotersdk.app.CustomerEngagementNew.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.CustomerEngagementNew.ExistingCustomerFragment;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.CustomerPlanItem;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.RecyclerViewAdapter;

import java.util.List;

public class CE_ExistingOfferRecyclerAdapter extends RecyclerView.Adapter<CE_ExistingOfferRecyclerAdapter.ViewHolder> {

    /**
     * Stays null until setOnItemClickListener is called, and until then clicks are not forwarded.
     */
    private RecyclerViewAdapter.OnItemClickListener mItemClickListener;
    public final List<CustomerPlanItem.RecoOffers> offers;

    public CE_ExistingOfferRecyclerAdapter(List<CustomerPlanItem.RecoOffers> items, Context context) {
        this.offers = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.promoter_existing_customer_row_item, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvOfferHeader.setText(offers.get(position).getOffer());
        // Visibility is set in both branches because holders are recycled: a row reused from an
        // item with a description would otherwise keep the old state.
        if (TextUtils.isEmpty(offers.get(position).getDescription())) {
			holder.tvOfferValue.setVisibility(View.GONE);
		} else {
			holder.tvOfferValue.setVisibility(View.VISIBLE);
		}
        // A null description is replaced by an empty string before HTML parsing, so the TextView
        // gets empty text rather than a null source.
        holder.tvOfferValue.setText(Html.fromHtml(TextUtils.isEmpty(offers.get(position).getDescription()) ? "" : offers.get(position).getDescription()));

        // The checked state is reset on both paths, so a recycled row never keeps a tick from
        // another position.
        if (ExistingCustomerFragment.set.contains(position)) {
            holder.chkOffer.setChecked(true);
        } else {
            holder.chkOffer.setChecked(false);
        }
    }

    public void setOnItemClickListener(RecyclerViewAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView tvOfferHeader;
        public TextView tvOfferValue;
        public CheckBox chkOffer;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            tvOfferHeader = itemView.findViewById(R.id.tv_offer_header);
            tvOfferValue = itemView.findViewById(R.id.tv_offer_value);
            chkOffer = itemView.findViewById(R.id.chk_offer);

            // Only the checkbox gets this handler, so row taps outside it do nothing.
            chkOffer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The checkbox toggles itself on click, so toggle() runs only for some other view
            // wired to this handler.
            if (v.getId() != R.id.chk_offer) {
                chkOffer.toggle();
            }

            // getPosition() gives the holder's current position, which indexes the offer passed
            // along with it to the listener.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, offers.get(getPosition()), getPosition());
            }
        }
    }
}
