/*
 * Backs a two-level expandable drawer list from a list of DrawerItemsVO, where each entry is a
 * group row and its child list supplies the nested rows. Group and child rows are inflated once,
 * reused through convertView, and refilled each time from the item at the given position. Group
 * rows show a bold title, an icon glyph and an expand arrow drawn with an icon font. Child rows
 * show a name and an optional badge count. IDs are plain positions, so the list is declared as
 * having unstable IDs.
 */
package com.zalmevex.promotersdk.app.navigationDrawer;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.FontManager;
import com.zalmevex.promotersdk.app.vo.DrawerItemsVO;

import java.util.List;

public class NavigationExpandListAdapter extends BaseExpandableListAdapter {

    /**
     * The hosting activity reads this same list by group position in its click handlers; the
     * adapter only reads it and never edits it.
     */
    public final List<DrawerItemsVO> drawerItems;
    private Context _context;

    public NavigationExpandListAdapter(Context context,
                                       List<DrawerItemsVO> drawerItems) {
        this._context = context;
        this.drawerItems = drawerItems;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Children come back as Object, and getChildView casts them to DrawerChildItemsVo, so
        // every child list must hold that type.
        return drawerItems.get(groupPosition).getChildList().get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The position doubles as the ID, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        DrawerItemsVO.DrawerChildItemsVo menu = (DrawerItemsVO.DrawerChildItemsVo) getChild(groupPosition, childPosition);

        // A row is inflated only when no recycled one is offered; a reused row already holds the
        // three text views looked up below.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.promoter_test_list_item, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.lblListHeader);

        TextView imageView = (TextView) convertView
                .findViewById(R.id.header_image);
        TextView count = (TextView) convertView
                .findViewById(R.id.tv_count);

        txtListChild.setText(menu.getChildName());

        // Child rows clear the icon text, so a recycled row shows no leftover glyph.
        imageView.setText("");
        // A count of 0 hides the badge, while 3 shows it as "3"; the text is still set while the
        // badge is hidden.
        count.setVisibility((menu.getCount() == 0) ? View.GONE : View.VISIBLE);
        count.setText("" + menu.getCount());

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int size = 0;
        // Any failure here, such as a group whose child list is null, yields 0 children instead of
        // an exception, so that group draws with no rows.
        try {
            size = drawerItems.get(groupPosition).getChildList().size();
        } catch (Exception e) {

        }
        return size;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return drawerItems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return drawerItems.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        DrawerItemsVO group = (DrawerItemsVO) getGroup(groupPosition);
        String headerTitle = group.getParentName();
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.promoter_test_list_group, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        TextView imageView = (TextView) convertView
                .findViewById(R.id.header_image);
        TextView expand_arrow = (TextView) convertView
                .findViewById(R.id.expand_arrow);
        // Passing null keeps the view's default font family and only applies bold.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);

        imageView.setText(group.getParentImage());
        // The parent image string is drawn as a glyph by the icon font that FontManager loads from
        // the app assets.
        imageView.setTypeface(FontManager
                .getTypeface(
                        _context,
                        "fonts/fontawesome-webfont.ttf"));


        // A group without children gets no arrow. Otherwise the arrow points down when the group
        // is expanded and right when it is collapsed, and it is redrawn whenever the list rebinds
        // the row.
        if (!group.isChildAvailable()) {
            expand_arrow.setText("");

        } else {
            if (isExpanded) {

                expand_arrow.setText(_context.getString(R.string.promoter_icon_down_arrow));
            } else {
                expand_arrow.setText(_context.getString(R.string.promoter_icon_right_arrow));
            }
        }

        expand_arrow.setTypeface(FontManager
                .getTypeface(
                        _context,
                        "fonts/fontawesome-webfont.ttf"));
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
