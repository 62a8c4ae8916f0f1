/*
 * Holds, in one singleton object, the preference and database names, login request values, HTTP
 * status codes, request parameter names, server base URLs, intent extra keys and relative endpoint
 * paths used across the app. The const values are inlined into calling code at compile time.
 * PREF_NAME is a mutable var, so reassigning it changes which preferences file later readers open.
 */
package com.zalmevex.agile.learning.util

object ApiConstants {
    /**
     * NotificationRouting reads the "isLogin" flag from this file.
     */
    var PREF_NAME: String? = "atlasPref"
    val DB_NAME : String? = "lad.db"
    /**
     * AppUtils.getFCM_TOKEN reads the "fcmToken" value from this file, which is separate from
     * PREF_NAME.
     */
    val PREF_NAME_EXISTING : String? = "atlasPrefStorage"
    /**
     * "password" is the OAuth 2.0 grant type for a username and password exchange, and LOGIN below
     * is an oauth/token path.
     */
    const val GRANT_TYPE = "password"
    const val CLIENT_ID = "LP_USER"
    const val SERVER_ERROR = 500
    const val UNAUTHORIZED = 400
    /**
     * OFF_SET through CREATEDDATE hold parameter names, not values. moduleId and createdDate match
     * the keys NotificationRouting reads from messages.
     */
    const val OFF_SET = "offset"
    const val LIMIT = "limit"
    const val USERID = "userId"
    const val COURSEID = "courseId"
    const val MODULEID = "moduleId"
    const val CREATEDDATE = "createdDate"
    const val FORCE_UPDATE = 451
    const val SESSION_EXPIRED = 401

    /**
     * Both file URLs share host and port with BASE_URL, and GET_MEDIA_PATH below is the same path
     * without the trailing slash.
     */
    const val MEDIA_BASE_URL = "https://lnd.example:8081/lp-media/learner/files/"
    const val DOC_BASE_URL = "https://lnd.example:8081/lp-media/learner/files/android/"
    const val BASE_URL = "https://lnd.example:8081/"

    const val APPLICATION = "application"
    const val FEATURE = "feature"
    const val BACK_ICON_VISIBLE = "backIconVisible"

    const val PLATFORM = "android"

    /**
     * Endpoint paths have no leading slash, so they resolve beneath BASE_URL, which ends in a
     * slash. The first segment picks the service: lp-oauth, lp-notification, lp-learner or
     * lp-media.
     */
    const val SIGN_UP= "lp-oauth/learner/user/signup"
    const val CHECK_USER_EXIT = "lp-oauth/learner/user/checkIfUserIdNotExist"
    const val GENERATE_OTP = "lp-oauth/learner/user/generateOTP"
    const val VALIDATE_OTP = "lp-oauth/learner/user/validateOTP"
    const val FORGOT_PASSWORD = "lp-oauth/learner/user/forgetPassword"
    const val FORGOT_USER_NAME = "lp-oauth/learner/user/forgotUserName"
    const val CHANGE_PASSWORD = "lp-oauth/learner/user/changePassword"


    const val LOGIN= "lp-oauth/oauth/token"

    const val GET_PROFILE= "lp-oauth/learner/user/profile"
    const val EDIT_PROFILE= "lp-oauth/learner/user/edit/profile"
    const val LOGOUT_USER= "lp-oauth/learner/user/logout"
    const val FCM_TOKEN = "lp-notification/user"

    const val COURSES= "lp-learner/learnerApp/learnerContent/getCoursesAndModulesGroupedListOfLearner"
    /**
     * Unlike the other paths, SEARCH_TAG ends in a slash, so text appended to it forms a further
     * path segment.
     */
    const val SEARCH_TAG = "lp-learner/learnerApp/learnerContent/search/learnerModules/nameAndTags/"
    const val COURSES_MODULE= "lp-learner/learnerApp/learnerContent/getLearnerModulesOfCourse"
    const val LATEST_MODULE= "lp-learner/learnerApp/learnerContent/getLatestModulesOfTheLearner"
    const val PRIME_MODULE= "lp-learner/learnerApp/learnerContent/getPrimeModulesOfTheLearner"
    const val CHECK_ACTIVE_USER = "lp-learner/learnerApp/initiate/active"

    const val IN_PROGRESS= "lp-learner/learnerApp/learnerContent/getInProgressModulesOfTheLearner"
    const val ALL_MODULE= "lp-learner/learnerApp/learnerContent/getAllAssignedModulesOfTheLearner"
    const val PERFORMANCE_PROGRESS= "lp-learner/learnerApp/learnerContent/getLearnerPerformanceModuleProgressDistributionMap"
    const val MODULE_ACTIVITY= "lp-learner/learnerApp/learnerContent/getModuleActivitiesProgressOfTheLearner"

    const val GET_QUIZ= "lp-learner/activity/quiz/getAllByActivityId"
    const val QUIZ_RESULT= "lp-learner/activity/quiz/save/quiz/response"
    const val GET_SCORE= "lp-learner/activity/quiz/totalScore"
    const val GET_VIEW_QUIZ= "lp-learner/activity/quiz/get/quiz/result"

    const val GET_MEDIA_PATH= "lp-media/learner/files"
    const val LEARNER_ACTIVITY_PROGRESS= "lp-learner/learnerApp/learnerContent/update/learnerActivityProgress"

    const val NOTIFICATION_TAG= "lp-notification/notifications"
    const val NOTIFICATION_COUNT= "lp-notification/notification/count"

    const val READ_FROM_TRAY= "lp-notification/notification/readByTime"
    const val READ_FROM_LIST= "lp-notification/notification/read"
}
