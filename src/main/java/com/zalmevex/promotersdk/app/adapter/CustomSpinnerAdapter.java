/*
 * Spinner adapter that shows the day of each DGTrackBatchVo in the list. getView and
 * getDropDownView both go through createItemView, so the closed spinner and its dropdown rows look
 * the same. The raw list goes to ArrayAdapter and is also kept as a typed list, so each element
 * must be a DGTrackBatchVo for the cast in createItemView to hold.
 */
package com.zalmevex.promotersdk.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.vo.DGTrackBatchVo;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<String>{
    private final LayoutInflater mInflater;
    private final Context mContext;
    private final List<DGTrackBatchVo> items;

    public CustomSpinnerAdapter(final Context context, final List objects) {
        // Resource 0 is passed because the base class never builds views here; both view methods
        // are overridden to use createItemView.
        super(context, 0, objects);

        mContext = context;
        mInflater = LayoutInflater.from(context);
        items = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }


    private View createItemView(final int position, final View convertView, final ViewGroup parent){
        // Inflates a fresh row on every call, ignoring convertView, so no recycled row can carry
        // old text.
        final View view = mInflater.inflate(R.layout.promoter_layout_item_history_log_detail, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.tv_name);
        textView.setText(items.get(position).getDay());
        return view;
    }
}
