package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.network.Response;

/**
 * Gateway reply of a user profile request. Its body is kept as parsed; callers only test it for null.
 */
public class UserProfileRegistrationVO extends Response<Object> {
}
