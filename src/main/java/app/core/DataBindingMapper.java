/*
 * Turns an inflated root view and its layout resource id into the matching generated binding
 * object. A static table first translates the resource id into a local number from 1 to 26.
 * getDataBinder then switches on that number, checks the view's tag against the one string that
 * layout must carry, and constructs the binding. Layouts missing from the table yield null, and
 * collectDependencies hands back one further mapper from the base adapters library. The array form
 * of getDataBinder, getLayoutId and convertBrIdToString only return fixed null or zero results.
 */
package app.core;

import app.ui.binding.MibedexDetailBindingImpl;
import app.ui.binding.MibedexBindingImpl;
import app.ui.binding.AreaSelectBinding;
import app.ui.binding.ServiceModeBinding;
import app.ui.binding.CargoItemBinding;
import app.ui.binding.CargoDetailBinding;
import app.ui.binding.CostEditBindingImpl;
import app.ui.binding.WaybillFeeBinding;
import app.ui.binding.ActivityWaybillDetailBinding;
import app.ui.binding.CustomerEditBindingImpl;
import app.ui.binding.FragmentCustomerSwbBindingImpl;
import app.ui.binding.FragmentLoginBindingImpl;
import app.ui.binding.FragmentLoginBinding2;
import app.ui.binding.MainFragmentBindingImpl;
import app.ui.binding.OrderDetailBindingImpl;
import app.ui.binding.WaybillReceiptBinding;
import app.ui.binding.ForgotPasswordBinding;
import app.ui.binding.BillDetailBinding;
import app.ui.binding.SignInBinding;
import app.ui.binding.UserInfoBindingImpl;
import app.ui.binding.MibedexItemBinding;
import app.ui.binding.ReplyItemBinding;
import app.ui.binding.ItemCargoBinding;
import app.ui.binding.ItemCustomerBindingImpl;
import app.ui.binding.ItemSaleWayBillBindingImpl;
import app.ui.binding.ItemSaleWaybillBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvera.dlms_hg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout ids to the generated view bindings of this module.
 * Lines starting with "//~ " belong to bindings not yet in the build: drop the prefix of yours when it joins.
 */
public class DataBindingMapper extends DataBinderMapper {
    /**
     * Keyed by layout resource id and valued with a local number from 1 to 26 that picks the
     * switch case in getDataBinder. SparseIntArray.get returns 0 for an id that was never put,
     * which is why callers test for a value above 0.
     */
    public final static SparseIntArray LAYOUT_IDS;

    static {
        // An initial capacity of 26 matches the number of entries put below, so the array does not
        // have to grow while the table is filled.
        LAYOUT_IDS = new SparseIntArray(26);
        // Each local number appears once and must match the case with the same number in
        // getDataBinder. Adding a layout means a new put with the next number, 27, and a new case.
        LAYOUT_IDS.put(R.layout.fragment_mibedex_detail, 1);
        LAYOUT_IDS.put(R.layout.fragment_mibedex_register, 2);
        LAYOUT_IDS.put(R.layout.fragment_address_swb, 3);
        LAYOUT_IDS.put(R.layout.fragment_billinfo_swb, 4);
        LAYOUT_IDS.put(R.layout.fragment_cargo_edit, 5);
        LAYOUT_IDS.put(R.layout.fragment_cargo_swb, 6);
        LAYOUT_IDS.put(R.layout.fragment_contacts_edit, 7);
        LAYOUT_IDS.put(R.layout.fragment_cost_edit, 8);
        LAYOUT_IDS.put(R.layout.fragment_create_order, 9);
        LAYOUT_IDS.put(R.layout.fragment_customer_edit, 10);
        LAYOUT_IDS.put(R.layout.fragment_customer_swb, 11);
        LAYOUT_IDS.put(R.layout.fragment_forget_password, 12);
        LAYOUT_IDS.put(R.layout.fragment_login, 13);
        LAYOUT_IDS.put(R.layout.fragment_main, 14);
        LAYOUT_IDS.put(R.layout.fragment_order_detail, 15);
        LAYOUT_IDS.put(R.layout.fragment_requirement_edit, 16);
        LAYOUT_IDS.put(R.layout.fragment_reset_password, 17);
        LAYOUT_IDS.put(R.layout.fragment_salewaybill, 18);
        LAYOUT_IDS.put(R.layout.fragment_sign_in, 19);
        LAYOUT_IDS.put(R.layout.fragment_user_info, 20);
        // From 21 on, the keys are item layouts rather than fragment layouts; they go through the
        // same lookup and tag check.
        LAYOUT_IDS.put(R.layout.item_mibedex, 21);
        LAYOUT_IDS.put(R.layout.item_mibedex_reply, 22);
        LAYOUT_IDS.put(R.layout.item_cargo_show, 23);
        LAYOUT_IDS.put(R.layout.item_customer, 24);
        LAYOUT_IDS.put(R.layout.item_order, 25);
        LAYOUT_IDS.put(R.layout.item_sale_waybill, 26);
    }

