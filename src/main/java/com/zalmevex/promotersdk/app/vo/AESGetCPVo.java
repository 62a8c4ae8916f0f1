package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.network.Response;
import java.util.ArrayList;

/**
 * Gateway reply listing the channel partners.
 */
public class AESGetCPVo extends Response<ArrayList<AESChannelPartnerVO>> {
}
