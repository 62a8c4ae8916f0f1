/*
 * Property named _links matches that JSON key by name, without annotations.
 */
package com.zalmevex.agile.learning.models.profile

data class Links(var _links: MediaPath)
