/*
 * Gson TypeToken capturing LobVo as a runtime Type for parsing JSON.
 */
package com.zalmevex.promotersdk.app.task;

import com.zalmevex.promotersdk.app.vo.LobVo;
import com.google.gson.reflect.TypeToken;

class StringVollyRequest$2 extends TypeToken<LobVo> {
    StringVollyRequest$2() {
    }
}
