/*
 * Carries a ListVo, a gateway error response, or an error string, one per instance. Each
 * constructor fills only its own field, so a receiver finds the outcome by which getter returns
 * non-null.
 */
package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.ListVo;

public class StoreListEvent {

    private ListVo listVo;

    StringVollyRequest.GatewayExceptionResponse gatewayResponse;


    private String exception;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayResponse() {
        return gatewayResponse;
    }

    public StoreListEvent(StringVollyRequest.GatewayExceptionResponse gatewayResponse) {
        this.gatewayResponse=gatewayResponse;
    }

    public ListVo getListVo() {
        return listVo;
    }

    public StoreListEvent(ListVo listVo) {
        this.listVo = listVo;
    }



    /**
     * An uncast null argument here is ambiguous and will not compile.
     */
    public StoreListEvent(String exception) {
        this.exception=exception;
    }
}
