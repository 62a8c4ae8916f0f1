/*
 * Gson type token for DetailViewAttendanceVO; subclassing TypeToken keeps the type argument
 * readable when Gson parses at runtime.
 */
package com.zalmevex.promotersdk.app.fragments;

import com.zalmevex.promotersdk.app.vo.DetailViewAttendanceVO;
import com.google.gson.reflect.TypeToken;

class DGAttendaceDayOutFragment$3 extends TypeToken<DetailViewAttendanceVO> {
    public DGAttendaceDayOutFragment$3() {
    }
}
