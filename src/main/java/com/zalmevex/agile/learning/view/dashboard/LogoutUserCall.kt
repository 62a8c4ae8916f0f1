/*
 * Sends the logout request and returns the raw Retrofit Response; the caller must check its status
 * and body.
 */
package com.zalmevex.agile.learning.view.dashboard

import com.zalmevex.agile.learning.models.common.TokenBaseResponse
import com.zalmevex.agile.learning.view.notification.ResponceTokenId

import retrofit2.Response

suspend fun DashboardRepository.logoutUserCall():Response<TokenBaseResponse<ResponceTokenId>>

{
    return apiService.apiService.logoutUser()
}
