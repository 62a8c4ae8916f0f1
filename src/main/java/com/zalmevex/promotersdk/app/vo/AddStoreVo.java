package com.zalmevex.promotersdk.app.vo;

/**
 * Passed to MainControler.navigateInnerFragment when the short code screen opens the store
 * screen; it carries no data of its own.
 */
public class AddStoreVo {
}
