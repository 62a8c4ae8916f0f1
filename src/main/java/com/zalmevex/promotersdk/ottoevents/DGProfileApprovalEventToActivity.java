package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.vo.DGProfileApprovalVo;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;

/**
 * Asks the activity to open a registration approval: the detail reply and its pending task.
 */
public class DGProfileApprovalEventToActivity {
    private final DGProfileApprovalVo response;
    private final PendingTaskVO entry;

    public DGProfileApprovalEventToActivity(DGProfileApprovalVo response, PendingTaskVO entry) {
        this.response = response;
        this.entry = entry;
    }

    public DGProfileApprovalVo getResponse() {
        return response;
    }

    public PendingTaskVO getEntry() {
        return entry;
    }
}
