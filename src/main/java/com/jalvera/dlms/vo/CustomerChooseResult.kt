/*
 * Pairs a selected Customer with an optional ContactsFragment.ContactType.
 */
package com.jalvera.dlms.vo

import com.jalvera.dlms.ui.contacts.ContactsFragment

data class CustomerChooseResult(
    val type: ContactsFragment.ContactType?,
    val customer: Customer
)
