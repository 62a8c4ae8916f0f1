/*
 * Turns a single id into the JSON body of a KPI request, and separately holds four hierarchy nodes
 * behind plain getters and setters. The static request builder does not read or change any of the
 * instance fields.
 */
package com.zalmevex.promotersdk.app.tmAbove.Utility;

import com.zalmevex.promotersdk.app.tmAbove.vo.HeirarchyVo;
import com.zalmevex.promotersdk.app.vo.TMKpiRequestVO;
import com.google.gson.Gson;

public class HeirarchyUtility {
    public HeirarchyVo ceo;
    public HeirarchyVo tm;
    public HeirarchyVo zbm;
    public HeirarchyVo zsm;


    /**
     * The one id argument fills either the user ID or the location ID, and the other is set to
     * empty. requestType is matched ignoring case, so "USERID" also takes the user branch, and a
     * null requestType throws NullPointerException. Gson then serializes the filled object to a
     * JSON string.
     */
    public static String getRequestId(String userId, String requestType) {
        TMKpiRequestVO mTmKpiVo = new TMKpiRequestVO();
        if (requestType.equalsIgnoreCase("userId")) {
            mTmKpiVo.setLocationID("");
            mTmKpiVo.setUserID(userId);
        } else {
            mTmKpiVo.setLocationID(userId);
            mTmKpiVo.setUserID("");
        }
        Gson gson = new Gson();
        return gson.toJson(mTmKpiVo);
    }

    public HeirarchyVo getCeo() {
        return ceo;
    }

    public HeirarchyVo getTm() {
        return tm;
    }

    public HeirarchyVo getZbm() {
        return zbm;
    }

    public HeirarchyVo getZsm() {
        return zsm;
    }

    public void setCeo(HeirarchyVo ceo) {
        this.ceo = ceo;
    }

    public void setTm(HeirarchyVo tm) {
        this.tm = tm;
    }

    public void setZbm(HeirarchyVo zbm) {
        this.zbm = zbm;
    }

    public void setZsm(HeirarchyVo zsm) {
        this.zsm = zsm;
    }
}
