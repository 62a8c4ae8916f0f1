/*
 * Fills a RecyclerView with one row per CalDayVO, putting each day's value into the tv_day text of
 * a promoter_row_calendar_week layout. The adapter keeps the list reference it was given, so later
 * changes to that list show once the adapter is notified.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities.calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.v2.feature.cp_activities.model.CalDayVO;

import java.util.List;

public class CalendarWeekAdapter extends RecyclerView.Adapter<CalendarWeekAdapter.VH> {

    private List<CalDayVO> calMetaList;

    public CalendarWeekAdapter(final List<CalDayVO> calMetaList) {
        this.calMetaList = calMetaList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than failing when the RecyclerView asks for the
        // count.
        return calMetaList == null ? 0 : calMetaList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, final int position) {
        final CalDayVO calDayVO = calMetaList.get(position);
        holder.dayText.setText(calDayVO.getDay());
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promoter_row_calendar_week, parent, false);
        return new VH(view);
    }

    /**
     * The text view is looked up once per holder and reused each time the row is bound.
     */
    public class VH extends RecyclerView.ViewHolder {

        public final TextView dayText;

        public VH(@NonNull final View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.tv_day);
        }
    }
}
