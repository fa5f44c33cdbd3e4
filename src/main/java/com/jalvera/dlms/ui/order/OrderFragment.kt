/*
 * Shows the order list split into four status pages (all, pending send, pending arrive, pending
 * sign) in a tabbed ViewPager, opening on the page given by the navigation argument. onCreate
 * reads that argument into currentTab. onActivityCreated sets up the toolbar menu, attaches the
 * pager adapter, styles the tab labels and finally moves the pager to currentTab. Each page is an
 * OrderListFragment created with its position, so the enum order, the title ids and the page
 * positions must agree.
 */
package com.jalvera.dlms.ui.order

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseFragment
import app.order.nav.OrderFragmentArgs
import app.order.nav.OrderListFragment
import com.google.android.material.tabs.TabLayout
import com.jalvera.dlms_hg.R
import kotlinx.android.synthetic.main.fragment_order.*

class OrderFragment : BaseFragment() {

    // Page to open first; it is set from the arguments in onCreate and applied only after the
    // adapter is attached.
    private var currentTab: OrderTab = OrderTab.ALL
    // Title string ids indexed by page position, in the same order as OrderTab.
    private val tabTitleIds = arrayOf(
        R.string.whole,
        R.string.pending_send,
        R.string.pending_arrive,
        R.string.pending_sign
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_order, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orderType is used as an OrderTab index, so it must be from 0 to 3; a missing arguments
        // bundle is replaced by an empty one before parsing.
        OrderTab.values().also { tabs ->
            currentTab = tabs[OrderFragmentArgs.fromBundle(arguments ?: Bundle()).orderType]
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        android.util.Log.d("OrderFragment", "onActivityCreated")
        setupToolbar(R.string.send_cargo_order)
        toolbar.inflateMenu(R.menu.menu_fragment_order)
        toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                // Search and add each navigate to their own destination and consume the click; any
                // other item returns false and is not consumed here.
                return when (menuItem.itemId) {
                    R.id.actionSearch -> {
                        NavHostFragment.findNavController(this@OrderFragment)
                            .navigate(R.id.actionOrderSearch, null)
                        true
                    }
                    R.id.actionAdd -> {
                        NavHostFragment.findNavController(this@OrderFragment)
                            .navigate(R.id.actionOrderCreate, null)
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        })
        // The tabs are filled once the adapter is set, so the styling loop has to run after the
        // adapter assignment below.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.adapter = OrderPagerAdapter(childFragmentManager)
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
        // The listener is added before the pager moves to currentTab, so that move resizes the
        // labels: for example, an orderType of 2 makes tab 2 16sp and shrinks tab 0 to 14sp.
        tabLayout.addOnTabSelectedListener(OrderTabChangeListener())
        viewPager.currentItem = currentTab.ordinal
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class OrderPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
        override fun getItem(position: Int): Fragment {
            // The page position is passed straight to OrderListFragment, so it equals the OrderTab
            // ordinal of that page.
            return OrderListFragment.newInstance(position)
        }

        override fun getCount(): Int {
            // The page count follows the enum size, 4, which tabTitleIds must match or
            // getPageTitle would index past its end.
            return OrderTab.values().size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return this@OrderFragment.getString(tabTitleIds[position])
        }
    }

    class OrderTabChangeListener : TabLayout.OnTabSelectedListener {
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

    // These constants are used by ordinal as page positions, so their order must match
    // tabTitleIds.
    enum class OrderTab {
        ALL,
        PENDING_SEND,
        PENDING_ARRIVE,
        PENDING_SIGN
    }
}
