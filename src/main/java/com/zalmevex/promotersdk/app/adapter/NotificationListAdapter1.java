/*
 * Adapts a list of pending tasks to list rows. Each getView call inflates a fresh row, colours its
 * background by read or completion state, formats the creation date, picks an approval-type label
 * from the task source and the user type, and highlights part of the message text. The task list,
 * user type and read-state flag are fixed at construction. searchString can be changed later
 * through setSearchString and only affects rows built after that. Positions double as item IDs.
 */
package com.zalmevex.promotersdk.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NotificationListAdapter1  extends BaseAdapter {
    private final String USER_EDIT_PROFILE;
    private Context ctx;
    /**
     * When true, the background follows isAlreadyRead; when false, it follows isCompleted. In both
     * cases true gives white and false gives the notification blue.
     */
    public final boolean showReadState;
    private ArrayList<PendingTaskVO> mPendingTask;
    private String mUserType;
    /**
     * Phrase highlighted in blue. It takes priority over the search highlight, so a message
     * containing both gets only the blue span.
     */
    private String change = "Change Request";
    /**
     * Starts empty, and every string contains the empty string. Until a non-empty value is set,
     * messages without the change phrase get a zero-length red span at position 0 instead of
     * reaching the plain-text branch.
     */
    private String searchString = "";


    public NotificationListAdapter1(Context ctx, ArrayList<PendingTaskVO> pendingTaskList, String userType, boolean showReadState) {

        this.USER_EDIT_PROFILE = "USER_EDIT_PROFILE";
        this.mPendingTask = pendingTaskList;
        this.ctx = ctx;
        this.mUserType = userType;
        this.showReadState = showReadState;
    }


    @Override
    public int getCount() {
        return mPendingTask.size();
    }

    @Override
    public Object getItem(int i) {
        return mPendingTask.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is returned as the ID, so IDs are not stable when the list changes.
        return i;
    }

    public String getSearchString() {
        return searchString;
    }

    /**
     * Only rows built after this call use the new value; the list must be refreshed for visible
     * rows to change.
     */
    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater mInflater = (LayoutInflater)
                ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = mInflater.inflate(R.layout.promoter_tm_notificaiton_list_item, null);
        PendingTaskVO pendingTask = mPendingTask.get(i);
        if (showReadState) {
            if (pendingTask.isAlreadyRead())
                vi.setBackgroundColor(ctx.getResources().getColor(R.color.promoter_white));
            else
                vi.setBackgroundColor(ctx.getResources().getColor(R.color.promoter_notification_blue));
        } else {
            if (mPendingTask.get(i).isCompleted())
                vi.setBackgroundColor(ctx.getResources().getColor(R.color.promoter_white));
            else
                vi.setBackgroundColor(ctx.getResources().getColor(R.color.promoter_notification_blue));
        }
        TextView tv = (TextView) vi.findViewById(R.id.lblListItem);

        TextView approvalType = (TextView) vi.findViewById(R.id.approvalType);
        TextView tvDate = (TextView) vi.findViewById(R.id.dateTxt);
        String createdDate = mPendingTask.get(i).getCreatedDate();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(("dd/MM/yyyy"));
        // createdDate is read as epoch milliseconds when it is a plain number, otherwise it is parsed
        // with the Date(String) constructor. It is shown as two-digit day, two-digit month and four-digit year,
        // separated by slashes.
        Date created;
        try {
            created = new Date(Long.parseLong(createdDate));
        } catch (NumberFormatException e) {
            created = new Date(createdDate);
        }
        tvDate.setText(simpleDateFormat.format(created));

        // Sources are compared case-insensitively. A source matching none of the branches leaves
        // approvalType unset by this method.
        if (mPendingTask.get(i).getSource().equalsIgnoreCase("ATTENDANCE")) {
            // For ATTENDANCE the label depends on the user type: "7" gets the account visit label,
            // "4" or "16" gets the attendance approval label, and any other type gets no label.
            if (mUserType.equalsIgnoreCase("7"))
                approvalType.setText(ctx.getResources().getString(R.string.promoter_label_account_visit_detail));
            else if (mUserType.equalsIgnoreCase("4") || mUserType.equalsIgnoreCase("16"))
                approvalType.setText(ctx.getResources().getString(R.string.promoter_label_attndnc_aprvl));
        } else if (mPendingTask.get(i).getSource().equalsIgnoreCase("REGISTRATION")) {
            approvalType.setText(ctx.getResources().getString(R.string.promoter_label_prfl_aprvl));
        } else if (mPendingTask.get(i).getSource().equalsIgnoreCase("TRANSFER")) {
            approvalType.setText(ctx.getResources().getString(R.string.promoter_label_trnsfr_aprvl));
        } else if (mPendingTask.get(i).getSource().equalsIgnoreCase(USER_EDIT_PROFILE)) {
            approvalType.setText(ctx.getResources().getString(R.string.promoter_label_edit_profile_aprvl));
        } else if (mPendingTask.get(i).getSource().equalsIgnoreCase("STORE_PROFILE")) {
            approvalType.setText(ctx.getResources().getString(R.string.promoter_label_store_profile_aprvl));
        } else if (mPendingTask.get(i).getSource().equalsIgnoreCase("MAP_VIEW")) {
            approvalType.setText(ctx.getResources().getString(R.string.promoter_label_activity_view));
        }
        String msg = mPendingTask.get(i).getTxtMsg();
        if (msg.contains(change)) {
            // Only the first occurrence is coloured. For example, "Change Request for Change
            // Request" is spanned from character 0 to 14.
            int startPos = msg.indexOf(change);
            int endPos = startPos + change.length();
            Spannable spanText = Spannable.Factory.getInstance().newSpannable(msg);
            spanText.setSpan(new ForegroundColorSpan(Color.BLUE), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spanText, TextView.BufferType.SPANNABLE);
        } else if (msg.contains(searchString)) {
            // Same first-occurrence span, in red, covering searchString.length() characters from
            // indexOf.
            int startPos = msg.indexOf(searchString);
            int endPos = startPos + searchString.length();
            Spannable spanText = Spannable.Factory.getInstance().newSpannable(msg);
            spanText.setSpan(new ForegroundColorSpan(Color.RED), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spanText, TextView.BufferType.SPANNABLE);
        } else
            tv.setText(mPendingTask.get(i).getTxtMsg());
        return vi;
    }

}
