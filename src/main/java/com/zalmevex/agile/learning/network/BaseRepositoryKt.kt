/*
 * Status codes that doNetworkCall accepts as success: 200 and 201.
 */
package com.zalmevex.agile.learning.network

const val CODE_200 = 200
const val CODE_201 = 201
