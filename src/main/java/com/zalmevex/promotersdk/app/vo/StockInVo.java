package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.network.Response;

/**
 * Gateway reply of a stock-in request.
 */
public class StockInVo extends Response<Object> {
}
