/*
 * Gson TypeToken capturing UpdatePasswordVo as a runtime Type for parsing JSON.
 */
package com.zalmevex.promotersdk.app.task;

import com.zalmevex.promotersdk.app.vo.UpdatePasswordVo;
import com.google.gson.reflect.TypeToken;

class StringVollyRequest$4 extends TypeToken<UpdatePasswordVo> {
    StringVollyRequest$4() {
    }
}
