/*
 * Uploads a file for a user as a multipart POST through the shared Volley queue and reports the
 * outcome as a CreateProfileEvent on the event bus. call() builds the request from the URL, user
 * id and file given to the constructor. One listener object handles both success and failure. A
 * reply is parsed into a ResponseView, and a failure becomes a ResponseView with code "-1", so
 * subscribers get the same event type either way. call() returns once the request is queued, and
 * the result arrives later on the listener.
 */
package com.zalmevex.promotersdk.app.task;

import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.network.BaseVolleyResponseListener;
import com.zalmevex.promotersdk.app.network.VolleyErrorHelper;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.ResponseView;
import com.zalmevex.promotersdk.ottoevents.CreateProfileEvent;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.concurrent.Callable;

public class CreateProfileRequestTask implements Callable<Void> {
    private final static String TAG = CreateProfileRequestTask.class.getSimpleName();
    File mFile;
    private String mPwd;
    private String userId;
    private String mGcmId;
    private String mRequestUrl;
    /**
     * Passed twice in call(), as both the success listener and the error listener of the multipart
     * request.
     */
    private BaseVolleyResponseListener<String> mBaseVolleyResponseListener = new BaseVolleyResponseListener<String>() {

        @Override
        public void onErrorResponse(VolleyError error) {
            ResponseView loginVO = new ResponseView();
            // Code "-1" with the helper's readable message lets subscribers treat a network
            // failure through the same ResponseView they get from a server reply.
            loginVO.setCode("-1");
            loginVO.setDescription(VolleyErrorHelper.getMessage(error));

            BusProvider.getInstance().post(new CreateProfileEvent(loginVO));
        }

        @Override
        public void onResponse(String jsonString) {

           // Gson throws on a body that is not valid JSON, and in that case no event is posted.
           ResponseView responseView = new Gson().fromJson(jsonString, new TypeToken<ResponseView>() {
            }.getType());

            BusProvider.getInstance().post(new CreateProfileEvent(responseView));
        }
    };

    public CreateProfileRequestTask(String requestUrl, String userId,  File file) {
        this.mRequestUrl = requestUrl;
        this.userId=userId;
        this.mFile=file;
    }

    @Override
    public Void call() {
        // The descriptor names the fixed action string with empty token and user fields, while the
        // real URL goes to MultipartRequest on the next line.
        ClientCommonVo clientCommonVo = GatewayConstants.getRequest(PayloadType.MULTIPART, Request.Method.POST, "application/json", null, "", "", null, "uploadUserDPImage", 0);
        Request<String> requestusingMultipart = new MultipartRequest(mRequestUrl, mBaseVolleyResponseListener, mBaseVolleyResponseListener,userId, mFile, clientCommonVo);
        // Replaces Volley's default retry policy with the shared long one before the request is
        // queued.
        requestusingMultipart.setRetryPolicy(VolleySingleton.getLongRetryPolicy());
        VolleySingleton.getInstance().getRequestQueue().add(requestusingMultipart);

        return null;
    }

}
