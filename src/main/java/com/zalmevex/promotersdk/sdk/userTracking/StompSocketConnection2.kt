/*
 * Queues location-tracking payloads in pendingSyncList and pushes each one over the ConnectWS
 * socket as a STOMP SEND frame to /capture/lat-long, registering itself as the socket's
 * IWSFallBack. send and sendAck add to the queue, then either flush it when eventType is OPENED or
 * start a connection. The open, close and error callbacks update eventType and report status
 * changes to analytics. On error, the queued payloads go through the tracking REST use case
 * instead and the queue is emptied.
 */
package com.zalmevex.promotersdk.sdk.userTracking

import android.util.Log

import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.app.commonutils.FirebaseAnalytic
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.sdk.PromoterSdk
import com.zalmevex.promotersdk.sdk.logutil.FileLoggerV2
import com.zalmevex.promotersdk.sdk.model.AWTrackDisplay
import com.zalmevex.promotersdk.sdk.network.AWNetworkModule
import com.zalmevex.promotersdk.v2.base.BaseSubscriber
import com.zalmevex.promotersdk.v2.exception.Failure
import com.zalmevex.promotersdk.v2.repository.impl.TrackingRepositoryImpl
import com.zalmevex.promotersdk.v2.usecase.TrackingUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

object StompSocketConnection2 : IWSFallBack {

    enum class Type {
        OPENED, CLOSED, ERROR
    }
    /**
     * The NUL character that ends every STOMP frame.
     */
    const val TERMINATE_MESSAGE_SYMBOL = "\u0000"
    /**
     * Epoch millis until which avoidCallback refuses a new flush. It starts at 0, so the first
     * call always passes.
     */
    private var avoidcallback: Long = 0

    /**
     * Null until the first socket callback, so send treats that state as not connected.
     */
    var eventType: Type? = null
    /**
     * A copy-on-write list, so forEach in the flush iterates a snapshot while other threads add
     * payloads.
     */
    var pendingSyncList: CopyOnWriteArrayList<PromoterTrackingDataModel> =
        CopyOnWriteArrayList<PromoterTrackingDataModel>()

    private val awNetworkModule by lazy {
        AWNetworkModule(PromoterSdk.getApplicationContext())
    }

    private val trackingUseCase: TrackingUseCase by lazy {
        TrackingUseCase(TrackingRepositoryImpl(awNetworkModule))
    }

    /**
     * Checks the live ConnectWS state rather than eventType. Each payload is wrapped by compile
     * before sending; if the socket is down, the queue is kept for a later flush.
     */
    private fun sendPendingData() {
        if (ConnectWS.get().isWebSocketConnected) {
            log("sendData  Connected")
            log("sending size " + pendingSyncList.size)
            pendingSyncList.forEach {
                ConnectWS.get().sendMessage(compile(it.toJson()))
            }
            pendingSyncList.clear()
            log("sent size " + pendingSyncList.size)
        } else {
            log("sendData Not Connected")
        }
    }

    private fun log(msg: String) {
        Log.e("pingpong", msg)
        FileLoggerV2.writeLogs(msg)
    }

    /**
     * Stores eventType as the new status and uploads only when it differs from the stored one. For
     * example, stored "OPENED" followed by onWSClose gives one upload of "CLOSED", and a second
     * close uploads nothing. customMessage changes only the uploaded text, not the stored status.
     */
    private fun logFirebaseAnalytics(customMessage: String? = null) {
        val oldStatus: String = PreferenceManager.getWebSocketStatus(PromoterSdk.getApplicationContext())
        PreferenceManager.setWebSocketStatus(
            PromoterSdk.getApplicationContext(),
            eventType.toString()
        )
        val newStatus = PreferenceManager.getWebSocketStatus(PromoterSdk.getApplicationContext())
        if (newStatus != oldStatus) {
            FirebaseAnalytic(PromoterSdk.getApplicationContext()).uploadDeviceStatus(
                customMessage ?: eventType.toString()
            )
        }
    }

    private fun startHandler(userPayload: PromoterTrackingDataModel?) {
        log("startHandler 0")
        createWebSocketClient(userPayload)
    }

    /**
     * Does nothing on an empty queue and reports using the first queued payload's xuid. The source
     * is "APP" when the stored phone number is non-null, not "0" and at least 10 characters;
     * otherwise it is "SDK". Any type other than "OPEN" is reported as a close, and exceptions are
     * ignored.
     */
    fun addFirebaseAnalytic(type: String) {
        try {
            Log.e("addFirebaseAnalytic", "addFirebaseAnalytic  1 ")
            if (pendingSyncList.size > 0) {
                Log.e("addFirebaseAnalytic", "addFirebaseAnalytic  2 ")
                if (PreferenceManager.getPhoneNum(PromoterSdk.getApplicationContext()) != null &&
                    !PreferenceManager.getPhoneNum(PromoterSdk.getApplicationContext())
                        .equals("0") &&
                    PreferenceManager.getPhoneNum(PromoterSdk.getApplicationContext()).length >= 10
                ) {
                    Log.e("addFirebaseAnalytic", "addFirebaseAnalytic  APP ")
                    if (type == "OPEN") {
                        FirebaseAnalytic(PromoterSdk.getApplicationContext()).socketOpen(
                            pendingSyncList.get(0).getXuidValue().toString(),
                            "APP"
                        )
                    } else {

                        FirebaseAnalytic(PromoterSdk.getApplicationContext()).socketClose(
                            pendingSyncList.get(0).getXuidValue().toString(),
                            "APP"
                        )
                    }
                } else {
                    Log.e("addFirebaseAnalytic", "addFirebaseAnalytic  SDK ")

                    if (type == "OPEN") {
                        FirebaseAnalytic(PromoterSdk.getApplicationContext()).socketOpen(
                            pendingSyncList.get(
                                0
                            ).getXuidValue().toString(), "SDK"
                        )
                    } else {
                        FirebaseAnalytic(PromoterSdk.getApplicationContext()).socketClose(
                            pendingSyncList.get(0).getXuidValue().toString(), "SDK"
                        )
                    }
                }
            }

        } catch (e: Exception) {

        }
    }