    /** {@inheritDoc} */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Translates the framework layout id into the local number. A result of 0 means the layout
        // is not in the table, and the method skips straight to returning null without touching
        // the view.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for layouts in the table, so this method never asks views of
            // other layouts for a tag.
            final Object tag = view.getTag();
            // A known layout with an untagged root view fails hard instead of returning null, so
            // the caller cannot mistake it for an unknown layout.
            if(tag == null) throw new RuntimeException("view must have a tag");
            // Every case below either returns a new binding or throws. Control leaves the switch
            // only for local numbers outside 1 to 26, which the table as built never holds.
            switch(localizedLayoutId) {
                case 1:
                    // The expected tag is "layout/" plus the layout name plus "_0". For example,
                    // R.layout.fragment_mibedex_detail maps to 1, and a view tagged
                    // "layout/fragment_mibedex_detail_0" gets a MibedexDetailBindingImpl.
                    if("layout/fragment_mibedex_detail_0".equals(tag)) {
                        return new MibedexDetailBindingImpl(bindingComponent, view);
                    }
                    // Any other tag, such as one ending in _1, throws IllegalArgumentException
                    // naming the layout and the tag received, instead of returning null.
                    throw new IllegalArgumentException("The tag for fragment_mibedex_detail is invalid. Received: " + tag);
                case 2:
                    if("layout/fragment_mibedex_register_0".equals(tag)) {
                        return new MibedexBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mibedex_register is invalid. Received: " + tag);
                case 3:
                    if("layout/fragment_address_swb_0".equals(tag)) {
                        return new AreaSelectBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_address_swb is invalid. Received: " + tag);
                case 4:
                    if("layout/fragment_billinfo_swb_0".equals(tag)) {
                        return new ServiceModeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_billinfo_swb is invalid. Received: " + tag);
                case 5:
                    if("layout/fragment_cargo_edit_0".equals(tag)) {
                        return new CargoItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cargo_edit is invalid. Received: " + tag);
                case 6:
                    if("layout/fragment_cargo_swb_0".equals(tag)) {
                        return new CargoDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cargo_swb is invalid. Received: " + tag);
                case 7:
                    if("layout/fragment_contacts_edit_0".equals(tag)) {
                        return new CostEditBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_contacts_edit is invalid. Received: " + tag);
                case 8:
                    if("layout/fragment_cost_edit_0".equals(tag)) {
                        return new WaybillFeeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cost_edit is invalid. Received: " + tag);
                case 9:
                    if("layout/fragment_create_order_0".equals(tag)) {
                        return new ActivityWaybillDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_create_order is invalid. Received: " + tag);
                case 10:
                    if("layout/fragment_customer_edit_0".equals(tag)) {
                        return new CustomerEditBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_customer_edit is invalid. Received: " + tag);
                case 11:
                    if("layout/fragment_customer_swb_0".equals(tag)) {
                        return new FragmentCustomerSwbBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_customer_swb is invalid. Received: " + tag);
                case 12:
                    if("layout/fragment_forget_password_0".equals(tag)) {
                        return new FragmentLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
                case 13:
                    // Worked through: getDataBinder(component, view, R.layout.fragment_login)
                    // looks up 13, checks that the tag equals "layout/fragment_login_0", and
                    // returns a FragmentLoginBinding2 for that view.
                    if("layout/fragment_login_0".equals(tag)) {
                        return new FragmentLoginBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                case 14:
                    if("layout/fragment_main_0".equals(tag)) {
                        return new MainFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                case 15:
                    if("layout/fragment_order_detail_0".equals(tag)) {
                        return new OrderDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
                case 16:
                    if("layout/fragment_requirement_edit_0".equals(tag)) {
                        return new WaybillReceiptBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_requirement_edit is invalid. Received: " + tag);
                case 17:
                    if("layout/fragment_reset_password_0".equals(tag)) {
                        return new ForgotPasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
                case 18:
                    if("layout/fragment_salewaybill_0".equals(tag)) {
                        return new BillDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_salewaybill is invalid. Received: " + tag);
                case 19:
                    if("layout/fragment_sign_in_0".equals(tag)) {
                        return new SignInBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
                case 20:
                    if("layout/fragment_user_info_0".equals(tag)) {
                        return new UserInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
                case 21:
                    if("layout/item_mibedex_0".equals(tag)) {
                        return new MibedexItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mibedex is invalid. Received: " + tag);
                case 22:
                    if("layout/item_mibedex_reply_0".equals(tag)) {
                        return new ReplyItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mibedex_reply is invalid. Received: " + tag);
                case 23:
                    if("layout/item_cargo_show_0".equals(tag)) {
                        return new ItemCargoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_cargo_show is invalid. Received: " + tag);
                case 24:
                    if("layout/item_customer_0".equals(tag)) {
                        return new ItemCustomerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_customer is invalid. Received: " + tag);
                case 25:
                    if("layout/item_order_0".equals(tag)) {
                        return new ItemSaleWayBillBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
                case 26:
                    if("layout/item_sale_waybill_0".equals(tag)) {
                        return new ItemSaleWaybillBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sale_waybill is invalid. Received: " + tag);
            }
        }
        // Reached only when the layout id is not in LAYOUT_IDS. Returning null tells the caller
        // that this mapper has no binding for that layout.
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
      // A null or empty array yields null before any lookup, so views[0] below always exists.
      if(views == null || views.length == 0) return null;
      final int localizedLayoutId = LAYOUT_IDS.get(layoutId);
      // Only the first view's tag is checked, and only for layouts in the table; the remaining
      // views are not examined.
      if(localizedLayoutId > 0 && views[0].getTag() == null) throw new RuntimeException("view must have a tag");
      // This method builds no binding from several root views. Every path that does not throw ends
      // in null, even for layouts in the table.
      return null;
    }

    /** {@inheritDoc} */
    @Override
    public int getLayoutId(String tag) {
      // Every tag, known or not, maps to layout id 0, so this mapper answers no reverse lookup
      // from a tag string.
      return 0;
    }

    /** {@inheritDoc} */
    @Override
    public String convertBrIdToString(int localId) {
      // Returns null for every local id, so this mapper supplies no names for binding variable
      // ids.
      return null;
    }

    /** {@inheritDoc} */
    @Override
    public List<DataBinderMapper> collectDependencies() {
      // The list holds exactly one mapper, the one from the data binding base adapters library; a
      // capacity of 1 matches that single entry.
      ArrayList<DataBinderMapper> result = new ArrayList<>(1);
      // A new instance is created on each call, so two calls never return the same mapper object.
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
    }
}
