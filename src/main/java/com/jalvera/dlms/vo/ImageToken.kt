/*
 * Wraps a single token string and holds no other fields.
 */
package com.jalvera.dlms.vo

data class ImageToken(val token: String)
