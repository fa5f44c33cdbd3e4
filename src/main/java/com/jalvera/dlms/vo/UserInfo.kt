package com.jalvera.dlms.vo

/**
 * Pairs a token string with its User record in one value.
 */
data class UserInfo(
    val token: String,
    val user: User
)
