package com.zalmevex.promotersdk.customviews;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.ExpandableHistoryLogAdapter;
import com.zalmevex.promotersdk.app.vo.HistoryLogVO;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The sales history list as HistoryLogFragment sets it up: one group per acquisition date,
 * whose MSISDN rows show when the group expands and go when it collapses.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimatedExpandableListViewTest {

    @Test
    public void expandedGroupShowsItsNumbersAndCollapseHidesThem() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.OrangeTheme);
        View view = activity.getLayoutInflater().inflate(R.layout.promoter_fragment_history_log, null);
        AnimatedExpandableListView list = view.findViewById(R.id.lvExp);
        List<HistoryLogVO> data = new Gson().fromJson(
                "[{\"acqDate\":\"01-05-2024\",\"msisdnData\":[\"9000000001\"]},"
                        + "{\"acqDate\":\"02-05-2024\",\"msisdnData\":[\"9000000002\",\"9000000003\"]}]",
                new TypeToken<List<HistoryLogVO>>() { }.getType());
        ExpandableHistoryLogAdapter adapter = new ExpandableHistoryLogAdapter(activity);
        adapter.setData(data);
        list.setAdapter(adapter);

        assertEquals(2, list.getAdapter().getCount());
        list.expandGroup(1);
        assertEquals(4, list.getAdapter().getCount());
        View child = list.getAdapter().getView(3, null, list);
        assertEquals("9000000003", ((TextView) child.findViewById(R.id.tv_msisdn)).getText().toString());
        list.collapseGroup(1);
        assertEquals(2, list.getAdapter().getCount());
    }
}
