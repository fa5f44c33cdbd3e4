/*
 * Binds an address-entry screen to an AddressViewModel: the view model's address LiveData fills
 * titleText, its addressDetail LiveData fills searchEdit, and edits to either view are written
 * back through inverse listeners. Changes are recorded as bits in mDirtyFlags by invalidateAll,
 * setViewModel and the LiveData observers reaching onFieldChange. One executeBindings pass then
 * consumes those bits and refreshes only the views they cover. A tap on confirmButton ends in
 * onItemClick, which calls submit on the view model. The constructor ends with invalidateAll, so
 * the first pass fills both texts and attaches the listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.jalvera.dlms_hg.R;

import app.ui.listener.ItemClickListener;
import app.viewmodel.AddressViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

public class AreaSelectBinding extends AddressSwbBinding implements ItemClickListener.Callback {
    /**
     * Maps the layout ids of views without expressions to slots 4 to 7 of the bindings array;
     * slots 0 to 3 hold the root and the bound views, and the private constructor casts each slot
     * by these indexes.
     */
    public static final SparseIntArray sViewsWithIds;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.appBarLayout, 4);
        AreaSelectBinding.sViewsWithIds.put(R.id.txtAreaLabel, 5);
        AreaSelectBinding.sViewsWithIds.put(R.id.imgArrow, 6);
        AreaSelectBinding.sViewsWithIds.put(R.id.divider3, 7);
    }
    
    /**
     * Built with this binding as callback and id 1; it is put on confirmButton only in the first
     * pass.
     */
    public final View.OnClickListener mClickListener;
    public final ConstraintLayout mRoot;
    /**
     * Bits: 0x1 address changed, 0x2 addressDetail changed, 0x4 view model replaced, 0x8 full
     * rebind; zero means nothing is pending.
     */
    public long mDirtyFlags;
    /**
     * Copies titleText into the view model's address LiveData.
     */
    public InverseBindingListener codeChangeListener;
    /**
     * Copies searchEdit into the view model's addressDetail LiveData.
     */
    public InverseBindingListener nameChangeListener;
    
    public AreaSelectBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Eight slots are filled by mapBindings from the view tree and sViewsWithIds, then handed
        // to the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, AreaSelectBinding.sViewsWithIds));
    }
    
    // Takes the views mapped by the public constructor, as nothing may run before super().
    private AreaSelectBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // The 2 is the number of observation slots, matching ids 0 (address) and 1 (addressDetail)
        // used in executeBindings.
        super(dataBindingComponent, view, 2, (View)bindings[4], (AppCompatButton)bindings[3], (View)bindings[7], (EditText)bindings[2], (ImageView)bindings[6], (TextView)bindings[1], (TextView)bindings[5]);
        // -1 holds every bit while construction runs; invalidateAll at the end narrows it to 0x8.
        this.mDirtyFlags = -1L;
        this.nameChangeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(AreaSelectBinding.this.searchEdit);
                final AddressViewModel viewModel = AreaSelectBinding.this.viewModel;
                // With no view model or a null LiveData the typed text is not stored anywhere.
                if (viewModel != null) {
                    final MutableLiveData<String> addressDetail = viewModel.getAddressDetail();
                    if (addressDetail != null) {
                        addressDetail.setValue(text);
                    }
                }
            }
        };
        this.codeChangeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(AreaSelectBinding.this.titleText);
                final AddressViewModel viewModel = AreaSelectBinding.this.viewModel;
                if (viewModel != null) {
                    final MutableLiveData<String> address = viewModel.getAddress();
                    if (address != null) {
                        address.setValue(text);
                    }
                }
            }
        };
        // These tags were only used by mapBindings to find the bound views, so they are reset to
        // null.
        this.confirmButton.setTag((Object)null);
        this.searchEdit.setTag((Object)null);
        (this.mRoot = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.titleText.setTag((Object)null);
        // Registers this binding on the root so it can be looked up from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object)this);
        this.mClickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }
    
    /**
     * Only field id 0 from addressDetail (slot 1) marks bit 0x2; any other id is reported as not
     * handled.
     */
    public final boolean onAreaFieldChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }
    
    /**
     * Same rule for address (slot 0), marking bit 0x1.
     */
    public final boolean onNameFieldChanged(final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets new
            // bits and schedules another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AddressViewModel viewModel = this.viewModel;
        String value;
        String value2;
        if ((mDirtyFlags & 0xFL) != 0x0L) {
            // 0xD is 0x1|0x4|0x8. Example: flags 0x2 (only addressDetail changed) skip this block
            // and leave titleText untouched.
            if ((mDirtyFlags & 0xDL) != 0x0L) {
                MutableLiveData<String> address;
                if (viewModel != null) {
                    address = viewModel.getAddress();
                }
                else {
                    address = null;
                }
                // Points slot 0 at the current LiveData, dropping any earlier one; with null the
                // slot stops observing.
                this.updateLiveDataRegistration(0, address);
                if (address != null) {
                    value = address.getValue();
                }
                else {
                    value = null;
                }
            }
            else {
                value = null;
            }
            // 0xE is 0x2|0x4|0x8, the addressDetail counterpart.
            if ((mDirtyFlags & 0xEL) != 0x0L) {
                MutableLiveData<String> addressDetail;
                if (viewModel != null) {
                    addressDetail = viewModel.getAddressDetail();
                }
                else {
                    addressDetail = null;
                }
                this.updateLiveDataRegistration(1, addressDetail);
                if (addressDetail != null) {
                    value2 = addressDetail.getValue();
                }
                else {
                    value2 = null;
                }
            }
            else {
                value2 = null;
            }
        }
        else {
            value2 = null;
            value = null;
        }
        // Bit 0x8 is only set by markAllDirty: listeners are attached once.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            this.confirmButton.setOnClickListener(this.mClickListener);
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, this.nameChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, this.codeChangeListener);
        }
        // After setViewModel (flags 0x4) both texts refresh, since 0x4 is in both masks.
        if ((mDirtyFlags & 0xEL) != 0x0L) {
            TextViewBindingAdapter.setText(this.searchEdit, value2);
        }
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, value);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Replaces the flags instead of adding to them: 0x8 is in 0xD, 0xE and 0xF, so it alone
     * already forces every update.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the observation slot (0 address, 1 addressDetail) and n2 the field id checked by
        // the handler.
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            final MutableLiveData addressDetail = (MutableLiveData)o;
            return this.onAreaFieldChanged(n2);
        }
        else {
            final MutableLiveData address = (MutableLiveData)o;
            return this.onNameFieldChanged(n2);
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked: null or any AddressViewModel becomes the view model, and
        // anything else returns false.
        if (variable == null || variable instanceof AddressViewModel) {
            setViewModel((AddressViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        final AddressViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.submit();
        }
    }
    
    @Override
    public void setViewModel(final AddressViewModel mViewModel) {
        // The next pass reads this field, fetches the new LiveData and moves both observation
        // slots to it.
        this.viewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }
}
