/*
 * Pairs search text with a time. The one-argument constructor uses the current time.
 */
package com.jalvera.dlms.vo

import java.util.Date

data class SearchKey(val text: String, val time: Date?) {
    constructor(text: String) : this(text, Date())
}
