package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.network.Response;
import java.util.ArrayList;

/**
 * Gateway reply listing locations (accounts, stores).
 */
public class ListVo extends Response<ArrayList<LocationVO>> {
}
