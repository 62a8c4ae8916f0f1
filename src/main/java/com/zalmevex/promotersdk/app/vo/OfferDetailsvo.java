/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.zalmevex.promotersdk.app.vo;

public class OfferDetailsvo {

}
