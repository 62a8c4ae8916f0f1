/*
 * Request backend contract: setListener says where results go, and makeRequest sends a
 * ClientCommonVo.
 */
package com.zalmevex.promotersdk.app.network.factory;

import com.zalmevex.promotersdk.app.vo.ClientCommonVo;

public interface Network {
    public <T> void makeRequest(ClientCommonVo commonVo);
    public void setListener(OnResponse listener);
}
