/*
 * Gson TypeToken that captures BannerItem, so its type is available at runtime for parsing JSON.
 */
package com.zalmevex.promotersdk.app.task;

import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.BannerItem;
import com.google.gson.reflect.TypeToken;

class StringVollyRequest$1$3 extends TypeToken<BannerItem> {
    StringVollyRequest$1$3() {
    }
}
