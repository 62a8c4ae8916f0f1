/*
 * Mirrors a login response body as a mutable display model that can be turned back into a body.
 * update copies each response property into a matching field. The loginBody getter does the
 * reverse and builds a LoginVO.LoginBody from the current fields. Both directions move the same
 * twenty-two values, so a response can be stored, edited field by field and handed on as a body
 * again. Apart from variance and locationUpdatedRecently, every field starts as null or false
 * until update runs.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import com.zalmevex.promotersdk.app.vo.CustomerEngageHeadingMasterVO
import com.zalmevex.promotersdk.app.vo.InsuranceDetailVO
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.app.vo.UserActiveCampingLocationDataVO
import com.zalmevex.promotersdk.app.vo.UserTypeMasterVo
import com.zalmevex.promotersdk.v2.base.BaseDisplayData
import com.google.gson.annotations.SerializedName

class UserDisplay : BaseDisplayData<LoginVO.LoginBody>() {
    var locationVO: Array<String>? = null
    var userDetail: LoginVO.LoginBody.UserDetails? = null
    var insuranceDetailVO: InsuranceDetailVO? = null
    var isLapuAutoFilled: String? = null
    var inStoreConfirmationMessage: String? = null
    var profileUpdateReminderMessage: String? = null
    /**
     * Gson reads and writes this property under the key accessToken, whatever the Kotlin property
     * is later named.
     */
    @SerializedName("accessToken")
    var accessToken: String? = null
    /**
     * Maps to isLocationUpdatedRecently on the body in both directions. It stays false until
     * update copies a value in.
     */
    var locationUpdatedRecently = false
    var locationUpdateApprovalPendingMessage: String? = null
    /**
     * Copied unchanged in both directions; it defaults to 0 before update runs.
     */
    var variance = 0
    var custEnagagementHeading: List<CustomerEngageHeadingMasterVO>? = null
    var openNetworkLinkUrl: String? = null
    var d2dUrl: String? = null
    var ironManLinkUrl: String? = null
    var dynamicWebUrl: String? = null
    var ambassadorWebUrl: String? = null
    var yuvaRatnaUrl: String? = null
    var systemDate: String? = null
    /**
     * These flags are nullable and start as false, but update can set them to null if the body
     * holds null. Readers must treat null as a third state.
     */
    var handsetFlow: Boolean?=false
     var loanFlow: Boolean? = false

    var userTypeMasterVO: List<UserTypeMasterVo>? = null
    /**
     * Pins the Gson key to campingLocationDataVO, the same as the property name.
     */
    @SerializedName("campingLocationDataVO")
    var campingLocationDataVO: UserActiveCampingLocationDataVO? = null

     /**
      * Builds a new LoginBody on every read. Changes made to the returned object do not reach this
      * display, and two reads return two different objects.
      */
     val loginBody: LoginVO.LoginBody get() {
        val loginBody = LoginVO.LoginBody()
        loginBody.locationVO = this.locationVO
        loginBody.userDetail = this.userDetail
        loginBody.insuranceDetailVO = this.insuranceDetailVO
        // This value goes through the body's explicit setIsLapuAutoFilled and getIsLapuAutoFilled
        // pair, not through property syntax.
        loginBody.setIsLapuAutoFilled(this.isLapuAutoFilled)
        loginBody.inStoreConfirmationMessage = this.inStoreConfirmationMessage
        loginBody.profileUpdateReminderMessage = this.profileUpdateReminderMessage
        loginBody.accessToken = this.accessToken
        loginBody.isLocationUpdatedRecently = this.locationUpdatedRecently
        loginBody.locationUpdateApprovalPendingMessage = this.locationUpdateApprovalPendingMessage
        loginBody.variance = this.variance
        loginBody.custEnagagementHeading = this.custEnagagementHeading
        loginBody.openNetworkLinkUrl = this.openNetworkLinkUrl
        loginBody.d2dUrl = this.d2dUrl
        loginBody.ironManLinkUrl = this.ironManLinkUrl
        loginBody.dynamicWebUrl = this.dynamicWebUrl
        loginBody.ambassadorWebUrl = this.ambassadorWebUrl
        loginBody.yuvaRatnaUrl = this.yuvaRatnaUrl
        loginBody.userTypeMasterVO = this.userTypeMasterVO
        loginBody.campingLocationDataVO = this.campingLocationDataVO
        loginBody.systemDate = this.systemDate
        loginBody.loanFlow = this.loanFlow
        loginBody.handsetFlow = this.handsetFlow
        return loginBody
    }

    /**
     * Reads the same properties that the loginBody getter writes. A property added to one must
     * also be added to the other, or it is lost when a display is converted to a body and back.
     */
    override fun update(t: LoginVO.LoginBody) {
        this.locationVO = t.locationVO
        this.userDetail = t.userDetail
        this.insuranceDetailVO = t.insuranceDetailVO
        this.isLapuAutoFilled = t.getIsLapuAutoFilled()
        this.inStoreConfirmationMessage = t.inStoreConfirmationMessage
        this.profileUpdateReminderMessage = t.profileUpdateReminderMessage
        this.accessToken = t.accessToken
        this.locationUpdatedRecently = t.isLocationUpdatedRecently
        this.locationUpdateApprovalPendingMessage = t.locationUpdateApprovalPendingMessage
        this.variance = t.variance
        this.custEnagagementHeading = t.custEnagagementHeading
        this.openNetworkLinkUrl = t.openNetworkLinkUrl
        this.d2dUrl = t.d2dUrl
        this.ironManLinkUrl = t.ironManLinkUrl
        this.dynamicWebUrl = t.dynamicWebUrl
        this.ambassadorWebUrl = t.ambassadorWebUrl
        this.yuvaRatnaUrl = t.yuvaRatnaUrl
        this.userTypeMasterVO = t.userTypeMasterVO
        this.campingLocationDataVO = t.campingLocationDataVO
        this.systemDate = t.systemDate
        this.handsetFlow = t.handsetFlow
        this.loanFlow = t.loanFlow
    }
 }
