/*
 * Gives Gson the full generic type to parse a reply into, keyed by the request id from RequestIds.
 * Each case builds an anonymous TypeToken subclass so the generic arguments survive erasure, then
 * takes its Type. Every type is Response wrapping the body type, most often an ArrayList of a
 * value class. VollyRequest uses this only when ClientCommonVo has no response class.
 */
package com.zalmevex.promotersdk.app.network.factory;

import com.zalmevex.promotersdk.app.admin.CEORequestVO;
import com.zalmevex.promotersdk.app.network.Response;
import com.zalmevex.promotersdk.app.userTrack.vo.SaveUserTrackResponseBody;
import com.zalmevex.promotersdk.app.vo.AESChannelPartnerVO;
import com.zalmevex.promotersdk.app.vo.AccountsLocationVo;
import com.zalmevex.promotersdk.app.vo.AttendenceStatusVo;
import com.zalmevex.promotersdk.app.vo.CommonResponseWithBodyVo;
import com.zalmevex.promotersdk.app.vo.DGHallOfFame;
import com.zalmevex.promotersdk.app.vo.DGTrackBatchVo;
import com.zalmevex.promotersdk.app.vo.LocationDetailsVO;
import com.zalmevex.promotersdk.app.vo.LocationVO;
import com.zalmevex.promotersdk.app.vo.PincodeNotificationListVO;
import com.zalmevex.promotersdk.app.vo.ShortCodeVo;
import com.zalmevex.promotersdk.app.vo.SuccessCommonBody;
import com.zalmevex.promotersdk.app.vo.TabularViewRes;
import com.zalmevex.promotersdk.app.vo.UpperHierarchyVO;
import com.zalmevex.promotersdk.v2.model.CampingLocationBody;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TypeParams {


    /**
     * Builds a new TypeToken and Type on every call; nothing is cached, and the switch needs each
     * id to be a compile-time constant.
     */
    public static Type getTypeToken(int requestId) {
        Type typeToken = null;
        switch (requestId) {
            // Ids 2 and 10 map to the same type, a list of UpperHierarchyVO.
            case RequestIds.ID_GET_PROMOTER_HEIRARCHY:
                typeToken = new TypeToken<Response<ArrayList<UpperHierarchyVO>>>() {
                }.getType();
                break;
            case RequestIds.ID_GET_PROMOTER_ATTENDANCE_STATUS_LIST:
                // The body is a List of the nested AttendenceStatusVo.AttendenceStatusListItem
                // type, not of AttendenceStatusVo itself.
                typeToken = new TypeToken<Response<List<AttendenceStatusVo.AttendenceStatusListItem>>>() {
                }.getType();

                break;
            case RequestIds.ID_GET_TM_ACCOUNTS:
                typeToken = new TypeToken<Response<ArrayList<AccountsLocationVo>>>() {
                }.getType();
                break;

            case RequestIds.ID_GET_ACCOUNTS_BY_ID:
                // The id 5 body is a list of plain strings, not value objects.
                typeToken = new TypeToken<Response<ArrayList<String>>>() {
                }.getType();
                break;
            case RequestIds.ID_GET_ACCOUNTS:
                typeToken = new TypeToken<Response<ArrayList<LocationVO>>>() {
                }.getType();
                break;
            // Ids 7, 1 and 23 all expect a bare String body.
            case RequestIds.ID_SUBMIT_SUCCESS:
                typeToken = new TypeToken<Response<String>>() {
                }.getType();
                break;
            case RequestIds.ID_SHORT_CODE_LIST:
                typeToken = new TypeToken<Response<ArrayList<ShortCodeVo>>>() {
                }.getType();
                break;
            case RequestIds.ID_DG_HALL_FAME:
                typeToken = new TypeToken<Response<ArrayList<DGHallOfFame>>>() {
                }.getType();
                break;
            case RequestIds.ID_GET_HEIRARCHY:
                typeToken = new TypeToken<Response<ArrayList<UpperHierarchyVO>>>() {
                }.getType();
                break;
            case RequestIds.ID_GET_CEO_LIST:
                typeToken = new TypeToken<Response<ArrayList<CEORequestVO>>>() {
                }.getType();
                break;
            case RequestIds.ID_GET_CHANNEL_LIST:
                typeToken = new TypeToken<Response<ArrayList<AESChannelPartnerVO>>>(){}.getType();
                break;
            case RequestIds.ID_GET_LOCATION_LIST:
                typeToken = new TypeToken<Response<ArrayList<LocationDetailsVO>>>(){}.getType();
                break;
            case RequestIds.ID_GET_TABULAR_LIST:
                // The body is a list of the nested TabularViewRes.TabularItems type.
                typeToken = new TypeToken<Response<ArrayList<TabularViewRes.TabularItems>>>(){}.getType();
                break;
            case RequestIds.ID_LOGOUT:
                typeToken = new TypeToken<Response<String>>() {
                }.getType();
                break;
            case RequestIds.ID_GET_TRACK_RECORD:
                typeToken = new TypeToken<Response<ArrayList<DGTrackBatchVo>>>() {
                }.getType();
                break;
            // The id 16 body is a single SuccessCommonBody, not a list.
            case RequestIds.ID_BODY_SUCCESS:
                typeToken = new TypeToken<Response<SuccessCommonBody>>() {
                }.getType();
                break;
            // The id 17 body is a single SaveUserTrackResponseBody.
            case RequestIds.ID_DB_SYNC:
                typeToken = new TypeToken<Response<SaveUserTrackResponseBody>>() {
                }.getType();
                break;
            // The id 18 body is read as a map, so a body with keys "a" and "b" holding 3 and 5
            // gives a HashMap of those two integer counts.
            case RequestIds.ID_NOTI_COUNT:
                typeToken = new TypeToken<Response<HashMap<String ,Integer>>>() {
                }.getType();
                break;
            // The id 19 body is a list of CampingLocationBody from the v2 model package.
            case RequestIds.ID_CAMPiNG_LOCATION:
                typeToken = new TypeToken<Response<ArrayList<CampingLocationBody>>>() {}.getType();
                break;
           // Ids 21 and 22 share the nested CommonResponseWithBodyVo.Body type.
           case RequestIds.ID_PIN_CODE_FETCH_SUCCESS:
                typeToken = new TypeToken<Response<CommonResponseWithBodyVo.Body>>() {}.getType();
                break;
            case RequestIds.ID_PIN_CODE_UPDATE_SUCCESS:
                typeToken = new TypeToken<Response<CommonResponseWithBodyVo.Body>>() {}.getType();
                break;
            case RequestIds.ID_PIN_CODE_APPROVE:
                typeToken = new TypeToken<Response<String>>() {
                }.getType();
                  break;
            // The id 24 body is a single PincodeNotificationListVO object, not an ArrayList.
            case RequestIds.ID_TL_PIN_CODE_NOTIFICATION_LIST:
                typeToken = new TypeToken<Response<PincodeNotificationListVO>>() {
                }.getType();
                break;


            // Any id without a case, including 20, yields null, so callers sending it must supply
            // a response class instead.
            default:
                typeToken = null;
        }
        return typeToken;
    }
}