    /**
     * Allows at most one pass per 2000 ms window. A call at t=10000 returns true and sets the
     * limit to 12000; a call at 11500 returns false; a call at 12001 returns true again.
     */
    fun avoidCallback(): Boolean {
        if (avoidcallback < System.currentTimeMillis()) {
            avoidcallback = (System.currentTimeMillis() + 2000)
            return true
        } else
            return false
    }

    /**
     * Produces "SEND\ndestination:/capture/lat-long\n\n", then the payload, then NUL. A null
     * payload gives an empty body.
     */
    fun compile(mPayload: String?): String? {
        val sb = StringBuilder()
        // First line
        sb.append("SEND").append("\n")

        // SEND HEADER
        sb.append("destination:" + "/capture/lat-long").append("\n\n")

        // SEND BODY
        mPayload?.let { sb.append(mPayload) }
        // SEND TERMINATION
        sb.append(TERMINATE_MESSAGE_SYMBOL)
        return sb.toString()
    }

    fun createWebSocketClient(userPayload: PromoterTrackingDataModel?) {
        log("createWebSocketClient")

        // Connects when the socket is down or no callback is set. Setting this object first
        // ensures that open, close and error events come back here.
        if (!ConnectWS.get().isWebSocketConnected || ConnectWS.get()
                .getIwsFallBack() == null
        ) {

            ConnectWS.get().setCallback(this).connectWS(userPayload)
        }
    }

    fun disconnectConnection() {
        if (ConnectWS.get().isWebSocketConnected) {
            // setCallback is repeated so that onWSClose reaches this object.
            ConnectWS.get().setCallback(this).closeWS()
        }
    }

    override fun onMessageReceived(msg: String?) {
        log("onMessageReceived " + msg)
    }

    override fun onWSClose() {
        log("onWSClose")
        eventType = Type.CLOSED
        logFirebaseAnalytics()
    }


    override fun onWSError(ex: Exception?) {

        try {
            // A null ex or message is logged as "null"; the status update and API fallback still run.
            log("onWSError" + ex?.message)
            log("onWSError" + ex?.localizedMessage)
            log("onWSError" + ex?.printStackTrace())
            eventType = Type.ERROR
            logFirebaseAnalytics("Web Socket Connection Error : " + ex)
            log("sending size " + pendingSyncList.size)

            // Each payload gets its own tracking call, subscribed on the io scheduler and observed
            // on the main thread, and results are only logged. The queue is cleared right after
            // subscribing, not after the responses arrive.
            for (data in pendingSyncList) {

                trackingUseCase.run(TrackingUseCase.Param(data))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseSubscriber<AWTrackDisplay>() {
                        override fun onFailure(failure: Failure) {
                            Log.e("tracking api", "onFailure : " + failure)

                        }

                        override fun onSubscribe(d: Disposable) {
                            Log.e("tracking api", "onSubscribe : " + d)

                        }

                        override fun onNext(t: AWTrackDisplay) {
                            Log.e("tracking api", "onNext : " + t)

                        }
                    })
            }
            pendingSyncList.clear()
        } catch (e: Exception) {

        }

    }

    override fun onWSOpen() {
        log("onWSOpen")
        eventType = Type.OPENED
        logFirebaseAnalytics()
        // Flushes payloads that were queued while the connection was being made.
        sendData()
    }

    fun send(userPayload: PromoterTrackingDataModel?) {
        log("send  getCaptureIntervalForAirtelWorksSocket 0 ")
        //no user payload or SDK is not active anymore
        if (userPayload == null ||
            !CommonUtility.checkSdkEndTime(PromoterSdk.getApplicationContext())
        ) {
            log("send  closeWS ")
            disconnectConnection()
            return
        }

        log("sendDataPacket  getCaptureIntervalForAirtelWorksSocket 1 ")
        // When this interval check is false, the payload is neither queued nor sent.
        if (CommonUtility.getCaptureIntervalForAirtelWorksSocket(PromoterSdk.getApplicationContext())) {
            log("sendDataPacket  getCaptureIntervalForAirtelWorksSocket In ")

            if (pendingSyncList != null) {
                pendingSyncList.add(userPayload)
            }

            if (eventType == Type.OPENED) {
                log(" Connected ")
                sendData()
            } else {
                log("Not Connected ")
                // Goes through createWebSocketClient, which connects only when needed. The payload
                // stays queued for the flush on onWSOpen.
                startHandler(userPayload)
            }
        }
    }

    /**
     * Like send, but without the SDK end-time and capture-interval checks. A null payload throws
     * NullPointerException at the !!.
     */
    fun sendAck(userPayload: PromoterTrackingDataModel?) {
        log("send  Ack ")
        if (pendingSyncList != null) {
            pendingSyncList.add(userPayload!!)
        }

        if (eventType == Type.OPENED) {
            log("Ack Connected ")
            sendData()
        } else {
            log("Ack Not Connected ")
            startHandler(userPayload)
        }
    }


    fun sendData() {
        log("sendData In ")
        // throttled to one send per two seconds
        if (avoidCallback()) {
            Executors.newCachedThreadPool().execute { sendPendingData() }
        }
    }


}
