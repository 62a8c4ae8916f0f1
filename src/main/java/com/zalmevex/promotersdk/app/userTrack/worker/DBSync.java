/*
 * Sends collected location-track data to the save-user-track service and passes the outcome to a
 * caller-supplied callback. A single shared instance does the work. syncUserTrack first builds a
 * JSON POST request through GatewayConstants, then hands it to FactoryMain together with a
 * listener that forwards errors and successes to the callback.
 */
package com.zalmevex.promotersdk.app.userTrack.worker;

import android.content.Context;

import com.android.volley.Request;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.location_tracking.DataSyncUtil;
import com.zalmevex.promotersdk.app.location_tracking.TrackRequestData;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.network.factory.RequestIds;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.userTrack.vo.SaveUserTrackResponseBody;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.sdk.PromoterSdk;

public class DBSync {
    private  static final String TAG=DBSync.class.getSimpleName();
    private static DBSync dbSyn=null;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static DBSync getInstance(){
        if (dbSyn == null)
            dbSyn = new DBSync();
        return dbSyn;
    }

    /**
     * The request always reads the verification token from the SDK application instance rather
     * than from the passed context. tokenValue is passed through as a separate argument, and
     * ID_DB_SYNC tags the request.
     */
    public void syncUserTrack(final Context context, TrackRequestData locationDataList , String
            tokenValue, final DataSyncUtil.ResponseCallback callback) {
        ClientCommonVo commonVo = GatewayConstants.getLocationRequest(context, PayloadType.BODY,
                Request.Method.POST, "application/json",
                locationDataList, PreferenceManager.getVerificationToken(PromoterSdk.getPromoterApplicationInstance()),
                tokenValue, SaveUserTrackResponseBody.class,
                "/locationService/track/saveUserTrack",
                RequestIds.ID_DB_SYNC);
        try {
            FactoryMain.getInstance().request(new OnResponse() {
                @Override
                public void onError(Object errorMsg) {
                    callback.onFailed(errorMsg);
                }

                @Override
                public void onSuccess(Object successResult) {
                    callback.onSuccess(successResult);
                }

                // Token-invalid notices are ignored here, so in that case the callback gets
                // neither onSuccess nor onFailed.
                @Override
                public void onTokenInvalid(boolean status, String msg) {

                }
            }, commonVo);

        } catch (Exception e) {

        }
    }
}
