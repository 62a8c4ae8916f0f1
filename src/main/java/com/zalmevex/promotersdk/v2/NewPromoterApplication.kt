/*
 * Holds a host Application and, in onCreate, copies it and this wrapper into static companion
 * fields so other code can fetch the context, the wrapper or the login library's initialiser
 * without passing them around. The host must call onCreate before any getter is used, because the
 * lateinit fields throw UninitializedPropertyAccessException until they are set. onCreate also
 * installs MultiDex, asks Play Services to update the security provider and replaces the
 * StrictMode VM policy.
 */
package com.zalmevex.promotersdk.v2

import android.app.Application
import android.content.Context
import android.os.StrictMode
import android.util.Log

import androidx.multidex.MultiDex

import com.zalmevex.agile.sdk.login.lib.AirtelBuzzInitialise
import com.zalmevex.promotersdk.app.FSEDashboard.models.HistoryResponse
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller

class NewPromoterApplication(val appctx: Application) {

    companion object {
        /**
         * Each onCreate call overwrites the shared fields, so the last instance to run it wins.
         */
        lateinit var appClassContext: NewPromoterApplication
        lateinit var mContext: Context
        lateinit var androidBuzzInitialise: AirtelBuzzInitialise

        @JvmStatic
        fun getAndroidBuzzInstance(): AirtelBuzzInitialise {
            return androidBuzzInitialise;
        }

        @JvmStatic
        fun getAppMContext(): Context {
            return mContext;
        }

        @JvmStatic
        fun getNewPromoterApplication(): NewPromoterApplication {
            return appClassContext
        }

        lateinit var application: Application

        @JvmStatic
        fun getAppClassContext(): Application {
            return application
        }

    }


    /**
     * Keeps a reference to the history responses
     */
    var salesHashmap: HashMap<String, HistoryResponse>? = null
    var historyResponse: HistoryResponse? = null

    fun onCreate() {
        Log.e("PromoterLogs", "NewPromoterApplication Initialised")
        application = appctx
        mContext = appctx
        appClassContext = this
        try {
            MultiDex.install(appctx)
            // Blocks until the provider is updated; the two Play Services failures are caught so
            // that startup goes on.
            ProviderInstaller.installIfNeeded(appctx)
        } catch (e: GooglePlayServicesRepairableException) {
            GoogleApiAvailability.getInstance().showErrorNotification(appctx, e.connectionStatusCode)
            // Indicates that Google Play Services is out of date,
            // disabled, etc.
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Google Play Services is unavailable; continue without updating the provider
        }
        androidBuzzInitialise = AirtelBuzzInitialise.getInstance(appctx)
        // The builder gets no detect or penalty options, so the VM policy set here turns off any
        // VM checks set earlier.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
    }
}
