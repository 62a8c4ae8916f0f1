/*
 * Saves partner ("mitra") data. It passes a MitraAppResponseBean, inside Param, to
 * CustomerJourneyRepository.saveMitraData and exposes the GenericDisplay stream that call returns.
 */
package com.zalmevex.promotersdk.v2.usecase

import com.zalmevex.promotersdk.app.vo.MitraAppResponseBean
import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.repository.CustomerJourneyRepository

import io.reactivex.Observable

class SaveMitraDataUseCase(private val repository: CustomerJourneyRepository) :
    UseCase<GenericDisplay, SaveMitraDataUseCase.Param>() {

    /**
     * Passes the whole Param on unchanged and returns the repository's Observable without
     * transforming it.
     */
    override fun run(params: Param): Observable<GenericDisplay> {
        return this.repository.saveMitraData(params)
    }

    data class Param(
        var mitraResponseBean: MitraAppResponseBean
    ) {
        /**
         * Produces the same text Kotlin would generate for this data class, embedding the bean's
         * own toString.
         */
        override fun toString(): String {
            return "Param(mitraResponseBean=$mitraResponseBean)"
        }
    }
}
