/*
 * IOException whose text is kept in its own field, not the superclass message.
 */
package com.zalmevex.agile.learning.data.network

import java.io.IOException

data class NetworkException(val exception: String): IOException()
