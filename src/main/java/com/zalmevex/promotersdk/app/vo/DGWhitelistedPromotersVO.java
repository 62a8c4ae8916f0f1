/*
 * Declares a class with no fields and no methods.
 */
package com.zalmevex.promotersdk.app.vo;

public class DGWhitelistedPromotersVO {
}
