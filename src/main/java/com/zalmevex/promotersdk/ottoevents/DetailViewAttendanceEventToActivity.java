package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.vo.DetailViewAttendanceVO;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;

/**
 * Asks the activity to open an attendance approval: the detail reply and its pending task, the
 * header to show (null for the default) and whether the approval can still be acted on.
 */
public class DetailViewAttendanceEventToActivity {
    private final DetailViewAttendanceVO response;
    private final PendingTaskVO entry;
    private String headerText;
    private boolean actionable;

    public DetailViewAttendanceEventToActivity(DetailViewAttendanceVO response, PendingTaskVO entry) {
        this.response = response;
        this.entry = entry;
    }

    public DetailViewAttendanceVO getResponse() {
        return response;
    }

    public PendingTaskVO getEntry() {
        return entry;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public boolean isActionable() {
        return actionable;
    }

    public void setActionable(boolean actionable) {
        this.actionable = actionable;
    }
}
