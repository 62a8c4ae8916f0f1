package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.network.Response;

/**
 * Gateway reply of a sales closure request.
 */
public class SalesClosureVo extends Response<Object> {
}
