package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.ListVo;

/**
 * Store list for the LAPU number change. One constructor per outcome: the parsed reply, a gateway exception response, or an
 * exception string. Only the field passed in is set; the others remain null.
 */
public class LapuListForLapuChngEvent {

    private String exception;

    private StringVollyRequest.GatewayExceptionResponse gatewayRes;
    private ListVo vo;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayRes() {
        return gatewayRes;
    }

    public ListVo getVo() {
        return vo;
    }

    public LapuListForLapuChngEvent(StringVollyRequest.GatewayExceptionResponse gatewayRes) {
        this.gatewayRes = gatewayRes;
    }

    public LapuListForLapuChngEvent(ListVo vo) {
        this.vo = vo;
    }

    public LapuListForLapuChngEvent(String exception) {
        this.exception = exception;
    }
}
