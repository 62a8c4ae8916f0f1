/*
 * Shows accounts as groups and their locations as children, narrowed by search text. The
 * constructor copies accountsList into filteredList, and every getter reads filteredList, so
 * filterData can rebuild what is shown without touching the source list. filterData then notifies
 * observers so the list redraws. Group rows show the account name, a check glyph, and an expand
 * sign, with glyph and color following the expanded state; child rows show a circle glyph before
 * the location name.
 */
package com.zalmevex.promotersdk.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.FontManager;
import com.zalmevex.promotersdk.app.vo.AccountsLocationVo;
import com.zalmevex.promotersdk.app.vo.LocationDetailsVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FseTransferExpandableListAdapter extends BaseExpandableListAdapter {

    private Context _context;
    public List<AccountsLocationVo> accountsList;
    /**
     * Raw list holding the AccountsLocationVo groups now shown; the getters cast entries back to
     * that type.
     */
    public ArrayList filteredList;

    public FseTransferExpandableListAdapter(Context context, List<String> listDataHeader,
                                            HashMap<String, List<String>> listChildData) {
        this._context = context;


    }

    public FseTransferExpandableListAdapter(Context context, List<AccountsLocationVo> AccountsList) {
        this._context = context;
        this.accountsList = AccountsList;
        // Copying, rather than sharing accountsList, keeps filterData's clear() from emptying the
        // source list.
        this.filteredList = new ArrayList();
        filteredList.addAll(accountsList);
    }

    public void  filterData(String searchText){

        // The query and both compared names are lower-cased, which makes the match
        // case-insensitive.
        String queryText = searchText.toLowerCase();

        filteredList.clear();

        // An empty query restores every account with all its locations.
        if (queryText.isEmpty()){
            filteredList.addAll(accountsList);
        } else{
             for(AccountsLocationVo accountsLoc : accountsList){

                 ArrayList<LocationDetailsVO> dumpList = accountsLoc.getLocationList();

                 ArrayList<LocationDetailsVO> filteredSubList = new ArrayList();

                 for(LocationDetailsVO item : dumpList){

                     // A matching account name lets every location pass, so the whole account
                     // stays; otherwise only matching locations are kept. For example, the query
                     // "hub" over account "East" with locations "Hub 1" and "Depot" yields an
                     // "East" group holding only "Hub 1".
                     if((item.getLocationName().toLowerCase().contains(queryText)) || (accountsLoc.getAccountName().toLowerCase().contains(queryText))){
                         filteredSubList.add(item);
                     }

                 }

                 // An account with no surviving location is dropped from the result.
                 if(filteredSubList.size() > 0){
                     // A new group object carries the reduced list, so the source account's
                     // location list is left unchanged.
                     AccountsLocationVo filteredAccount =  new AccountsLocationVo(accountsLoc.getAccountName(), filteredSubList);
                     filteredList.add(filteredAccount);
                 }

             }
        }

        // Makes the list re-read the group and child counts from the rebuilt filteredList.
        notifyDataSetChanged();

    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {

        // Positions index the filtered list, not accountsList.
        ArrayList<LocationDetailsVO> childDto = ((AccountsLocationVo) this.filteredList.get(groupPosition)).
                getLocationList();

        return childDto.get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final LocationDetailsVO childText = (LocationDetailsVO) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.promoter_layout_fse_trnsfr_list_item, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListItem);

        // The circle glyph, a space, then the location name; the typeface set below is what makes
        // the glyph draw as an icon.
        txtListChild.setText(_context.getResources().getString(R.string.promoter_cirle) + " "  + childText.getLocationName());


        txtListChild.setTypeface(FontManager.getTypeface(_context,"fonts/fontawesome-webfont.ttf"));

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {


        AccountsLocationVo child = (AccountsLocationVo) filteredList.get(groupPosition);

        ArrayList<LocationDetailsVO> childDto = child.getLocationList();

        return childDto.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return  filteredList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return filteredList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        AccountsLocationVo accountLoc = (AccountsLocationVo) getGroup(groupPosition);

        String headerTitle = accountLoc.getAccountName();
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.promoter_layout_fse_trnsfr_list_group, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);

        TextView checkBox = (TextView) convertView
                .findViewById(R.id.check_box);

        checkBox.setText(_context.getString(R.string.promoter_check_box));

        lblListHeader.setText(headerTitle);

        TextView imageView = (TextView) convertView.findViewById(R.id.expand_sign);
        // Expanded groups get the expand glyph and a green check; collapsed groups get the
        // collapse glyph and a gray check.
        if (isExpanded) {
            imageView.setText(_context.getString(R.string.promoter_expand));
            checkBox.setTextColor(_context.getResources().getColor(R.color.promoter_green_normal));
        } else {
            imageView.setText(_context.getString(R.string.promoter_collapse));
            checkBox.setTextColor(_context.getResources().getColor(R.color.promoter_light_gray));
        }



        imageView.setTypeface(FontManager.getTypeface(_context,"fonts/fontawesome-webfont.ttf"));
        checkBox.setTypeface(FontManager.getTypeface(_context,"fonts/fontawesome-webfont.ttf"));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
