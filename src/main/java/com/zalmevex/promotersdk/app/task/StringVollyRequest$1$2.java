/*
 * Gson TypeToken that captures CustomerPlanItem, so its type is available at runtime for parsing
 * JSON.
 */
package com.zalmevex.promotersdk.app.task;

import com.zalmevex.promotersdk.app.CustomerEngagementNew.models.CustomerPlanItem;
import com.google.gson.reflect.TypeToken;

class StringVollyRequest$1$2 extends TypeToken<CustomerPlanItem> {
    StringVollyRequest$1$2() {
    }
}
