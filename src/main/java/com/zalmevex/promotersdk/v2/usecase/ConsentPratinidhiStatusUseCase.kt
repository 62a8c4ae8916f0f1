/*
 * Queries the consent status: run forwards a Param wrapping a CPFRequestVO to the main repository
 * and returns its Observable of CPFStatusResponseDisplay unchanged.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.app.vo.CPFRequestVO
import com.zalmevex.promotersdk.v2.displaymodel.CPFStatusResponseDisplay
import com.zalmevex.promotersdk.v2.repository.MainRepository
import io.reactivex.Observable

class ConsentPratinidhiStatusUseCase(private val repository: MainRepository) : UseCase<CPFStatusResponseDisplay, ConsentPratinidhiStatusUseCase.Param>(){
    override fun run(params: Param): Observable<CPFStatusResponseDisplay> {
        return repository.getConsentPratinidhiStatus(params)
    }

    /**
     * Carries the same CPFRequestVO payload as ConsentPratinidhiUpdateUseCase; only the repository
     * call differs.
     */
    data class Param(val cPFRequestVO: CPFRequestVO)

}
