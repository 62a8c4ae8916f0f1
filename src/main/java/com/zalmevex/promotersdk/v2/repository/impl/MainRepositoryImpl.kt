/*
 * Wraps the consent API behind MainRepository as RxJava Observables of display models. Each method
 * asks the injected UpdateNetworkModule for a Retrofit instance and the consent API built on it,
 * then forwards one request object from the use-case Param. The returned value object is mapped
 * via an anonymous BaseMapFunction seeded with a freshly constructed display. Account reads and
 * updates share one response and display type, while status reads and updates use separate ones.
 */
package com.zalmevex.promotersdk.v2.repository.impl

import android.content.Context
import com.zalmevex.promotersdk.app.vo.CPAStatusResponseVO
import com.zalmevex.promotersdk.app.vo.CPFStatusResponseVO
import com.zalmevex.promotersdk.app.vo.CPFUpdateResponseVO
import com.zalmevex.promotersdk.v2.base.BaseMapFunction
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.displaymodel.CPAResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.CPFStatusResponseDisplay
import com.zalmevex.promotersdk.v2.displaymodel.CPFUpdateResponseDisplay
import com.zalmevex.promotersdk.v2.repository.MainRepository
import com.zalmevex.promotersdk.v2.usecase.CPAccountUseCase
import com.zalmevex.promotersdk.v2.usecase.CPUpdateAccountUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiStatusUseCase
import com.zalmevex.promotersdk.v2.usecase.ConsentPratinidhiUpdateUseCase
import io.reactivex.Observable

class MainRepositoryImpl(
    private val context: Context,
    private val consentPratinidhiAPI: UpdateNetworkModule
) : MainRepository {
/**
 * Calls the API's getCFAccountDetails with params.cPARequestVO. The result maps to the same
 * CPAResponseDisplay that updateCPAccountDetails returns.
 */
override fun getCPAccountDetails(params: CPAccountUseCase.Param): Observable<CPAResponseDisplay> {
    return consentPratinidhiAPI.provideConsentPratinidhiAPI(consentPratinidhiAPI.provideRetrofit())
        .getCFAccountDetails(params.cPARequestVO)
        .map(object : BaseMapFunction<CPAStatusResponseVO, CPAResponseDisplay>(CPAResponseDisplay()) {})
}

    /**
     * Status reads map to CPFStatusResponseDisplay, while updateConsentPratinidhiStatus maps to
     * CPFUpdateResponseDisplay. The two status calls therefore return different types, though both
     * send params.cPFRequestVO.
     */
    override fun getConsentPratinidhiStatus(params: ConsentPratinidhiStatusUseCase.Param): Observable<CPFStatusResponseDisplay> {
        return consentPratinidhiAPI.provideConsentPratinidhiAPI(consentPratinidhiAPI.provideRetrofit())
            .getConsentPratinidhiStatus(params.cPFRequestVO)
            .map(object : BaseMapFunction<CPFStatusResponseVO, CPFStatusResponseDisplay>(CPFStatusResponseDisplay()) {})

    }

    /**
     * Sends cPARequestVO to updateCFAccountDetails. Because both account calls yield
     * CPAResponseDisplay, a subscriber cannot tell read from update by type alone.
     */
    override fun updateCPAccountDetails(params: CPUpdateAccountUseCase.Param): Observable<CPAResponseDisplay> {
        return consentPratinidhiAPI.provideConsentPratinidhiAPI(consentPratinidhiAPI.provideRetrofit())
            .updateCFAccountDetails(params.cPARequestVO)
            .map(object : BaseMapFunction<CPAStatusResponseVO, CPAResponseDisplay>(CPAResponseDisplay()) {})
    }

    /**
     * An error from the update call bypasses the mapper and reaches the subscriber as onError.
     */
    override fun updateConsentPratinidhiStatus(params: ConsentPratinidhiUpdateUseCase.Param): Observable<CPFUpdateResponseDisplay> {
        return consentPratinidhiAPI.provideConsentPratinidhiAPI(consentPratinidhiAPI.provideRetrofit())
            .updateConsentPratinidhiStatus(params.cPFRequestVO)
            .map(object : BaseMapFunction<CPFUpdateResponseVO, CPFUpdateResponseDisplay>(CPFUpdateResponseDisplay()) {})
    }

}
