package com.zalmevex.promotersdk.app.vo;

import com.zalmevex.promotersdk.app.network.Response;

/**
 * Detail view reply of an FSE transfer across TMs; the body is the FSE's profile.
 */
public class FSETransferAcrossTm extends Response<AESUserProfileVO> {
}
