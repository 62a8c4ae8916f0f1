/*
 * Copies a PerformanceDashVO into flat display fields: user and store details, KPI lists, total
 * productivity, gross and tertiary key/value pairs, and certification lists. Each call to update
 * assigns all seventeen fields from the response, so a null in the response clears the earlier
 * value rather than keeping it. Unlike the other display models here, this class does not keep the
 * response object itself.
 */
package com.zalmevex.promotersdk.v2.displaymodel

import com.zalmevex.promotersdk.app.vo.CertificationVOS
import com.zalmevex.promotersdk.app.vo.PerformanceDashVO
import com.zalmevex.promotersdk.app.vo.PerformanceKPIList
import com.zalmevex.promotersdk.v2.base.BaseDisplayData

class PerformanceDetailDisplay : BaseDisplayData<PerformanceDashVO>() {
    var userName: String? = null
    var mobileNumber: String? = null
    var storeName: String? = null
    var storeAddress: String? = null
    var messageText: String? = null
    /**
     * The KPI and certification lists are assigned by reference, not copied, so this display and
     * the response share the same list objects.
     */
    var performanceKPIList: List<PerformanceKPIList>? = null
    var cumulativeGraphKPIList: List<PerformanceKPIList>? = null
    var cumulativeGrossKPIList: List<PerformanceKPIList>? = null
    var totalProductivityValue: String? = null
    var totalProductivityName: String? = null
    var totalProductivityDescription : String? = null
    var jioGrossKey: String? = null
    var jioGrossValue: String? = null
    var jioTertiaryKey: String? = null
    var jioTertiaryValue: String? = null
    var certificationVOS: List<CertificationVOS>? = null
    var newCertificationVO: List<CertificationVOS>? = null

    override fun update(t: PerformanceDashVO) {
        userName = t.userName
        mobileNumber = t.mobileNumber
        storeName = t.storeName
        storeAddress = t.storeAddress
        messageText = t.messageText
        performanceKPIList = t.performanceKPIList
        cumulativeGraphKPIList = t.cumulativeGraphKPIList
        cumulativeGrossKPIList = t.cumulativeGrossKPIList
        totalProductivityValue = t.totalProductivityValue
        totalProductivityName = t.totalProductivityName
        jioGrossKey = t.jioGrossKey
        jioGrossValue = t.jioGrossValue
        jioTertiaryKey = t.jioTertiaryKey
        jioTertiaryValue = t.jioTertiaryValue
        certificationVOS = t.certificationVOS
        newCertificationVO = t.newCertificationVO
        totalProductivityDescription = t.totalProductivityDescription
    }
}
