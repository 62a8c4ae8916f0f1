/*
 * Gson TypeToken capturing RoleVO as a runtime Type for parsing JSON.
 */
package com.zalmevex.promotersdk.app.task;

import com.zalmevex.promotersdk.app.vo.RoleVO;
import com.google.gson.reflect.TypeToken;

class StringVollyRequest$3 extends TypeToken<RoleVO> {
    StringVollyRequest$3() {
    }
}
