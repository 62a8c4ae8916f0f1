/*
 * Declares the backend HTTP endpoints as Retrofit suspend functions: login and OTP signup, course,
 * module and activity listings, profile, quiz, notification and media transfer calls. Retrofit
 * generates the implementation, and relative paths resolve against the base URL of the Retrofit
 * instance that creates it. Each method returns a Response wrapper, so a non-2xx status comes back
 * as a value to check rather than as an exception, while transport failures still throw. Most JSON
 * bodies arrive inside BaseResponse, TokenBaseResponse or notification-specific envelopes.
 */
package com.zalmevex.agile.learning.data.network

import com.zalmevex.agile.learning.models.PerformanceProgress
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.common.NotificationBaseResponse
import com.zalmevex.agile.learning.models.common.NotificationCountBaseResponse
import com.zalmevex.agile.learning.models.common.TokenBaseResponse
import com.zalmevex.agile.learning.models.dashboard.ActivityData
import com.zalmevex.agile.learning.models.dashboard.CourseData
import com.zalmevex.agile.learning.models.dashboard.LearnerActivityProgress
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.models.forgot.ForgotData
import com.zalmevex.agile.learning.models.login.LoginData
import com.zalmevex.agile.learning.models.login.LoginParam
import com.zalmevex.agile.learning.models.login.LoginSdkParam
import com.zalmevex.agile.learning.models.profile.ChangePassword
import com.zalmevex.agile.learning.models.profile.FileData
import com.zalmevex.agile.learning.models.profile.FilePath
import com.zalmevex.agile.learning.models.profile.ProfileData
import com.zalmevex.agile.learning.models.quiz.QuizResultRequest
import com.zalmevex.agile.learning.models.quiz.QuizResultResponse
import com.zalmevex.agile.learning.models.quiz.ResultData
import com.zalmevex.agile.learning.models.signup.Mobile
import com.zalmevex.agile.learning.models.signup.OlmId
import com.zalmevex.agile.learning.models.signup.UserData
import com.zalmevex.agile.learning.models.signup.ValidateOtp
import com.zalmevex.agile.learning.view.notification.NotificationCount
import com.zalmevex.agile.learning.view.notification.NotificationModuleData
import com.zalmevex.agile.learning.view.notification.ResponceTokenId
import com.zalmevex.agile.learning.view.notification.TokenId
import com.google.gson.JsonObject

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {
    @GET
    suspend fun downloadMedia(@Header("Range") range: String,
                              @Url url: String): Response<ResponseBody>

    @Multipart
    @PUT
    suspend fun uploadAttachment(@Url url: String, @Part filePart: MultipartBody.Part):Response<ResponseBody>

    /**
     * Returns a FilePath model for the posted FileData.
     */
    @POST("lp-media/learner/files")
    suspend fun reserveMediaUrl(@Body filePath: FileData): Response<FilePath>

    /**
     * This goes to the same token endpoint as doSdkLogin, and both return LoginData. Only the body
     * type differs.
     */
    @POST("lp-oauth/oauth/token")
    suspend fun doLogin(@Body loginParam: LoginParam): Response<LoginData>

    /**
     * Each map entry becomes one query parameter. For example, mapOf("a" to 3, "b" to 10) yields
     * ?a=3&b=10. An empty map sends no parameters.
     */
    @GET("lp-learner/learnerApp/learnerContent/getModuleActivitiesProgressOfTheLearner")
    suspend fun getModuleActivity(@QueryMap loginParam: Map<String, Int>):Response<BaseResponse<ArrayList<ActivityData>>>

    @POST("lp-oauth/oauth/token")
    suspend fun doSdkLogin(@Body loginParam:LoginSdkParam):Response<LoginData>

    @GET("lp-learner/learnerApp/learnerContent/getCoursesAndModulesGroupedListOfLearner")
    suspend fun getCourses(@QueryMap loginParam: Map<String, Int>):Response<BaseResponse<ArrayList<CourseData>>>

    @GET("lp-learner/learnerApp/learnerContent/getLearnerModulesOfCourse")
    suspend fun getCoursesModule(@QueryMap loginParam: Map<String, Int>):Response<BaseResponse<ArrayList<ModuleData>>>


    @POST("lp-oauth/learner/user/generateOTP")
    suspend fun generateOtp(@Body mobileNum:Mobile):Response<BaseResponse<String>>

    @POST("lp-oauth/learner/user/validateOTP")
    suspend fun validateOtp(@Body validateOtp:ValidateOtp):Response<BaseResponse<OlmId>>

    /**
     * Unlike most calls here, the result is ForgotData directly rather than a BaseResponse
     * envelope.
     */
    @GET("lp-oauth/learner/user/forgotUserName")
    suspend fun forgotSdkUser(@Query("mobileNumber") mobile: String):Response<ForgotData>

    /**
     * The string map is expanded into query parameters, the same way as the integer maps.
     */
    @GET("lp-oauth/learner/user/checkIfUserIdNotExist")
    suspend fun checkUserExit(@QueryMap userName:Map<String,String>):Response<BaseResponse<String>>

    /**
     * Signup and forgotPassword post the same UserData type to different paths.
     */
    @POST("lp-oauth/learner/user/signup")
    suspend fun signup(@Body userData: UserData):Response<BaseResponse<String>>

    /**
     * The body is returned as a raw JsonObject, so callers read its fields by key.
     */
    @GET("lp-learner/learnerApp/initiate/active")
    suspend fun checkActiveUser():Response<JsonObject>

    @POST("lp-oauth/learner/user/forgetPassword")
    suspend fun forgotPassword(@Body userData: UserData):Response<BaseResponse<String>>

    @GET("lp-learner/learnerApp/learnerContent/getLatestModulesOfTheLearner")
    suspend fun getLatest(@QueryMap loginParam: Map<String, Int>):Response<BaseResponse<ArrayList<ModuleData>>>

    @GET("lp-learner/learnerApp/learnerContent/getInProgressModulesOfTheLearner")
    suspend fun getInProgress(@QueryMap loginParam: Map<String, Int>):Response<BaseResponse<ArrayList<ModuleData>>>

    @GET("lp-learner/learnerApp/learnerContent/getPrimeModulesOfTheLearner")
    suspend fun getPrime(@QueryMap loginParam: Map<String, Int>):Response<BaseResponse<ArrayList<ModuleData>>>

    @GET("lp-learner/learnerApp/learnerContent/getAllAssignedModulesOfTheLearner")
    suspend fun getAllModule(@QueryMap loginParam: Map<String, Int>):Response<BaseResponse<ArrayList<ModuleData>>>

    /**
     * The trailing slash in the path is kept, and the query string from the map is appended after
     * it.
     */
    @GET("lp-learner/learnerApp/learnerContent/search/learnerModules/nameAndTags/")
    suspend fun getSearchTag(@QueryMap loginParam: Map<String, String>):Response<BaseResponse<ArrayList<ModuleData>>>

    @GET("lp-oauth/learner/user/profile")
    suspend fun getProfile():Response<BaseResponse<ProfileData>>

    /**
     * This DELETE carries no body and relies on whatever auth headers the client adds.
     */
    @DELETE("lp-oauth/learner/user/logout")
    suspend fun logoutUser():Response<TokenBaseResponse<ResponceTokenId>>

    /**
     * The result uses the notification-specific envelope rather than BaseResponse.
     */
    @GET("lp-notification/notifications")
    suspend fun getNotificationTag(@QueryMap loginParam: Map<String, String>):Response<NotificationBaseResponse<ArrayList<NotificationModuleData>>>


    /**
     * Profile edits use PUT with the full ProfileData object as the JSON body.
     */
    @PUT("lp-oauth/learner/user/edit/profile")
    suspend fun editProfile(@Body profileData: ProfileData):Response<BaseResponse<String>>

    @POST("lp-oauth/learner/user/changePassword")
    suspend fun changePassword(@Body changePassword: ChangePassword):Response<BaseResponse<String>>

    @POST("lp-learner/learnerApp/learnerContent/update/learnerActivityProgress")
    suspend fun postLearnerActivityProgress(@Body learnerActivityProgress :LearnerActivityProgress):Response<BaseResponse<String>>

    @GET("lp-learner/learnerApp/learnerContent/getLearnerPerformanceModuleProgressDistributionMap")
    suspend fun getPerformanceProgress(): Response<BaseResponse<PerformanceProgress>>

    @POST("lp-learner/activity/quiz/save/quiz/response")
    suspend fun sendQuizReport(@Body quizResult :QuizResultRequest): Response<BaseResponse<QuizResultResponse>>

    @GET("lp-learner/activity/quiz/totalScore")
    suspend fun getScore():Response<BaseResponse<String>>

    @GET("lp-learner/activity/quiz/getAllByActivityId")
    suspend fun getQuiz(@QueryMap quizParams: Map<String, String>): Response<BaseResponse<ResultData>>

    @GET("lp-learner/activity/quiz/get/quiz/result")
    suspend fun getViewQuiz(@QueryMap quizParams: Map<String, String>):Response<BaseResponse<QuizResultResponse>>

    /**
     * This returns the same TokenBaseResponse<ResponceTokenId> type as logoutUser and the read
     * calls.
     */
    @POST("lp-notification/user")
    suspend fun updateToken(@Body tokenId:TokenId):Response<TokenBaseResponse<ResponceTokenId>>

    /**
     * The userId is sent as a single query parameter.
     */
    @GET("lp-notification/notification/count")
    suspend fun getNotificationCount(@Query("userId") userId: String):Response<NotificationCountBaseResponse<NotificationCount>>

    /**
     * One notification is marked by its uuid query parameter.
     */
    @PUT("lp-notification/notification/read")
    suspend fun readByList(@Query("uuid") notificationId: String):Response<TokenBaseResponse<ResponceTokenId>>

    /**
     * Every map entry becomes a query parameter on the PUT, and no body is sent.
     */
    @PUT("lp-notification/notification/readByTime")
    suspend fun readByTray(@QueryMap quizParams: Map<String, String>):Response<TokenBaseResponse<ResponceTokenId>>
}
