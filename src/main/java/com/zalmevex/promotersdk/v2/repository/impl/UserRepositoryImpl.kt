/*
 * Turns use-case parameters into calls on the user API and maps each reply into a display model
 * for the caller. Every method gets a fresh API object through providesUserAPI(provideRetrofit()),
 * builds a request from its params plus device data read through the context (FCM id, IMEI, device
 * details), and maps the reply's Observable with an anonymous BaseMapFunction subclass built
 * around a new, empty display object. The only mutable state is appType, which userMenu overwrites
 * on each call before using it, so no call order between methods is needed.
 */
package com.zalmevex.promotersdk.v2.repository.impl

import android.content.Context

import com.zalmevex.promotersdk.app.commonutils.Constants
import com.zalmevex.promotersdk.app.commonutils.DeviceUtils
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.app.vo.MenuDetailsResponse
import com.zalmevex.promotersdk.app.vo.ValidateUserIDVo
import com.zalmevex.promotersdk.v2.api.request.LoginRequest
import com.zalmevex.promotersdk.v2.api.request.SDKLoginRequest
import com.zalmevex.promotersdk.v2.api.request.UpdatePasswordRequest
import com.zalmevex.promotersdk.v2.api.request.UpdateStoreRequest
import com.zalmevex.promotersdk.v2.api.response.GenericResponse
import com.zalmevex.promotersdk.v2.base.BaseMapFunction
import com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule
import com.zalmevex.promotersdk.v2.displaymodel.GenericDisplay
import com.zalmevex.promotersdk.v2.displaymodel.ListMenuDetailsDisplay
import com.zalmevex.promotersdk.v2.displaymodel.UserDisplay
import com.zalmevex.promotersdk.v2.displaymodel.ValidateUserDisplay
import com.zalmevex.promotersdk.v2.repository.UserRepository
import com.zalmevex.promotersdk.v2.usecase.LoginUseCase
import com.zalmevex.promotersdk.v2.usecase.SDKLoginUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPAOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.SendCPFOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.SendOtpUseCase
import com.zalmevex.promotersdk.v2.usecase.UpdatePasswordUseCase
import com.zalmevex.promotersdk.v2.usecase.UpdateStoreUseCase
import com.zalmevex.promotersdk.v2.usecase.UserMenuUseCase
import com.zalmevex.promotersdk.v2.usecase.ValidateUserUseCase
import com.zalmevex.promotersdk.v2.usecase.VerifyOtpUseCase
import com.telvatro.alarmlocationtracker.util.empty

import io.reactivex.Observable

import java.util.HashMap

/**
 * This is the implementation of user repository
 * Implement methods to fetch user details
 * Call the required APIs using
 * [com.zalmevex.promotersdk.v2.api.api.UserAPI] and
 *[com.zalmevex.promotersdk.v2.di.modules.UpdateNetworkModule] to fetch the user details from network
 * return the display model after business logic mapping from Model
 *
 * @param[context] is application context
 * @param[userAPI] is instance of retrofit api service interface
 */

