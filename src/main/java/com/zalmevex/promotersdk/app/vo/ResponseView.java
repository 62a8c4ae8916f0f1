package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.network.Response;

/**
 * Gateway reply (code, description) whose body, when present, is the user it concerns.
 */
public class ResponseView extends Response<UserVO> {
}
