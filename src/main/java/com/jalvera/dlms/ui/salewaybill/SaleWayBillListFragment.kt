/*
 * Lists sale waybills in a paged grid that can be searched by keyword, and sends each row action
 * either to navigation or to a print flow. The view model and the event-bus subscription are set
 * up in onCreate, so they are bound to the fragment's lifecycle rather than its view.
 * onActivityCreated then connects the toolbar, pull-to-refresh, search box and LiveData observers
 * to the inflated view. Printing, whether started from a row or from a submit-success event,
 * stores the filter and bill in the view model, then asks for confirmation, then asks for a device
 * type.
 */
package com.jalvera.dlms.ui.salewaybill

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.ViewIds
import app.ui.adapter.SaleWayBillAdapter
import app.ui.decoration.GridSpacingItemDecoration
import app.ui.dialog.DeleteConfirmDialog
import app.ui.dialog.TypeChoiceDialog
import app.base.BaseFragment
import app.ui.salewaybill.callbacks.SaleWayBillTypeSelectListener
import app.viewmodel.SaleBillViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jalvera.dlms.vo.SaleWayBill
import com.jalvera.dlms_hg.R

/**
 * Acts as the adapter's listener, so every row action comes back to one of the four overrides
 * below.
 */
class SaleWayBillListFragment : BaseFragment(), SaleWayBillAdapter.SaleWayBillListener {

    lateinit var viewModel: SaleBillViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_salewaybill_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the same instance survives view re-creation while the
        // fragment lives.
        viewModel  = ViewModelProviders.of(this).get(SaleBillViewModel::class.java)

        observeBaseViewModel(viewModel)

        // A submitted bill arrives as (filter, bill) and goes straight to the print prompt
        LiveEventBus
            .get("tag_submit_success", Pair::class.java)
            .observe(this, Observer {

                if (it != null) {
                    // The payload is an untyped Pair, so both halves are cast here; the first
                    // value is the same filter code that the row print actions pass.
                    showPrintNotice(it.first as Int, it.second as SaleWayBill)
                }
            })

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupToolbar(R.string.ticket_list)

        requireView().findViewById<Toolbar>(ViewIds.toolbar).run {

            inflateMenu(R.menu.menu_fragment_add_ticket)
            // Any menu item navigates to the bill screen with no arguments, unlike onEdit and
            // onDetail, which pass a bill.
            setOnMenuItemClickListener {

                NavHostFragment.findNavController(this@SaleWayBillListFragment)
                    .navigate(R.id.actionSaleWayBillFragment, null)

                true
            }
        }

        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeLayout).run {

            setColorSchemeResources(R.color.color_primary)
            // A pull re-runs the search with whatever keyword is in the box, so refreshing keeps
            // the current filter rather than clearing it.
            setOnRefreshListener {

                val keyword = requireView().findViewById<EditText>(ViewIds.searchEt)
                    .text.toString()

                viewModel.search(keyword)

                hideKeyboard()
            }
        }

        val adapter = SaleWayBillAdapter(this)
        requireView().findViewById<RecyclerView>(ViewIds.saleWayBillList).run {

            this.adapter = adapter

            addItemDecoration(GridSpacingItemDecoration(10, false, 2))
        }

        // The spinner follows the view model's refresh state, so it stops when loading ends and
        // not when the pull gesture ends.
        viewModel.refreshState.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeLayout)
                .isRefreshing = it.isLoading
        })
        viewModel.loading5.observe(viewLifecycleOwner, Observer {

            // Only a true value triggers a retry; false is ignored.
            if (it) viewModel.retry()
        })
        viewModel.pagedList.observe(viewLifecycleOwner, Observer {

            adapter.submitList(it)
        })
        // A null value leaves the empty layout as it was.
        viewModel.showEmpty.observe(viewLifecycleOwner, Observer {

            if (it != null) {
                requireView().findViewById<View>(ViewIds.emptyLayout)
                    .visibility = if(it) View.VISIBLE else View.GONE
            }
        })

        requireView().findViewById<EditText>(ViewIds.searchEt)
            .setOnEditorActionListener { v, actionId, event ->
                return@setOnEditorActionListener when (actionId) {
                    // Only the search action is consumed; returning false for other actions lets
                    // the EditText handle them normally.
                    EditorInfo.IME_ACTION_SEARCH -> {

                        val keyword = requireView().findViewById<EditText>(ViewIds.searchEt)
                            .text.toString()
                        viewModel.search(keyword)

                        hideKeyboard()

                        true
                    }
                    else -> false
                }
            }
    }

    override fun onPrintLabel(bill: SaleWayBill) {

       // Filter 2 marks a label print; onPrintReceipt uses 1 for the same flow.
       showPrintNotice(2, bill)
    }

    override fun onEdit(bill: SaleWayBill) {

        NavHostFragment.findNavController(this).navigate(R.id.actionSaleWayBillFragment, Bundle().apply {

            // Edit opens the bill screen with detail mode off.
            putBoolean("is_detail_mode", false)
            putParcelable("args_salewaybill", bill)
        })
    }

    override fun onDetail(bill: SaleWayBill) {

        NavHostFragment.findNavController(this).navigate(R.id.actionSaleWayBillFragment, Bundle().apply {

            putBoolean("is_detail_mode", true)

            // A null canUpdate counts as false, so the detail screen opens read-only unless the
            // bill explicitly allows updates.
            putBoolean("is_update_mode", bill.canUpdate ?: false)

            putParcelable("args_salewaybill", bill)
        })
    }

    override fun onPrintReceipt(bill: SaleWayBill) {

        showPrintNotice(1, bill)
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }

    private fun showPrintNotice(filter: Int, bill: SaleWayBill) {

        // Stored before any dialog is shown, so the later device-type callback can read which bill
        // and print kind were chosen.
        viewModel.setFilter(filter, bill)

        // Reuse a dialog that is already attached instead of stacking a second one
        var dialog = childFragmentManager
            .findFragmentByTag("tag_print_notice_dialog") as? DeleteConfirmDialog

        if(null == dialog) {

            dialog = DeleteConfirmDialog.newInstance("确定要打印${bill.saleWaybillUuid}吗?").apply {
                listener = DialogInterface.OnClickListener { dialog, which ->

                    val types  = viewModel.getTypes()

                    // If the view model offers no device types, confirming does nothing further
                    // and no choice dialog appears.
                    if(types.isNotEmpty()) {

                        var typeChoiceDialog = this@SaleWayBillListFragment.childFragmentManager.findFragmentByTag("tag_bluetooth_type_dialog") as? TypeChoiceDialog

                        if(null == typeChoiceDialog) {

                            typeChoiceDialog = TypeChoiceDialog.newInstance("选择设备", types).apply {

                                // The choice is passed back through this fragment, so it can reach
                                // the view model's stored filter and bill.
                                listener = SaleWayBillTypeSelectListener(this@SaleWayBillListFragment)
                            }
                        }

                        typeChoiceDialog!!.show(this@SaleWayBillListFragment.childFragmentManager, "tag_bluetooth_type_dialog")
                    }
                }
            }
        }

        dialog!!.show(childFragmentManager, "tag_print_notice_dialog")
    }
}
