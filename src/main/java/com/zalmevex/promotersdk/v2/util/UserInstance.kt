/*
 * Holds the logged-in body, lazily loading it from the "loginVo" file on first read. A null result
 * is not cached, so each later read tries the file again.
 */
package com.zalmevex.promotersdk.v2.util

import com.zalmevex.promotersdk.app.commonutils.LocalPersistence
import com.zalmevex.promotersdk.app.vo.LoginVO
import com.zalmevex.promotersdk.sdk.PromoterSdk

object UserInstance{
    var loginBody: LoginVO.LoginBody? = null
        get() {
            if (field==null){
                field=LocalPersistence.readObjectFromFile(PromoterSdk.getPromoterApplicationInstance(),
                    "loginVo") as LoginVO.LoginBody?
            }
            return field
        }
}
