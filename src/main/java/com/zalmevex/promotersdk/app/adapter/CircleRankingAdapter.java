/*
 * Shows each DGHallOfFame item as a card with a heading, a subheading, a nested list of top
 * circles and one current rank label and value. The constructor copies the given list, so later
 * changes to the caller's list are not seen. Each ScoreHolder builds its own nested RecyclerView
 * with a vertical layout manager and a RecyclerViewAdapter in DG_RANKS mode. bindScoreHolder fills
 * the text and pushes the item's top circle list into that nested adapter through setData.
 */
package com.zalmevex.promotersdk.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.vo.DGHallOfFame;
import com.zalmevex.promotersdk.customviews.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public ArrayList items;
    public Context context;

    /**
     * Copying into a new ArrayList separates the adapter from the caller's list; a null list makes
     * the ArrayList constructor throw NullPointerException.
     */
    public CircleRankingAdapter(Context context, List dgPocList) {
        this.items = new ArrayList(dgPocList);
        this.context = context;

    }

    /**
     * Leaves items and context null; items must be assigned through the public field before
     * getItemCount runs, and holders then build their layout manager with whatever context holds.
     */
    public CircleRankingAdapter() {
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.promoter_item_dg_circle_ranking,
                viewGroup, false);

        return new ScoreHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ScoreHolder accountantHolder = (ScoreHolder) viewHolder;
        bindScoreHolder(accountantHolder, position, accountantHolder.getItemViewType());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void bindScoreHolder(ScoreHolder scoreHolder, int position, int type) {
        DGHallOfFame item = (DGHallOfFame) items.get(position);

        // Empty or null headings fall back to fixed labels, so every card shows a title.
        if (TextUtils.isEmpty(item.getHeading())) {
            scoreHolder.header.setText("TOP CIRCLES");
        } else {
            scoreHolder.header.setText(item.getHeading());
        }
        if (TextUtils.isEmpty(item.getSubHeading())) {
            scoreHolder.subHeader.setText("Bundles Productivity");
        } else {
            scoreHolder.subHeader.setText(item.getSubHeading());
        }
        scoreHolder.rankAdapter.setData(item.getTopCircleList());

        // Cleared first so that a card with no rank map, or no "Circle Rank" entry, shows blanks
        // rather than a recycled holder's earlier values.
        scoreHolder.currentLabel.setText("");
        scoreHolder.currentValue.setText("");
        HashMap<String, HashMap<String, String>> rankMap = item.getRankMapMonthWise();
        if(rankMap!=null){
            HashMap<String, String> currentMonthMap = rankMap.get("Circle Rank");
            if(currentMonthMap!=null){
                // Each entry overwrites the last, so only the final entry visited stays on screen;
                // a map {"Rank": "3"} shows label Rank and value 3, and with several entries the
                // HashMap's iteration order decides which one is shown.
                for (Map.Entry<String, String> entry : currentMonthMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    scoreHolder.currentLabel.setText(key);
                    scoreHolder.currentValue.setText(value);
                }
            }
        }
    }


    /**
     * Non-static so it can pass the outer adapter's context to the nested layout manager and
     * adapter it creates for each card.
     */
    public class ScoreHolder extends RecyclerViewAdapter.ViewHolder {
        public final CustomTextView header, subHeader;public final RecyclerViewAdapter rankAdapter;
        public final CustomTextView currentLabel,currentValue;
        public ScoreHolder(View itemView, int type) {
            super(itemView);
            subHeader = (CustomTextView) itemView.findViewById(R.id.tv_sub_header);
            header = (CustomTextView) itemView.findViewById(R.id.tv_header);
            RecyclerView rankView=itemView.findViewById(R.id.rv_dg_rank);
            // The rank list is made visible whenever a holder is created, whatever the layout's
            // default visibility.
            rankView.setVisibility(View.VISIBLE);
            currentLabel = (CustomTextView) itemView.findViewById(R.id.tv_current_label);
            currentValue = (CustomTextView) itemView.findViewById(R.id.tv_current_value);

            rankView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
            rankAdapter=new RecyclerViewAdapter(context, RecyclerViewAdapter.DG_RANKS);
            rankView.setAdapter(rankAdapter);
        }
    }

}
