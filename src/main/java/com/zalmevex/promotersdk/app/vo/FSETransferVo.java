package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.network.Response;

/**
 * Detail view reply of an account transfer request; the body is the account and its locations.
 */
public class FSETransferVo extends Response<AccountsLocationVo> {
}
