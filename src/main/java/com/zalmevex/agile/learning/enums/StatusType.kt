package com.zalmevex.agile.learning.enums

/**
 * Status values a result can carry: success, error, loading, forced update or logout.
 */
enum class StatusType {
    SUCCESS,
    ERROR,
    LOADING,
    FORCE_UPDATE, LOGOUT
}
