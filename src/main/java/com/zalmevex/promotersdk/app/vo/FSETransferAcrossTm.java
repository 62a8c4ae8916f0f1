package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.network.Response;

/**
 * Detail view reply of an FSE transfer across TMs; the body is the account and its locations.
 */
public class FSETransferAcrossTm extends Response<AccountsLocationVo> {
}
