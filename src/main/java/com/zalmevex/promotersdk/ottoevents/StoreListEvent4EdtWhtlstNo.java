/*
 * Carries a ListVo, a gateway error response, or an error string. Each of the three constructors
 * sets one field and leaves the others null, and there is no no-argument constructor, so every
 * instance comes from one of them.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.ListVo;

public class StoreListEvent4EdtWhtlstNo {
    private ListVo listVo;

    StringVollyRequest.GatewayExceptionResponse gatewayResponse;

    private String exception;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public StoreListEvent4EdtWhtlstNo(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse = gatewayResponse;
    }

    public ListVo getListVo() {
        return listVo;
    }

    public StoreListEvent4EdtWhtlstNo(ListVo listVo) {
        this.listVo = listVo;
    }



    public StoreListEvent4EdtWhtlstNo(String exception) {
        this.exception=exception;
    }
}
