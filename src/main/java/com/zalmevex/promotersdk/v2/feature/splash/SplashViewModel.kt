/*
 * Fetches app details on an IO thread and delivers them on the main thread through three LiveData
 * streams and the inherited viewStatus. getAppDetails sends each result to either forceUpgrade or
 * data, depending on a version check, and also to pingConfigData. getStaticData fills only
 * pingConfigData, so observers of that stream see whichever call posts last. Each subscription is
 * added to compositeDisposable.
 */
package com.zalmevex.promotersdk.v2.feature.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.v2.base.BaseSubscriber
import com.zalmevex.promotersdk.v2.base.BaseViewModel
import com.zalmevex.promotersdk.v2.displaymodel.AppDetailDisplay
import com.zalmevex.promotersdk.v2.exception.Failure
import com.zalmevex.promotersdk.v2.model.ViewStatus
import com.zalmevex.promotersdk.v2.usecase.AppDetailUseCase
import com.zalmevex.promotersdk.v2.usecase.PromoterConfigUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SplashViewModel(private val appDetailUseCase: AppDetailUseCase, private val promoterConfig: PromoterConfigUseCase) : BaseViewModel() {

    /**
     * Gets app details when the version check passes, meaning no upgrade is required.
     */
    private val _data = MutableLiveData<AppDetailDisplay>()
    val data: LiveData<AppDetailDisplay>
        get() = _data

    /**
     * Gets a result instead of _data when the version check fails; a single result never goes to
     * both.
     */
    private val _forceUpgrade = MutableLiveData<AppDetailDisplay>()
    val forceUpgrade: LiveData<AppDetailDisplay>
        get() = _forceUpgrade

    /**
     * Gets every successful result, whether it comes from getAppDetails or from getStaticData.
     */
    private val _pingConfigData = MutableLiveData<AppDetailDisplay>()
    val pingConfigData: LiveData<AppDetailDisplay>
        get() = _pingConfigData

    /**
     * Published appVersion is compared part by part with the installed version. For
     * example, installed 3.0 with published "3.1" goes to forceUpgrade, while "3.0" goes to data.
     */
    fun getAppDetails(version: String) {
        // LOADING is posted before the subscription starts. SUCCESS replaces it when a result
        // arrives, and failures go to handleError.
        viewStatus.postValue(ViewStatus.LOADING)
        appDetailUseCase.run(Unit).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseSubscriber<AppDetailDisplay>() {
                override fun onFailure(failure: Failure) {
                    handleError(failure)
                }

                override fun onSubscribe(d: Disposable) {
                    // Keeping the subscription in compositeDisposable lets it be disposed along
                    // with the ViewModel's other subscriptions.
                    compositeDisposable.add(d)
                }

                // appVersion must be non-null at this point, because the !! below throws
                // otherwise.
                override fun onNext(t: AppDetailDisplay) {
                    viewStatus.postValue(ViewStatus.SUCCESS)

                    // A newer published version than the installed one forces an upgrade
                    if (!CommonUtility.checkForEqualAndAvobeVersion(t.appVersion!!, version)) {
                        _forceUpgrade.postValue(t)
                    } else {
                        _data.postValue(t)
                    }
                    _pingConfigData.postValue(t)
                }
            })
    }

    fun getStaticData() {
       // Unlike getAppDetails, this does not change viewStatus and does no version routing.
       promoterConfig.run(Unit).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseSubscriber<AppDetailDisplay>() {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: AppDetailDisplay) {
                    _pingConfigData.postValue(t)
                }

                override fun onFailure(failure: Failure) {

                }

            })
    }
}
