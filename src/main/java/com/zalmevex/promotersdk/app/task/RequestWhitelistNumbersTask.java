/*
 * Declares an empty class with no fields or methods.
 */
package com.zalmevex.promotersdk.app.task;

public class RequestWhitelistNumbersTask {
}
