/*
 * Reports a banner click: run passes the Param holding a BannerClickRequest to the home repository
 * and returns its Observable, typed as AppDetailDisplay.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.app.vo.BannerClickRequest
import com.zalmevex.promotersdk.v2.displaymodel.AppDetailDisplay
import com.zalmevex.promotersdk.v2.repository.HomeRepository
import io.reactivex.Observable

class ClickBannerClickUserCase(private val repository: HomeRepository) : UseCase<AppDetailDisplay, ClickBannerClickUserCase.Param>(){
    /**
     * Emits whatever clickBannerDump emits; nothing is mapped here.
     */
    override fun run(params: Param): Observable<AppDetailDisplay> {
        return repository.clickBannerDump(params)
    }

    data class Param(val bannerClickRequest : BannerClickRequest)
}
