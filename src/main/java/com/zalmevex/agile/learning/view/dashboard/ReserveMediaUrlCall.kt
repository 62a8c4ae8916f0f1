/*
 * Sends a FileData body to the reserveMediaUrl endpoint and returns the raw Retrofit Response
 * carrying a FilePath.
 */
package com.zalmevex.agile.learning.view.dashboard

import com.zalmevex.agile.learning.models.profile.FileData
import com.zalmevex.agile.learning.models.profile.FilePath

import retrofit2.Response

suspend fun DashboardRepository.reserveMediaUrlCall(body: FileData):Response<FilePath>

{
    return apiService.apiService.reserveMediaUrl(body)
}
