/*
 * Passes the caller's map unchanged to getAllModule and returns the raw Retrofit Response of
 * ModuleData, with no status check.
 */
package com.zalmevex.agile.learning.view.dashboard

import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import java.util.ArrayList
import retrofit2.Response

suspend fun DashboardRepository.fetchAllModule(map: Map<String, Int>):
        Response<BaseResponse<ArrayList<ModuleData>>> {
    return apiService.apiService.getAllModule(map)
}
