/*
 * Pairs a PendingTaskVO with one of three transfer results: a FSETransferAcrossTm, a FSETransferVo
 * or a ResponseView. Each constructor takes the entry plus one result, so the entry is set in
 * every case while the two other result fields stay null.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.vo.FSETransferAcrossTm;
import com.zalmevex.promotersdk.app.vo.FSETransferVo;
import com.zalmevex.promotersdk.app.vo.PendingTaskVO;
import com.zalmevex.promotersdk.app.vo.ResponseView;

public class TransferPromoterEventToActivity {
    private PendingTaskVO Entry;
    FSETransferAcrossTm fseTransferAcrossTm;
    FSETransferVo fseTransferResponse;
    ResponseView response;

    public TransferPromoterEventToActivity(FSETransferAcrossTm fseTransferAcrossTm, PendingTaskVO entry) {
        this.fseTransferAcrossTm = fseTransferAcrossTm;
        this.Entry = entry;
    }

    public PendingTaskVO getEntry() {
        return Entry;
    }

    public FSETransferAcrossTm getFseTransferAcrossTm() {
        return fseTransferAcrossTm;
    }

    public FSETransferVo getFseTransferResponse() {
        return fseTransferResponse;
    }

    public ResponseView getResponse() {
        return response;
    }

    /**
     * Second result shape; getFseTransferAcrossTm and getResponse return null for an event built
     * here.
     */
    public TransferPromoterEventToActivity(FSETransferVo fseTransferResponse, PendingTaskVO entry) {
        this.fseTransferResponse = fseTransferResponse;
        this.Entry = entry;
    }
    public TransferPromoterEventToActivity(ResponseView response, PendingTaskVO entry) {
        this.response = response;
        this.Entry = entry;
    }
}
