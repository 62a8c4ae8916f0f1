/*
 * Gson TypeToken that captures ECAFDetailInfo, so its type is available at runtime for parsing
 * JSON.
 */
package com.zalmevex.promotersdk.app.task;

import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.ECAFDetailInfo;
import com.google.gson.reflect.TypeToken;

class StringVollyRequest$1$1 extends TypeToken<ECAFDetailInfo> {
    StringVollyRequest$1$1() {
    }
}
