package com.zalmevex.promotersdk.app;

import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayRequestModel;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.sdk.PromoterSdk;
import com.android.volley.Request;

import java.util.concurrent.ExecutorService;

/**
 * Sends a gateway envelope (consumeAPI: the target endpoint, its method and params) to the gateway
 * URL through StringVollyRequest on the given executor; the reply reaches the screens on the bus,
 * tagged with the request id.
 */
public class ApiRequestHelper {

    public static void sendRequest(String gatewayUrl, GatewayRequestModel envelope, int requestId, ExecutorService executor) {
        ClientCommonVo request = new ClientCommonVo<>();
        request.setPayloadType(PayloadType.BODY);
        request.setRequestMethodType(Request.Method.POST);
        request.setContentType("application/json");
        request.setRequestModel(envelope);
        request.setEndPointUrl(gatewayUrl);
        request.setToken(envelope.getTokenID() == null ? "" : envelope.getTokenID());
        request.setUserIdentifier(envelope.getUserIdentifier());
        request.setSignature(PreferenceManager.getAppHashCode(PromoterSdk.getPromoterApplicationInstance()));
        request.setRequestId(requestId);
        executor.submit(new StringVollyRequest(request, requestId));
    }
}
