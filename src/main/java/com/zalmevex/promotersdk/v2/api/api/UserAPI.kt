/*
 * Retrofit declarations for user account calls: two login routes, user validation, OTP sending and
 * checking, store location update, menu fetch and password change. Both login calls return
 * LoginVO.LoginBody, though they use different endpoints and request bodies. validateUser and the
 * OTP calls are form-encoded, and the OTP ones take a map so the caller chooses the field names.
 * The rest post a request object as the body.
 */
package com.zalmevex.promotersdk.v2.api.api

import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.app.vo.MenuDetailsResponse
import com.zalmevex.promotersdk.app.vo.ValidateUserIDVo
import com.zalmevex.promotersdk.v2.api.BaseResponse
import com.zalmevex.promotersdk.v2.api.request.LoginRequest
import com.zalmevex.promotersdk.v2.api.request.SDKLoginRequest
import com.zalmevex.promotersdk.v2.api.request.UpdatePasswordRequest
import com.zalmevex.promotersdk.v2.api.request.UpdateStoreRequest
import com.zalmevex.promotersdk.v2.api.response.GenericResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each FieldMap entry becomes one form field, and Retrofit throws IllegalArgumentException for a
 * null key or value. userMenu is the only GET here: userId and appType go in the query string, and
 * the reply is a list of MenuDetailsResponse inside one BaseResponse. sendOTP, sendCPAOTP and
 * sendCPFOTP differ only by endpoint.
 */
interface UserAPI {

    //region Login
    @POST("authenticateUser")
    fun login(@Body loginRequest: LoginRequest): Observable<BaseResponse<LoginVO.LoginBody>>
    //endregion

    //region Login via SDK
    @POST("authenticateViaAirtelWorks")
    fun loginSDK(@Body loginRequest: SDKLoginRequest): Observable<BaseResponse<LoginVO.LoginBody>>
    //endregion

    //region Validate User
    @FormUrlEncoded
    @POST("validateUser")
    fun validateUser(@Field("userName") userName: String): Observable<BaseResponse<ValidateUserIDVo>>
    //endregion



    //region Send OTP
    @FormUrlEncoded
    @POST("sendOTP")
    fun sendOTP(@FieldMap data: HashMap<String, String>): Observable<BaseResponse<GenericResponse>>
    //endregion

    //region CP Activity - Send OTP
    @FormUrlEncoded
    @POST("sendCPAOTP")
    fun sendCPAOTP(@FieldMap data: HashMap<String, String>): Observable<BaseResponse<GenericResponse>>
    //endregion

    //region CPF - Send OTP
    @FormUrlEncoded
    @POST("sendCPFOTP")
    fun sendCPFOTP(@FieldMap data: HashMap<String, String>): Observable<BaseResponse<GenericResponse>>
    //endregion

    //region Verify OTP
    @FormUrlEncoded
    @POST("verifyOTP")
    fun verifyOTP(@FieldMap data: HashMap<String, String>): Observable<BaseResponse<GenericResponse>>
    //endregion

    //region Update Store(Location)
    @POST("editProfile")
    fun updateStoreLocation(@Body updateStoreRequest: UpdateStoreRequest): Observable<BaseResponse<GenericResponse>>
    //endregion

    //region User Menu
    @GET("users/menu")
    fun userMenu(@Query("userId") id: String, @Query("appType") appType: String):
            Observable<BaseResponse<List<MenuDetailsResponse>>>
    //endregion

    //region Update Password
    @POST("updatePassword")
    fun updatePassword(@Body updatePasswordRequest: UpdatePasswordRequest): Observable<BaseResponse<GenericResponse>>

}
