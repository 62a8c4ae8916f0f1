/*
 * Gson TypeToken capturing SendLinkVO as a runtime Type for parsing JSON.
 */
package com.zalmevex.promotersdk.app.task;

import com.zalmevex.promotersdk.app.vo.SendLinkVO;
import com.google.gson.reflect.TypeToken;

class StringVollyRequest$5 extends TypeToken<SendLinkVO> {
    StringVollyRequest$5() {
    }
}
