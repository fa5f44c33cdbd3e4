/*
 * Lets the user pick a contact from one of two tabbed pages in a ViewPager: a customer list and a
 * shipper or recipient contact list. onCreate builds both page fragments from the contacts type
 * argument before any view exists. onActivityCreated then wires the toolbar search view, the pager
 * adapter and the tab label styling. A submitted or cleared search query goes to whichever page is
 * current, through the page fragments held in fields that the adapter keeps pointing at the live
 * instances.
 */
package com.jalvera.dlms.ui.order

import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.base.BaseFragment
import app.contacts.ContactsListFragment
import app.customer.ui.CustomerListFragment
import com.google.android.material.tabs.TabLayout
import com.jalvera.dlms.ui.contacts.ContactsFragment.ContactType as ContactsType
import com.jalvera.dlms_hg.R
import kotlinx.android.synthetic.main.fragment_customer_choose.*

class CustomerChooseFragment : BaseFragment() {

    // Null until onActivityCreated finds the search menu item, and it stays null if that item has
    // no SearchView action view.
    private var searchView: SearchView? = null
    // Tab titles in page order; its size sets the page count, so it must hold one entry per page.
    private lateinit var titles: Array<String>
    private lateinit var contactsType: ContactsType
    // Both page fragments are created in onCreate and may be replaced in instantiateItem by
    // instances the FragmentManager restored.
    private lateinit var customerListFragment: CustomerListFragment
    private lateinit var contactsListFragment: ContactsListFragment

    // Current search text, or null when there is no search view.
    val searchQuery: String?
        get() = searchView?.query?.toString()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_customer_choose,
            container,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument must be a valid ContactsType ordinal; with no arguments or no such key, the
        // first constant is used.
        contactsType = ContactsType.values()[
            arguments?.getInt("arg_contacts_type") ?: 0
        ]
        customerListFragment = CustomerListFragment.Companion.newInstance(contactsType.ordinal)
        contactsListFragment = ContactsListFragment.Companion.newInstance(contactsType.ordinal, true)
        // The second page title depends on the contacts type: SHIPPER shows the shipper label, any
        // other type the recipient label.
        titles = arrayOf(
            getString(R.string.customer_manage),
            getString(if (contactsType == ContactsType.SHIPPER) R.string.shipper else R.string.recipient)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupToolbar(R.string.choose_contacts)
        toolbar.inflateMenu(R.menu.menu_fragment_customer)

        // Registers the collapse listener on the menu item itself, then takes its action view; the
        // as? cast and null checks leave searchView null rather than throwing if either is
        // missing.
        searchView = toolbar.menu
            .findItem(R.id.actionSearch)
            ?.apply {
                setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                    override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                        return true
                    }

                    override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                        // Closing the search clears the filter on the current page only: page 0
                        // resets the customer keyword, and page 1 clears the contacts search.
                        when (viewPager.currentItem == 0) {
                            true -> {
                                customerListFragment.viewModel.setKeyword(null, false)
                            }
                            else -> {
                                contactsListFragment.search(null)
                            }
                        }
                        return true
                    }
                })
            }?.actionView
                    as? SearchView

        searchView?.queryHint = getString(R.string.search)

        // Searches only on the IME search action; returning false for other actions leaves them to
        // the editor's default handling.
        searchView?.findViewById<EditText>(R.id.search_src_text)?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var isedit = false
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    when (viewPager.currentItem == 0) {
                        true -> customerListFragment.viewModel.setKeyword(searchQuery, false)
                        else -> contactsListFragment.search(searchQuery)
                    }
                    isedit = true
                }
                return isedit
            }
        })

        // Linking first lets the TabLayout rebuild its tabs when the adapter is set on the next
        // line, so the loop below sees both tabs.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.adapter = ChooserPagerAdapter(childFragmentManager)
        // Replaces each tab's label with a TextView so its size can change; tab 0 starts at 16sp
        // as the selected tab, and the rest start at 14sp.
        for (index in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(index)?.let { tab ->
                val tv = TextView(requireContext())
                tab.customView = tv
                tv.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                tv.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                tv.text = tab.text
                tv.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    if (index == 0) 16f else 14f
                )
            }
        }
        tabLayout.addOnTabSelectedListener(TabChangeListener())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class ChooserPagerAdapter(fragmentManager: FragmentManager)
        : FragmentPagerAdapter(fragmentManager) {

        override fun getItem(position: Int): Fragment = when (position == 0) {
            true -> customerListFragment
            else -> contactsListFragment
        }

        /**
         * The FragmentManager may hand back a fragment restored from saved state instead of
         * calling getItem, so the fields are updated to that instance; otherwise search calls
         * would reach fragments that are not shown.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            when (fragment) {
                is CustomerListFragment -> customerListFragment = fragment
                is ContactsListFragment -> contactsListFragment = fragment
            }
            return fragment
        }

        override fun getCount(): Int = titles.size

        override fun getPageTitle(position: Int): CharSequence = titles[position]
    }

    // Keeps the selected tab's label at 16sp and the others at 14sp; it casts the custom view, so
    // it relies on the TextViews set in onActivityCreated being in place before any tab change.
    class TabChangeListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {}

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val tv = tab.customView as TextView
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            val tv = tab.customView as TextView
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }

    }
}
