package com.zalmevex.promotersdk.v2.repository.impl

import com.zalmevex.promotersdk.app.vo.PerformanceDashVO
import com.zalmevex.promotersdk.v2.base.BaseMapFunction
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.displaymodel.PerformanceDetailDisplay
import com.zalmevex.promotersdk.v2.repository.PerformanceRepository
import com.zalmevex.promotersdk.v2.usecase.PerformanceUseCase

import io.reactivex.Observable

/**
 * This is the implementation of performance similar product repository
 * Implement method to fetch performance details
 * Call the observable using
 * [com.zalmevex.promotersdk.v2.api.api.PerformanceAPI] and
 *[com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule] to fetch the performance details from network
 * return the display model after business logic mapping from Model
 *
 * @param[updateNetworkModule] is used to fetch update network api for response object
 */
class PerformanceRepositoryImp(private val updateNetworkModule: UpdateNetworkModule) :
    PerformanceRepository {

    /**
     * Call fetch its implementation to make network call with observable
     *
     * @return PerformanceDetailDisplay
     */
    override fun getPerformanceList(params: PerformanceUseCase.Param): Observable<PerformanceDetailDisplay> =
        updateNetworkModule
            .providePerformanceAPI(updateNetworkModule.provideRetrofit())
            .getPerformanceList(params.performanceDashRequestVO)
            .map(object : BaseMapFunction<PerformanceDashVO, PerformanceDetailDisplay>(
                PerformanceDetailDisplay()
            ) {})


}
