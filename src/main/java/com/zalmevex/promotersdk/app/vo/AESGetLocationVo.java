package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.network.Response;
import java.util.List;

/**
 * Gateway reply listing the location names of an account.
 */
public class AESGetLocationVo extends Response<List<String>> {
}
