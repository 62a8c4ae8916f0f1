/*
 * Declares an empty BaseBottomSheet class in the same package as BaseActivity.
 */
package com.zalmevex.agile.learning.view.comman

class BaseBottomSheet
