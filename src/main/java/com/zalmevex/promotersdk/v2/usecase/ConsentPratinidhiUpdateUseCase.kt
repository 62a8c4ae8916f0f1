/*
 * Updates the consent status: run forwards its Param to the main repository's update call and
 * returns the Observable of CPFUpdateResponseDisplay unchanged.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.app.vo.CPFRequestVO
import com.zalmevex.promotersdk.v2.displaymodel.CPFUpdateResponseDisplay
import com.zalmevex.promotersdk.v2.repository.MainRepository
import io.reactivex.Observable

class ConsentPratinidhiUpdateUseCase(private val repository :MainRepository ): UseCase<CPFUpdateResponseDisplay,ConsentPratinidhiUpdateUseCase.Param>() {
    /**
     * Status reads go through ConsentPratinidhiStatusUseCase; this path calls
     * updateConsentPratinidhiStatus instead.
     */
    override fun run(params: Param): Observable<CPFUpdateResponseDisplay> {
        return repository.updateConsentPratinidhiStatus(params)
    }

    data class Param(val cPFRequestVO: CPFRequestVO)

}
