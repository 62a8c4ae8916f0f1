/*
 * Empty abstract base class with no members or state.
 */
package com.zalmevex.agile.learning.data.network

abstract class BaseRep
