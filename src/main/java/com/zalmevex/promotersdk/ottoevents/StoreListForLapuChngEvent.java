/*
 * Holds one result: a ListVo, a gateway error response, or an error string. Only the field passed
 * to the constructor is assigned, and the other two stay null.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.ListVo;

public class StoreListForLapuChngEvent {
    private ListVo listVo;

    /**
     * This field is package-private, unlike the other two, so classes in the same package can read
     * it without the getter.
     */
    StringVollyRequest.GatewayExceptionResponse gatewayResponse;


    private String exception;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public StoreListForLapuChngEvent(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse=gatewayResponse;
    }

    public ListVo getListVo() {
        return listVo;
    }

    public StoreListForLapuChngEvent(ListVo listVo) {
        this.listVo = listVo;
    }



    public StoreListForLapuChngEvent(String exception) {
        this.exception=exception;
    }
}
