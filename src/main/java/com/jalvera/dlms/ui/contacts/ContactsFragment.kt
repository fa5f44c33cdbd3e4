/*
 * Shows an address book screen with one tab per ContactType, each backed by a child list fragment
 * that is created on first use and then kept, with only the selected one shown. Tab positions,
 * enum ordinals and child fragment tags (the enum names) must line up, since every handler turns
 * the selected tab position into a ContactType by indexing ContactType.values(). The toolbar
 * search box sends a submitted query to the visible list and calls search with null on that list
 * when the search item collapses. The add button passes the selected tab position on to the
 * contact editor through navigation.
 */
package com.jalvera.dlms.ui.contacts

import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.base.BaseFragment
import app.contacts.ContactsListFragment
import com.google.android.material.tabs.TabLayout
import com.jalvera.dlms_hg.R
import androidx.navigation.Navigation
import kotlinx.android.synthetic.main.fragment_contacts.*

class ContactsFragment : BaseFragment() {
    enum class ContactType {
        SHIPPER,
        RECIPIENT
    }

    // Kept across tab changes and starts at SHIPPER, so the first tab is shown when the view is
    // first set up.
    private var currentType: ContactType = ContactType.SHIPPER
    private var searchView: SearchView? = null

    // Null until onActivityCreated has looked up the search action view, or if the menu item has
    // no action view of SearchView type.
    fun getSearchQuery(): String? {
        return searchView?.query?.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_contacts, container, false)
    }

    // Reuses a child fragment found under the type's name and adds one only when none exists, so
    // each list is created once and then shown or hidden. Every other existing list is hidden in
    // the same transaction.
    fun showType(type: ContactType) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        for (item in ContactType.values()) {
            val tag = item.name
            var fragment = childFragmentManager.findFragmentByTag(tag)
            if (item == type) {
                if (fragment == null) {
                    // The ordinal is passed as the list's type, so declaration order in
                    // ContactType decides which list each tab gets.
                    fragment = ContactsListFragment.Companion.newInstance(
                        item.ordinal,
                        false
                    )
                    fragmentTransaction.add(R.id.lytContainer, fragment, tag)
                }
                fragmentTransaction.show(fragment)
            } else if (fragment != null) {
                fragmentTransaction.hide(fragment)
            }
        }

        fragmentTransaction.commit()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar(R.string.address_book)
        toolbar.inflateMenu(R.menu.menu_fragment_contacts)
        toolbar.menu.findItem(R.id.actionSearch)?.let { searchItem ->
            searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                    return true
                }

                // Calls search with null on the list under the selected tab, so closing the search
                // box hands that list no query.
                override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                    (childFragmentManager.findFragmentByTag(
                        ContactType.values()[tabLayout.selectedTabPosition].name
                    ) as? ContactsListFragment)?.search(null)
                    return true
                }
            })
        }

        searchView = toolbar.menu.findItem(R.id.actionSearch)?.actionView as? SearchView
        searchView?.queryHint = getString(R.string.search_contacts)
        searchView?.findViewById<EditText>(R.id.search_src_text)?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action is handled, and the query goes only to the
                // list under the selected tab. Returning false for other actions leaves them to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    (childFragmentManager.findFragmentByTag(
                        ContactType.values()[tabLayout.selectedTabPosition].name
                    ) as? ContactsListFragment)?.search(searchView?.query?.toString())
                    hideKeyboard()
                    return true
                }
                return false
            }

        })

        tabLayout.run {
            // Custom tab views let the selected tab use a larger text size
            for (i in 0 until tabCount) {
                val tab = getTabAt(i) ?: continue
                TextView(requireContext()).also {
                    // Setting the custom view first attaches it to the tab, which gives it the
                    // layout params adjusted on the next lines.
                    tab.customView = it
                    it.layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                    it.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    it.text = tab.text
                    it.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        if (i == 0) {
                            16f
                        } else {
                            14f
                        }
                    )
                }
            }

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    (tab.customView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // For example, selecting tab position 1 sets currentType to RECIPIENT and
                    // shows the recipient list while hiding the shipper one.
                    currentType = ContactType.values()[tab.position]
                    (tab.customView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    showType(
                        ContactType.values()[tab.position]
                    )
                }

            })
        }

        // When currentType is already the selected tab, TabLayout reports a reselection, which the
        // listener ignores. showType is therefore also called directly so the first list gets
        // created.
        tabLayout.getTabAt(currentType.ordinal)?.select()
        showType(currentType)

        btnAdd.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    val bundle = Bundle()
                    // The editor receives the tab position, which matches the ContactType ordinal,
                    // e.g. 1 for RECIPIENT.
                    bundle.putInt("key_contactsType", tabLayout.selectedTabPosition)
                    Navigation.findNavController(v).navigate(
                        R.id.actionEditContacts,
                        bundle
                    )
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
