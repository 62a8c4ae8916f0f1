/*
 * Declares get and update calls for CP account details and consent pratinidhi status, each taking
 * the Param nested in its use case and returning an RxJava Observable.
 */
package com.zalmevex.promotersdk.v2.repository

import com.zalmevex.promotersdk.v2.displaymodel.CPAResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.CPFStatusResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.CPFUpdateResponseDisplay
import com.zalmevex.promotersdk.v2.usecase.CPAccountUseCase
import com.zalmevex.promotersdk.v2.usecase.CPUpdateAccountUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiStatusUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiUpdateUseCase

import io.reactivex.Observable

interface MainRepository {

    fun getCPAccountDetails(params: CPAccountUseCase.Param): Observable<CPAResponseDisplay>
    /**
     * The update returns CPAResponseDisplay, the same type as the read above, so one mapping
     * serves both.
     */
    fun updateCPAccountDetails(params: CPUpdateAccountUseCase.Param): Observable<CPAResponseDisplay>
    fun getConsentPratinidhiStatus(params: ConsentPratinidhiStatusUseCase.Param): Observable<CPFStatusResponseDisplay>
    /**
     * Unlike the account pair, the consent status read and update use separate display types.
     */
    fun updateConsentPratinidhiStatus(params: ConsentPratinidhiUpdateUseCase.Param): Observable<CPFUpdateResponseDisplay>
}
