/*
 * Requests app details and promoter configuration from the server and maps each reply into an
 * AppDetailDisplay through BaseMapFunction. getAppDetails first stores the app hash code in
 * PreferenceManager, then sends it as appSignkey. getPromoterConfigDetails sends no request body.
 * Both calls get the API from provideRetrofit and providesAppAPI on every request, and the
 * repository holds no state beyond its context and network module.
 */
package com.zalmevex.promotersdk.v2.repository.impl

import android.content.Context
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.vo.AppVersionDetail
import com.zalmevex.promotersdk.v2.base.BaseMapFunction
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.displaymodel.AppDetailDisplay
import com.zalmevex.promotersdk.v2.repository.AppRepository
import io.reactivex.Observable

class AppRepositoryImpl(private val context: Context, private val updateNetwork: UpdateNetworkModule) : AppRepository {

    override fun getAppDetails(): Observable<AppDetailDisplay> {
        // This write happens before the read below, so appSignkey carries the value stored during
        // this same call.
        PreferenceManager.putAppHashCode(context)

        val appDetailsRequest = AppVersionDetail()
        appDetailsRequest.appSignkey = PreferenceManager.getAppHashCode(context)

        // The AppDetailDisplay is built once, when this map function is created, so every emission
        // of this Observable is handed the same instance.
        return updateNetwork.providesAppAPI(updateNetwork.provideRetrofit())
                .getAppDetails(appDetailsRequest).map(object : BaseMapFunction<AppVersionDetail, AppDetailDisplay>(AppDetailDisplay()) {
                    override fun onDataReturn(data: AppVersionDetail, displayData: AppDetailDisplay) {
                        // no fields are copied into the display model
                    }
                })

    }

    override fun getPromoterConfigDetails(): Observable<AppDetailDisplay> {

        return updateNetwork.providesAppAPI(updateNetwork.provideRetrofit())
                .getPromoterConfigDetails().map(object : BaseMapFunction<AppVersionDetail, AppDetailDisplay>(AppDetailDisplay()) {
                    override fun onDataReturn(data: AppVersionDetail, displayData: AppDetailDisplay) {
                        // no fields are copied into the display model
                    }
                })

    }
}
