/*
 * Shows AcquisitionVO items as groups and the entries of each item's getChild() list as children
 * of a plain ExpandableListView, using one title layout for both kinds of row. Child text is the
 * child's toString(). Every time a group row is bound, the adapter asks the list view to expand
 * that group, so the list view passed to the constructor must be the one this adapter fills.
 * Positions serve as ids.
 */
package com.zalmevex.promotersdk.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.vo.AcquisitionVO;

import java.util.List;

public class ExpandableTopupAdapter  extends BaseExpandableListAdapter{

    private Context mContext;
    private List<AcquisitionVO> mListDataHeader; // header titles
    /**
     * Used only by getGroupView to expand each group as its row is drawn.
     */
    public final ExpandableListView expandableListView;

    public ExpandableTopupAdapter(Context context, List<AcquisitionVO> listDataHeader, ExpandableListView  expandableListView) {
        this.mContext = context;
        this.mListDataHeader = listDataHeader;
        this.expandableListView = expandableListView;


    }


    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Throws on a null child list or a bad index; getChildrenCount instead returns 0 for
        // these.
        return this.mListDataHeader.get(groupPosition).getChild().get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {


        // A recycled convertView is reused. A new one is inflated with a null parent, so layout
        // attributes on the layout's root element are not applied.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.promoter_expandable_topup_title, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.tv_menu1);

        // Shows the child's toString(), so the child type decides the text.
        txtListChild.setText(mListDataHeader.get(groupPosition).getChild().get(childPosition).toString());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Any exception, for example a null child list, counts as zero children.
        try{
            return this.mListDataHeader.get(groupPosition).getChild().size();

        }catch (Exception e){
            return 0;
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.mListDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        this.mListDataHeader.size();
        return this.mListDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        AcquisitionVO acquisitionType = (AcquisitionVO) getGroup(groupPosition);

        String headerTitle = acquisitionType.getAcquisitionName();
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.promoter_expandable_topup_title, null);
        }

        // Expands the group on every bind, so a collapse is reversed whenever this row is bound
        // again.
        expandableListView.expandGroup(groupPosition);


        TextView viewHolder = (TextView) convertView.findViewById(R.id.tv_menu1);

        viewHolder.setText(headerTitle);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which change when the list changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
