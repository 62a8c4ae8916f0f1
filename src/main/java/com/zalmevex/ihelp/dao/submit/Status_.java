package com.zalmevex.ihelp.dao.submit;

/**
 * Gson model of the status object inside Result. No caller reads its members.
 */
public class Status_ {

}
