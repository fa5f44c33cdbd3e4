/*
 * Pairs a chosen contact with a ContactsFragment.ContactType value.
 */
package com.jalvera.dlms.vo

import com.jalvera.dlms.ui.contacts.ContactsFragment

data class ContactsChooseResult(
    val type: ContactsFragment.ContactType,
    val contacts: Contacts
)
