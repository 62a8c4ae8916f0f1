package com.zalmevex.promotersdk.v2.util

import com.zalmevex.promotersdk.app.vo.CertificationVOS

/**
 * This is Util class which handle different validation
 */
object ValidationUtil {

    /**
     * It will help to handle if the list is empty or null
     */
    fun isEmpty(c: Collection<*>?): Boolean {
        return c == null || c.isEmpty()
    }

    /**
     * Returns true as soon as any item has certification status 1
     */
    fun checkAllEnable(dataList:List<CertificationVOS>): Boolean? {
        // Returns true if any item has status 1, and false for an empty list. It never returns
        // null despite the Boolean? type.
        for (certificationVOS in dataList) {
            if (certificationVOS.getCertificationStatus() == 1) {
                return true
            }
        }
        return false
    }
}
