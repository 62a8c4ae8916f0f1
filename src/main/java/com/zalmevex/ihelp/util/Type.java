package com.zalmevex.ihelp.util;

/**
 * HTTP request kinds that RetrofitManager.apiCal maps to RetroService methods.
 */
public enum Type {
  POST,GET,PUT,POSTFORMURLENCODED
}
