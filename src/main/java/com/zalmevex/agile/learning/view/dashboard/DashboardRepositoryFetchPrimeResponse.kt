/*
 * Extension on DashboardRepository that fetches prime content, passing the URL parameters straight
 * to getPrime and returning the raw Retrofit response unwrapped.
 */
package com.zalmevex.agile.learning.view.dashboard

import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import retrofit2.Response

/**
 * Response for Prime Content is being fetched
 */
internal suspend fun DashboardRepository.fetchPrimeResponse(urlParams: Map<String, Int>): Response<BaseResponse<java.util.ArrayList<ModuleData>>> {

    return apiService.apiService.getPrime(urlParams)

}
