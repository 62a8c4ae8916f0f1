package com.zalmevex.promotersdk.ottoevents;

import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.GraphicalViewRes;

/**
 * Graphical dashboard reply. One constructor per outcome: the parsed reply, a gateway exception response, or an
 * exception string. Only the field passed in is set; the others remain null.
 */
public class GraphicalViewEvent {

    private String exception;

    private StringVollyRequest.GatewayExceptionResponse gatewayRes;
    private GraphicalViewRes vo;

    public String getException() {
        return exception;
    }

    public StringVollyRequest.GatewayExceptionResponse getGatewayRes() {
        return gatewayRes;
    }

    public GraphicalViewRes getVo() {
        return vo;
    }

    public GraphicalViewEvent(StringVollyRequest.GatewayExceptionResponse gatewayRes) {
        this.gatewayRes = gatewayRes;
    }

    public GraphicalViewEvent(GraphicalViewRes vo) {
        this.vo = vo;
    }

    public GraphicalViewEvent(String exception) {
        this.exception = exception;
    }
}
