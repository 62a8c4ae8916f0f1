/*
 * Expandable history log list: each group is a HistoryLogVO showing its acquisition date, and its
 * children are its MSISDN strings. The list comes from AnimatedExpandableListView, so child counts
 * and views are given through getRealChildrenCount and getRealChildView. setData must be called
 * before the list asks for groups, since getGroupCount and getGroup read parentList directly.
 * Group and child rows reuse convertView and keep their looked-up text views in a tag holder, and
 * the arrow text is drawn with a FontAwesome typeface loaded through FontManager.
 */
package com.zalmevex.promotersdk.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.FontManager;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.vo.HistoryLogVO;
import com.zalmevex.promotersdk.customviews.AnimatedExpandableListView;

import java.util.List;

public class ExpandableHistoryLogAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    public final String TAG = "ExpandableListAdapter";
    public final Context context;
    private LayoutInflater inflater;
    /**
     * Null until setData is called; the caller's list is stored by reference, not copied.
     */
    private List<HistoryLogVO> parentList;

    public ExpandableHistoryLogAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        int count = 0;
        // A null parentList or a null MSISDN list ends in a caught NullPointerException and a
        // count of 0, so such a group expands with no children; a bad groupPosition is not caught.
        try {
            count = this.parentList.get(groupPosition).getMsisdnData().size();
        } catch (NullPointerException e) {
            LogUtils.logE(TAG, "No child found for this item");
        }

        return count;
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {

        // Every MSISDN entry must be a String for this return to hold.
        return this.parentList.get(groupPosition).getMsisdnData().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // IDs are just positions, so hasStableIds reports false and an ID stays tied to the same
        // row only while the list does not shift.
        return childPosition;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
        // Any exception while binding is swallowed; the method then returns convertView as it
        // stands, which is null if the failure came before inflation.
        try {
            final String children = getChild(groupPosition, childPosition);
            ChildHolder holder;
            // A null convertView means a new row: inflate it and store the looked-up views in a
            // tag holder; otherwise reuse that holder and skip the lookups.
            if (convertView == null) {
                holder = new ChildHolder();
                convertView = inflater.inflate(
                        R.layout.promoter_layout_history_log_child_view, parent,
                        false);
                holder.childLabel = (TextView) convertView
                        .findViewById(R.id.tv_msisdn);
                holder.btnExpandList = (TextView) convertView
                        .findViewById(R.id.img_expand_list);
                convertView.setTag(holder);
            } else {

                holder = (ChildHolder) convertView.getTag();
            }
            holder.childLabel.setText(children);
            // Child rows always show the right arrow; only group rows switch arrows with their
            // expanded state.
            holder.btnExpandList.setText(context.getString(R.string.promoter_icon_right_arrow));
            holder.btnExpandList.setTypeface(FontManager.getTypeface(context, "fonts/fontawesome-webfont.ttf"));
        } catch (Exception e) {

        }
        return convertView;
    }

    @Override
    public HistoryLogVO getGroup(int groupPosition) {
        // Logs the group count on every call; parentList must already be set, or this throws
        // NullPointerException.
        LogUtils.logD(TAG, "  getGroup " + parentList.size());
        return this.parentList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Like the child IDs, group IDs are positions, so hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        try {
            HistoryLogVO item = getGroup(groupPosition);
            GroupHolder holder;
            if (convertView == null) {
                holder = new GroupHolder();
                convertView = inflater.inflate(
                        R.layout.promoter_layout_history_log_parent, parent,
                        false);
                holder.labeltaskName = (TextView) convertView
                        .findViewById(R.id.tv_date);
                holder.btnExpandList = (TextView) convertView
                        .findViewById(R.id.img_expand_list);
                convertView.setTag(holder);
            } else {
                holder = (GroupHolder) convertView.getTag();
            }
            holder.labeltaskName.setText(item.getAcqDate());
            // The arrow follows isExpanded each bind, so a recycled group row never keeps the
            // arrow from its last group.
            if (isExpanded) {
                holder.btnExpandList.setText(context.getString(R.string.promoter_icon_down_arrow));
            } else {
                holder.btnExpandList.setText(context.getString(R.string.promoter_icon_right_arrow));
            }
            holder.btnExpandList.setTypeface(FontManager.getTypeface(context, "fonts/fontawesome-webfont.ttf"));

        } catch (Exception e) {

        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Every child row can be selected, whatever its group or position.
     */
    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    /**
     * Only swaps the reference; nothing here refreshes the list, so the caller must trigger a
     * redraw after new data.
     */
    public void setData(List<HistoryLogVO> list) {
        this.parentList = list;
    }


    /**
     * Caches a child row's MSISDN label and arrow view in the row's tag.
     */
    public static class ChildHolder {
        public TextView childLabel;
        public TextView btnExpandList;
    }


    /**
     * Caches a group row's date label and arrow view in the row's tag.
     */
    public static class GroupHolder {
        public TextView labeltaskName;
        public TextView btnExpandList;
    }
}