class UserRepositoryImpl(
    private val context: Context,
    private val userAPI: UpdateNetworkModule
) :
    UserRepository {

    /**
     * Starts as "Promoter" and is reassigned at the start of every userMenu call. Any value set on
     * it from outside is replaced before userMenu sends it, and it keeps the "Promoter" default
     * until the first userMenu call.
     */
    var appType = "Promoter"

    /**
     * Call the required api to fetch the user details
     *
     * @param[params] carries the user name and password to authenticate the user
     * @return UserDisplay
     */
    override fun login(params: LoginUseCase.Param): Observable<UserDisplay> =
        userAPI
            .providesUserAPI(userAPI.provideRetrofit())
            .login(
                LoginRequest(
                    params.userName,
                    params.password,
                    PreferenceManager.getFcmId(context),
                    String.empty(),
                    DeviceUtils.getDeviceDetials(
                        context,
                        params.userName
                    )
                )
            )
            .map(object : BaseMapFunction<LoginVO.LoginBody, UserDisplay>(UserDisplay()) {})

    /**
     * Sends the mobile number and this device's IMEI as a string map to the CPA OTP endpoint.
     * sendCPFOtp and sendOtp build the same two-key map and differ only in which API method they
     * call.
     */
    override fun sendCPAOtp(params: SendCPAOtpUseCase.Param): Observable<GenericDisplay> =
        userAPI
            .providesUserAPI(userAPI.provideRetrofit())
            .sendCPAOTP(HashMap<String, String>().apply {
                // The literal map keys go to the API unchanged. The same spellings appear in every
                // OTP method, so a rename has to be made in all of them.
                put("mobileNumber", params.mobileNumber)
                put("imeiNumber", DeviceUtils.getImeiNumber(context))
            })
            .map(object :
                BaseMapFunction<GenericResponse, GenericDisplay>(GenericDisplay()) {})


    /**
     * Same request shape as sendCPAOtp, sent to the CPF OTP endpoint instead.
     */
    override fun sendCPFOtp(params: SendCPFOtpUseCase.Param): Observable<GenericDisplay> =
        userAPI
            .providesUserAPI(userAPI.provideRetrofit())
            .sendCPFOTP(HashMap<String, String>().apply {
                put("mobileNumber", params.mobileNumber)
                put("imeiNumber", DeviceUtils.getImeiNumber(context))
            })
            .map(object :
                BaseMapFunction<GenericResponse, GenericDisplay>(GenericDisplay()) {})


    /**
     * Call the required api to generate otp
     *
     * @param[params] carries the mobile number to generate otp for
     * @return GenericDisplay
     */
    override fun sendOtp(params: SendOtpUseCase.Param): Observable<GenericDisplay> =
        userAPI
            .providesUserAPI(userAPI.provideRetrofit())
            .sendOTP(HashMap<String, String>().apply {
                // The IMEI is read again on each call, not cached, so every request carries the
                // value DeviceUtils returns at that moment.
                put("mobileNumber", params.mobileNumber)
                put("imeiNumber", DeviceUtils.getImeiNumber(context))
            })
            .map(object :
                BaseMapFunction<GenericResponse, GenericDisplay>(GenericDisplay()) {})

    /**
     * Update Password
     * @param[params] to perform UpdatePassword Operation
     */
    override fun updatePassword(params: UpdatePasswordUseCase.Param): Observable<GenericDisplay> =
        userAPI.providesUserAPI(userAPI.provideRetrofit())
            .updatePassword(
                UpdatePasswordRequest(
                    params.mobileNumber,
                    params.password,
                    params.otp,
                    DeviceUtils.getImeiNumber(context)
                )
            )
            .map(object :
                BaseMapFunction<GenericResponse, GenericDisplay>(GenericDisplay()) {})

    /**
     * Builds UpdateStoreRequest positionally from userId, latitude and longitude. Unlike the OTP
     * and password calls, it adds no device data.
     */
    override fun updateStoreLocation(params: UpdateStoreUseCase.Param): Observable<GenericDisplay> =
        userAPI
            .providesUserAPI(userAPI.provideRetrofit())
            .updateStoreLocation(UpdateStoreRequest(params.userId, params.latitude, params.longitude))
            .map(object : BaseMapFunction<GenericResponse, GenericDisplay>(GenericDisplay()) {})

    /**
     * Call the required api to fetch user menu eligibility
     *
     * @param[params] carries the userId to fetch user menu
     * @return ListMenuDetailsDisplay
     */


    override fun userMenu(params: UserMenuUseCase.Param): Observable<ListMenuDetailsDisplay> {
        // The comparison ignores case. For example, a FLAVOUR of "app" or "APP" gives "Promoter",
        // while any other value, such as "sdk", gives "SDK". It runs before the request is built,
        // so the request always carries the value chosen on this call.
        appType = if (Constants.FLAVOUR.equals("APP", ignoreCase = true)) {
            "Promoter"
        } else {
            "SDK"
        }

        // Passes the userId and the appType computed just above. The reply is a list of menu
        // entries, which the mapper wraps into one ListMenuDetailsDisplay.
        return userAPI
            .providesUserAPI(userAPI.provideRetrofit())
            .userMenu(params.userId, appType)
            .map(object : BaseMapFunction<List<MenuDetailsResponse>, ListMenuDetailsDisplay>(
                ListMenuDetailsDisplay()
            ) {})
    }

    /**
     * Call the required api to fetch the userId and username
     *
     * @param[params] carries the userId to fetch particular user details
     * @return ValidateUserDisplay
     */
    override fun validateUser(params: ValidateUserUseCase.Param): Observable<ValidateUserDisplay> =
        userAPI
            .providesUserAPI(userAPI.provideRetrofit())
            .validateUser(params.userId)
            .map(object : BaseMapFunction<ValidateUserIDVo, ValidateUserDisplay>(
                ValidateUserDisplay()
            ) {})

    /**
     * Identical to the other OTP maps except for the added "otp" entry, so the server gets the
     * number, the code and the IMEI together.
     */
    override fun verifyOtp(params: VerifyOtpUseCase.Param): Observable<GenericDisplay> =
        userAPI
            .providesUserAPI(userAPI.provideRetrofit())
            .verifyOTP(HashMap<String, String>().apply {
                put("mobileNumber", params.mobileNumber)
                put("otp", params.otp)
                put("imeiNumber", DeviceUtils.getImeiNumber(context))
            })
            .map(object :
                BaseMapFunction<GenericResponse, GenericDisplay>(GenericDisplay()) {})

    /**
     * Uses the same LoginVO.LoginBody to UserDisplay mapping as login, but its request differs.
     * The Firebase id comes from params rather than PreferenceManager, String.empty() fills the
     * second position, and the device details are keyed by the mobile number instead of a user
     * name. SDKLoginRequest takes its arguments positionally, so reordering them would silently
     * swap fields.
     */
    override fun sdkLogin(params: SDKLoginUseCase.Param): Observable<UserDisplay> =
        userAPI
            .providesUserAPI(userAPI.provideRetrofit())
            .loginSDK(
                SDKLoginRequest(
                    params.mobileNumber,
                    String.empty(),
                    params.firebaseId,
                    params.appSDKToken,
                    params.appType,
                    params.appVersion,
                    DeviceUtils.getDeviceDetials(context, params.mobileNumber)
                )
            )
            .map(object : BaseMapFunction<LoginVO.LoginBody, UserDisplay>(UserDisplay()) {})


}
