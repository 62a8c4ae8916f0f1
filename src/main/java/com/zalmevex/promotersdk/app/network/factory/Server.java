/*
 * Server target contract: setListener names the result OnResponse, and request sends a
 * ClientCommonVo through the chosen library.
 */
package com.zalmevex.promotersdk.app.network.factory;

import com.zalmevex.promotersdk.app.vo.ClientCommonVo;

public interface Server<T> {
    public void request(NetworkLibType type, ClientCommonVo commonVo);
    public void setListener(OnResponse listener);
}
