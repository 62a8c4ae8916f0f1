/*
 * Gives Gson the full generic type to parse a reply into, keyed by the request id of the generic
 * StringVollyRequest route. Each case builds Response of the body type that the receiving screens
 * expect. Ids that share a body type fall through to one return. A request added to that route
 * needs a case here; an id without one gets null.
 */
package com.zalmevex.promotersdk.app.network;

import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.BannerItem;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.CAFServerIntegrationVo;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.ConnectionTypesVO;
import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.CustomerPlanItem;
import com.zalmevex.promotersdk.app.FSEDashboard.models.DashboardResponse;
import com.zalmevex.promotersdk.app.FSEDashboard.models.HistoryResponse;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.AttendanceStatus;
import com.zalmevex.promotersdk.app.vo.CommonResponseVo;
import com.zalmevex.promotersdk.app.vo.SaleHistoryDetailsVO;
import com.zalmevex.promotersdk.app.vo.SalesHistoryResponseVO;
import com.zalmevex.promotersdk.app.vo.TabularViewRes;
import com.zalmevex.promotersdk.app.vo.UserProfileVO;
import com.zalmevex.promotersdk.app.voActivation.CustomerOrderResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Maps the StringVollyRequest ids of the generic route to the Gson type Response<body>, the body
 * being what the screens that receive the id cast it to. The ids of network.factory.RequestIds are
 * another numbering; TypeParams maps those.
 */
public class TypeTokenParam {

    /**
     * Returns null for an id without a case; StringVollyRequest then posts nothing for the reply.
     */
    public static Type getTypeToken(int requestId) {
        // Each case label must be a compile-time constant from StringVollyRequest, and two ids
        // with the same value would not compile as separate cases.
        switch (requestId) {
            case StringVollyRequest.ID_GET_PRO_ATTENDANCE_DETAIL_FOR_MONTH:
                // The anonymous subclass with empty braces is what keeps the generic argument:
                // getType reads it from the subclass's superclass signature, because type
                // arguments passed to a plain generic call are erased at runtime.
                return new TypeToken<Response<AttendanceStatus>>() {
                }.getType();
            case StringVollyRequest.ID_GET_TM_LIST_2_TRANSFER:
                // The list body is parsed as an ArrayList of UserProfileVO, so a receiver can cast
                // the body to ArrayList directly.
                return new TypeToken<Response<ArrayList<UserProfileVO>>>() {
                }.getType();
            // The body is a single string.
            case StringVollyRequest.ID_REG_AES_DELETE:
            case StringVollyRequest.ID_GET_AES_PROFILE_IMG:
            case StringVollyRequest.ID_ONLY_FSE_TRANSFER:
            case StringVollyRequest.ID_LOGOUT_USER:
            case StringVollyRequest.ID_SAVE_EXISTING_PLANS_WITH_MSISDNID:
            case StringVollyRequest.ID_ACCEPT_FSE_TM_CHNG_REQ:
            case StringVollyRequest.ID_REJECT_FSE_TM_CHNG_REQ:
            case StringVollyRequest.ID_CAF_INTEGRATION:
                // For these eight ids, Gson reads the body field as a JSON string (numbers and
                // booleans are read as text), so a body that arrives as an object or array fails
                // to parse.
                return new TypeToken<Response<String>>() {
                }.getType();
            case StringVollyRequest.ID_FSE_STATUS:
            case StringVollyRequest.ID_INSURANCE_UPDATE:
                // The body is the nested CommonResponseVo.Body, not the outer CommonResponseVo.
                return new TypeToken<Response<CommonResponseVo.Body>>() {
                }.getType();
            case StringVollyRequest.ID_COMMON_BANNERS_WITH_VIDEO:
            case StringVollyRequest.ID_ACCOUNT_BANNER_WITH_PARENTID:
                // Both banner requests share one list type, so their receivers read items of the
                // same shape.
                return new TypeToken<Response<ArrayList<BannerItem>>>() {
                }.getType();
            case StringVollyRequest.ID_FETCH_CUSTOMER_PLANS:
                return new TypeToken<Response<CustomerPlanItem>>() {
                }.getType();
            case StringVollyRequest.ID_SALES_HISTORY_DETAILS:
                return new TypeToken<Response<SaleHistoryDetailsVO>>() {
                }.getType();
            case StringVollyRequest.ID_HISTORY_LOG_LIST:
                return new TypeToken<Response<SalesHistoryResponseVO>>() {
                }.getType();
            case StringVollyRequest.ID_GET_FES_ACCOUNT_DASHBOARD:
            case StringVollyRequest.ID_GET_FES_WALKIN_DASHBOARD:
            case StringVollyRequest.ID_GET_FES_SALES_DASHBOARD:
            case StringVollyRequest.ID_GET_FES_RECO_DASHBOARD:
                // The four dashboard ids share DashboardResponse, and the four history ids below
                // share HistoryResponse; nothing here links a dashboard id to its history id.
                return new TypeToken<Response<DashboardResponse>>() {
                }.getType();
            case StringVollyRequest.ID_GET_FES_ACCOUNT_DASHBOARD_HISTORY:
            case StringVollyRequest.ID_GET_FES_WALKIN_DASHBOARD_HISTORY:
            case StringVollyRequest.ID_GET_FES_SALES_DASHBOARD_HISTORY:
            case StringVollyRequest.ID_GET_FES_RECO_DASHBOARD_HISTORY:
                return new TypeToken<Response<HistoryResponse>>() {
                }.getType();
            // ID_CAF_INTEGRATION above maps to a String body, while this separate id maps to
            // CAFServerIntegrationVo.
            case StringVollyRequest.ID_METHOD_CAF_SERVER_INTEGRATION:
                return new TypeToken<Response<CAFServerIntegrationVo>>() {
                }.getType();
            case StringVollyRequest.ID_METHOD_FETCH_CONNECTION_TYPES:
                return new TypeToken<Response<ArrayList<ConnectionTypesVO>>>() {
                }.getType();
            case StringVollyRequest.ID_GRAPHICAL_VIEW_AES:
                // The element type is the nested TabularViewRes.TabularItems, so the body is a
                // list of items rather than a TabularViewRes.
                return new TypeToken<Response<ArrayList<TabularViewRes.TabularItems>>>() {
                }.getType();
            case StringVollyRequest.ID_GET_ORDER_STATUS:
                return new TypeToken<Response<CustomerOrderResponse>>() {
                }.getType();
            default:
                // No exception is thrown for an unknown id; the caller decides what a null type
                // means.
                return null;
        }
    }
}
