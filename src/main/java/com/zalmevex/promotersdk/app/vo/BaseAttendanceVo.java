package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.network.Response;

/**
 * Gateway reply of an attendance status request. Its body is kept as parsed; callers only test it for null.
 */
public class BaseAttendanceVo extends Response<Object> {
}
