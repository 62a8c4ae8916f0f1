package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.network.Response;

/**
 * Gateway reply of a team-leader validation.
 */
public class ValidateTLUserVO extends Response<Object> {
}
