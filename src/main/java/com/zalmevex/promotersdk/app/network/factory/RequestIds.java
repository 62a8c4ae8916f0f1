/*
 * Integer request ids from 1 to 24 with no gaps, carried in ClientCommonVo. TypeParams maps every
 * id except ID_VALIDATE_CAMPiNG_LOCATION to the Gson type of its reply. The values must stay
 * distinct, because they serve as switch case labels there.
 */
package com.zalmevex.promotersdk.app.network.factory;

public class RequestIds {
    public static final int ID_LOGOUT=1;
    public static final int ID_GET_PROMOTER_HEIRARCHY=2;
    public static final int ID_GET_PROMOTER_ATTENDANCE_STATUS_LIST=3;
    public static final int ID_GET_TM_ACCOUNTS=4;
    public static final int ID_GET_ACCOUNTS_BY_ID=5;
    public static final int ID_GET_ACCOUNTS=6;
    public static final int ID_SUBMIT_SUCCESS=7;
    public static final int ID_SHORT_CODE_LIST=8;
    public static final int ID_DG_HALL_FAME=9;
    public final static int ID_GET_HEIRARCHY = 10;
    public static final int ID_GET_CEO_LIST=11;
    public final static int ID_GET_CHANNEL_LIST = 12;
    public final static int ID_GET_LOCATION_LIST = 13;
    public final static int ID_GET_TABULAR_LIST = 14;
    public static final int ID_GET_TRACK_RECORD =15;
    public static final int ID_BODY_SUCCESS =16;
    public static final int ID_DB_SYNC =17;
    public static final int ID_NOTI_COUNT =18;
    public static final int ID_CAMPiNG_LOCATION =19;
    /**
     * Has no case in TypeParams, so a request with this id needs its own response class in
     * ClientCommonVo.
     */
    public static final int ID_VALIDATE_CAMPiNG_LOCATION =20;
    public static final int ID_PIN_CODE_FETCH_SUCCESS =21;
    public static final int ID_PIN_CODE_UPDATE_SUCCESS =22;
    public static final int ID_PIN_CODE_APPROVE =23;
    public static final int ID_TL_PIN_CODE_NOTIFICATION_LIST =24;


}
