/*
 * Shows two swipeable pages of MibedexListFragment, one per MibedexType, under a tab bar whose
 * selected tab uses larger text. The starting page comes from the "arg_type" argument read in
 * onCreate. The page index, tab position and enum ordinal are used interchangeably throughout. A
 * register button leads to another screen through a navigation action.
 */
package com.jalvera.dlms.ui.mibedex

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.base.BaseFragment
import app.mibedex.MibedexListFragment
import com.google.android.material.tabs.TabLayout
import com.jalvera.dlms_hg.R
import helpers.navigation.view.ext.navigateOnClick
import kotlinx.android.synthetic.main.fragment_mibedex.*

class MibedexFragment : BaseFragment() {
    enum class MibedexType {
        REGISTERED,
        RECEIVED
    }

    private var currentType: MibedexType = MibedexType.REGISTERED
    // Indexed by page position, so its order and size must match MibedexType.
    private val tabTitleIds = arrayOf(
        R.string.registered_by_me,
        R.string.received_by_me
    )
    // Position 0 gets the list for REGISTERED and position 1 the list for RECEIVED, because the
    // position is passed straight through to newInstance.
    private inner class TabPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager) {

        override fun getItem(position: Int): Fragment {
            return MibedexListFragment.companion.newInstance(position)
        }

        override fun getCount(): Int = MibedexType.values().size
        override fun getPageTitle(position: Int): CharSequence? {
            return getString(tabTitleIds[position])
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mibedex, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key falls back to 0, which is REGISTERED. A value outside 0..1
        // throws when indexing the enum.
        val direction = MibedexType.values()[arguments?.getInt("arg_type") ?: 0]
        currentType = direction
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar(R.string.abnormal_order)
        // Linked before the adapter is set. TabLayout follows the pager's adapter changes, so tabs
        // are built from getPageTitle once the adapter arrives, and they exist for the loop below.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.adapter = TabPagerAdapter(childFragmentManager)

        tabLayout.run {
            // Custom tab views let the selected tab use a larger text size
            for (i in 0 until tabCount) {
                val tab = getTabAt(i) ?: continue
                TextView(requireContext()).also {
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
                    (tab.customView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    // Keeps currentType matching the page, so a view rebuilt while this fragment
                    // instance lives reopens on the last selected tab.
                    currentType = MibedexType.values()[tab.position]
                }

            })
        }
        // With arg_type 1, this moves the pager to page 1 and the tab follows. Tab 1 grows to 16sp
        // and tab 0 drops to 14sp.
        viewPager.currentItem = currentType.ordinal

        // navigateOnClick is called on the action id and yields the click listener for the button.
        btnRegister.setOnClickListener(R.id.actionMibedexRegister.navigateOnClick())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
