/*
 * Bus event carrying either a StockInVo result or an error message; the other field stays null.
 */
package com.zalmevex.promotersdk.app.task;

import com.zalmevex.promotersdk.app.vo.StockInVo;

public class StockInEvent {


    StockInVo vo;
    private String errorMsg;


    public String getErrorMsg() {
        return errorMsg;
    }

    public StockInVo getVo() {
        return vo;
    }

    public StockInEvent(StockInVo response) {
        vo = response;
    }

    public StockInEvent(String msg) {
        this.errorMsg = msg;
    }

}
