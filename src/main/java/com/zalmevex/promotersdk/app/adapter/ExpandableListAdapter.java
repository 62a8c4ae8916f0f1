/*
 * Supplies the rows of an AnimatedExpandableListView: groups are the DrawerItemsVO entries passed
 * to setData, and children come from each entry's child list. Each group row gets an icon-font
 * image, a label, and an arrow. Two label names get special handling, and the arrow's glyph
 * follows the expanded state and is hidden when the item has no children. Child rows are recycled
 * through a ChildHolder kept in the view tag. setData must run before the list asks for counts,
 * because parentList starts null and getGroupCount reads it directly. Group and child ids are
 * simply their positions.
 */
package com.zalmevex.promotersdk.app.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.FontManager;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.vo.DrawerItemsVO;
import com.zalmevex.promotersdk.customviews.AnimatedExpandableListView;

import java.util.List;

public class ExpandableListAdapter extends
        AnimatedExpandableListView.AnimatedExpandableListAdapter {
    public final String TAG = "ExpandableListAdapter";
    public final Context context;

    private LayoutInflater inflater;

    /**
     * Held by reference, so a later change to the caller's list shows up the next time the rows
     * are bound.
     */
    private List<DrawerItemsVO> parentList;

    public ExpandableListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the reference and does not notify observers itself.
     */
    public void setData(List<DrawerItemsVO> parentList) {
        this.parentList = parentList;
    }

    @Override
    public int getGroupCount()
    {
        return this.parentList.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent)
    {
        // Any exception in here is caught, and the method returns whatever convertView holds at
        // that point: the caller's view if inflation had not happened yet, otherwise the new row
        // as far as it was bound.
        try
        {
            final DrawerItemsVO groupItem = getGroup(groupPosition);

           final GroupHolder holder;

            holder = new GroupHolder();

                // A new row is inflated on every call, and the incoming convertView is
                // overwritten, so group rows are not recycled.
                convertView = inflater.inflate(R.layout.promoter_layout_nav_drawer_row, parent,
                        false);

                holder.labeltaskName = (TextView) convertView
                        .findViewById(R.id.tv_task_name);

                holder.btnExpandList = (TextView) convertView
                        .findViewById(R.id.img_expand_list);

                holder.img = (TextView) convertView
                        .findViewById(R.id.img);

                // The parent image is a text glyph, and it only draws as an icon with the Font
                // Awesome typeface set just below.
                holder.img.setText(groupItem.getParentImage());

                holder.img.setTypeface(FontManager.getTypeface(
                        context,
                        "fonts/fontawesome-webfont.ttf"));

                // Matched ignoring case, so a name such as "4g demo" is replaced by a fixed anchor
                // label; LinkMovementMethod makes that anchor tappable.
                if (groupItem.getParentName().equalsIgnoreCase("4G Demo"))
                 {
                     holder.labeltaskName.setText(Html.fromHtml("<a href=" + "http://retail.example/4g/"+">" + " 4G Demo "));
                     holder.labeltaskName.setMovementMethod(LinkMovementMethod.getInstance());
                }
          else
             {

                 String htmlString = groupItem.getParentName();

                 // An "Open Network" name is rebuilt as a spannable whose span range 0..1
                 // underlines only the first character.
                 if (htmlString.equalsIgnoreCase("Open Network") ) {
                     SpannableString spannable = new SpannableString(
                             "Open Network");
                     spannable.setSpan(new NotificationCompat.BigTextStyle(),
                             0, 1, 0);
                     spannable.setSpan(new UnderlineSpan(), 0, 1, 0);

                     holder.labeltaskName.setText(spannable);
                 }
                 else
                 {
                     holder.labeltaskName.setText(htmlString);
                 }
            }

            boolean Available = groupItem.isChildAvailable();



            // The arrow points down while the group is expanded and right while collapsed; both
            // strings are glyphs in the icon font.
            if (isExpanded)
            {

                    holder.btnExpandList.setText(context.getString(R.string.promoter_icon_down_arrow));
            }
            else
            {
                    holder.btnExpandList.setText(context.getString(R.string.promoter_icon_right_arrow));
            }

            holder.btnExpandList.setTypeface(FontManager.getTypeface(
                    context,
                    "fonts/fontawesome-webfont.ttf"));

            // hide the arrow icon when the group has no children

            if (!groupItem.isChildAvailable())
            {
                // With no children, the arrow is removed from the layout and made non-focusable,
                // so it takes neither space nor focus in the row; its click listener only writes a
                // debug log.
                holder.btnExpandList.setFocusable(false);
                holder.btnExpandList.setFocusableInTouchMode(false);
                holder.btnExpandList.setVisibility(View.GONE);
                holder.btnExpandList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.logD(TAG,
                                "Expand Button Clicked at ");
                    }
                });
            }
        }catch(Exception e){}

        return convertView;
    }

    @Override
    public View getRealChildView(final int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup paretn)
    {
        final ChildHolder childHolder;

        try {

            DrawerItemsVO.DrawerChildItemsVo childItem = getChild(groupPosition,
                    childPosition);

            // A holder is built and stored in the tag only for a newly inflated view; a recycled
            // convertView already carries its ChildHolder, so the findViewById lookup runs once
            // per view.
            if (convertView == null) {
                childHolder = new ChildHolder();

                convertView = inflater.inflate(R.layout.promoter_layout_child_view, paretn,
                        false);

                childHolder.childLabel = (TextView) convertView
                        .findViewById(R.id.tv_task_name);

                convertView.setTag(childHolder);

            } else {

                childHolder = (ChildHolder) convertView.getTag();
            }

            childHolder.childLabel.setText(childItem.getChildName());

            // The plain name set just above is replaced with the same fixed link label used for
            // groups when the child's name equals "4G Demo", ignoring case.
            if (childItem.getChildName().equalsIgnoreCase("4G Demo"))
            {
                childHolder.childLabel.setText(Html.fromHtml("<a href=" + "http://retail.example/4g/"+">" + " 4G Demo "));
                childHolder.childLabel.setMovementMethod(LinkMovementMethod.getInstance());

            }

        } catch (Exception e) {
        }

        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        int count;
        try {
            // A null child list, or a null entry, throws a NullPointerException that is caught
            // here and reported as zero children; an index out of range still throws.
            count = this.parentList.get(groupPosition).getChildList().size();
        } catch (NullPointerException e) {
            LogUtils.logE(TAG,
                    "No child found for this item");
            count = 0;
        }
        return count;
    }

    @Override
    public DrawerItemsVO.DrawerChildItemsVo getChild(int groupPosition,
                                                     int childPosition) {
        // Expects a non-null child list and valid indexes; getRealChildView catches any failure
        // from here.
        return this.parentList.get(groupPosition).getChildList()
                .get(childPosition);
    }

    @Override
    public DrawerItemsVO getGroup(int groupPosition) {
        return this.parentList.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        // The id is the position within the group, so the same id appears in every group.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }


    /**
     * Stored in a child row's tag by getRealChildView so the row can be reused.
     */
    public static class ChildHolder {
        public TextView childimg;
        public TextView childLabel;
    }

    /**
     * Created anew on each getGroupView call and not attached to the row.
     */
    public static class GroupHolder {
        public TextView img;
        public TextView labeltaskName;
        public TextView btnExpandList;
    }


}
