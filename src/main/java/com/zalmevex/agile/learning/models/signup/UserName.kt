/*
 * Mutable holder for a user name, starting as an empty string.
 */
package com.zalmevex.agile.learning.models.signup

class UserName {
     var userName:String = "";
}
