/*
 * Declares an empty abstract class for subclasses to extend.
 */
package com.zalmevex.promotersdk.v2.base

abstract class BaseRepositoryImpl
