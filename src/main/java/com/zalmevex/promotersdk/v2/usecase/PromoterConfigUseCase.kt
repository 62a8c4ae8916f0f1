/*
 * Fetches promoter configuration from the app repository. It needs no input, so its parameter type
 * is Unit and run ignores the value it is given.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.v2.displaymodel.AppDetailDisplay
import com.zalmevex.promotersdk.v2.repository.AppRepository

import io.reactivex.Observable

class PromoterConfigUseCase(private val repository: AppRepository) :
    UseCase<AppDetailDisplay, Unit>() {

    override fun run(params: Unit): Observable<AppDetailDisplay>{
        return repository.getPromoterConfigDetails()
    }
}
