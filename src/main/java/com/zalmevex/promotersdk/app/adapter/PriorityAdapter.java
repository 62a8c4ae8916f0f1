/*
 * Binds a list of offers as a numbered priority list in a RecyclerView. onCreateViewHolder
 * inflates one row layout and keeps its two text views and its background drawable.
 * onBindViewHolder fills them from the OffersItem at that position. The number shown is the
 * position plus one, and each non-null row gets a red background. The adapter keeps the list it
 * was given and reads its size on each getItemCount.
 */
package com.zalmevex.promotersdk.app.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.vo.OffersItem;

import java.util.List;

/**
 * Adapter class to display the
 * Priority list.
 */
public class PriorityAdapter extends RecyclerView.Adapter {
    private static final String TAG = PriorityAdapter.class.getSimpleName();

    private final List<OffersItem> dataSet;

    public PriorityAdapter(final List<OffersItem> data, final Context context) {
        dataSet = data;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        //Initialising variables
        final OffersItem at_item = dataSet.get(position);
        // A null entry leaves the holder's views as they were.
        if (at_item != null) {
            final PriorityViewHolder cb_holder = (PriorityViewHolder) holder;
            String priorityLevel = at_item.getPriority_header();
            String priorityDescription = at_item.getPriority_description();

            // If the 'priorityLevel' or the 'priorityDescription' string is empty,
            // initialise it to "None" for the purpose of display
            if (TextUtils.isEmpty(priorityLevel))
                priorityLevel = "None";
            // A null or empty description shows as "None", since TextUtils.isEmpty covers both.
            if (TextUtils.isEmpty(priorityDescription))
                priorityDescription = "None";

            // Numbering is 1-based from the adapter position: position 0 shows "1" and position 4
            // shows "5".
            cb_holder.priorityView.setText(String.valueOf(1 + (position)));
            cb_holder.descriptionView.setText(priorityDescription);

            // Initialise the colour of the background of priority Item as red.
            int colour = 0xFFFF0000;
            cb_holder.notesBackground.setColor(colour);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context mContext;

        mContext = parent.getContext();

        // Inflate the custom layout
        View contactView = LayoutInflater.from(mContext).inflate(R.layout.promoter_list_item_priority, parent, false);

        // Return a new holder instance
        return new PriorityViewHolder(contactView);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }



    public class PriorityViewHolder extends RecyclerView.ViewHolder {

        public final TextView priorityView, descriptionView;
        public final GradientDrawable notesBackground;


        public PriorityViewHolder(View itemView) {
            super(itemView);

            View view = itemView;
            // Stores the TextViews as a member variable for access in your ViewHolder
            priorityView = view.findViewById(R.id.tv_priority);
            descriptionView = view.findViewById(R.id.tv_priority_desc);

            RelativeLayout priorLayout = view.findViewById(R.id.prior_notes);
            // The background of prior_notes must be a GradientDrawable, otherwise this cast throws
            // ClassCastException when the holder is created.
            notesBackground = (GradientDrawable) priorLayout.getBackground();
        }


    }
}
