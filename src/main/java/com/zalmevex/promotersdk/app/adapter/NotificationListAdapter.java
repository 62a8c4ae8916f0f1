/*
 * Shows an array of PendingTaskVO in a list. Each call builds a new row holding the task's
 * message, a type label picked from its source, and the time of day at which it was created.
 */
package com.zalmevex.promotersdk.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NotificationListAdapter extends BaseAdapter {

    public final PendingTaskVO[] pendingTasks;
    public final Context context;

    public NotificationListAdapter(Context context, PendingTaskVO[] pendingTasks) {
        this.pendingTasks = pendingTasks;
        this.context = context;
    }

    @Override
    public int getCount() {
        return pendingTasks.length;
    }

    @Override
    public Object getItem(int position) {
        return pendingTasks[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call, and the incoming convertView is overwritten.
        convertView = inflater.inflate(R.layout.promoter_tm_notificaiton_list_item, null);

        TextView txtListChild = (TextView) convertView.findViewById(R.id.lblListItem);
        TextView approvalTypeTV =  (TextView)convertView.findViewById(R.id.approvalType);
        TextView dateTV=  (TextView)convertView.findViewById(R.id.dateTxt);

        // createdDate holds epoch milliseconds as text. Long.valueOf throws NumberFormatException
        // for null or non-numeric text. Only the time of day is shown, in the device's default
        // time zone.
        String dateInmillis=pendingTasks[position].getCreatedDate();
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(Long.valueOf(dateInmillis));
        String dateTime = formatter.format(date);
        dateTV.setText(dateTime);

        // A source of "ATTENDANCE", ignoring case, is labeled as attendance; any other source is
        // labeled as a profile approval request.
        if( pendingTasks[position].getSource().equalsIgnoreCase("ATTENDANCE"))
        {
            approvalTypeTV.setText("Attendance notification");
        }else
        {
            approvalTypeTV.setText("Profile approval request");
        }

        txtListChild.setText(pendingTasks[position].getTxtMsg());

        return convertView;
    }

}
