@file:JvmName("SafetyConnectServiceKt")

package com.zalmevex.safetyconnect.foreground

// 1 m/s = 3.6 km/h
fun Float.convertToKmPerHr(): Float = (this * 18) / 5
