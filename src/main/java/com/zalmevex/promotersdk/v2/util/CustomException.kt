/*
 * Exception that only carries a message, handed to Exception's constructor.
 */
package com.zalmevex.promotersdk.v2.util

class CustomException(message: String) : Exception(message)
