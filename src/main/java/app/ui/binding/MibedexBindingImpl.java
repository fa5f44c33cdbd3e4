/*
 * Keeps a six-field form in step with six LiveData values of an OrderSubmitViewModel, and sends
 * the submit button's click to that view model's submit. Each LiveData change reaches
 * onFieldChange and sets one bit in dirtyFlags. Setting the view model sets bit 0x40, and
 * invalidateAll sets bit 0x80. executeBindings takes and clears those bits under the lock, reloads
 * and re-registers only the values whose mask matches, and writes them into the views. Edits in
 * the amount, description and transport-order boxes flow back through three InverseBindingListener
 * fields, which text watchers attached on a full invalidate call.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.ItemClickListener;
import app.viewmodel.OrderSubmitViewModel;
import com.jalvera.dlms.vo.Station;
import com.jalvera.dlms.vo.Type;
import com.jalvera.dlms_hg.R;
import common.binding.IntegerBindingAdapter;

/**
 * 异常登记页面数据绑定
 * Description: Data binding of the mibedex page: handle station, mibedex type,
 * amount, notice stations, description and transport order.
 */
public class MibedexBindingImpl
        extends MibedexRegisterBinding
        implements    ItemClickListener.Callback {

    // Data binding flags
    private static final int flagBinding                    = 1;
    /**
     * Bit 2 is set by onChangeMibedexName and selects the mibedex type text through mask 0xc2 in
     * executeBindings.
     */
    private static final int flagBindingNameValueToText     = 2;
    /**
     * Bit 4 is set by onChangeTransportOrder and selects the transport-order text through mask
     * 0xc4.
     */
    private static final int flagBindingNoticeStationToText = 4;
    /**
     * Bit 8 is set by onChangeSelectedStation and selects the handle-station name through mask
     * 0xc8.
     */
    private static final int flagBindType                   = 8;
    /**
     * Bit 16 is set by onChangeAmount and selects the amount through mask 0xd0.
     */
    private static final int flagLongValueToText            = 16;
    /**
     * Bit 32 is set by onChangeStationNames and selects the notice-station text through mask 0xe0.
     */
    private static final int flagNamesToText                = 32;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces it with 0x80. It is read and written only inside synchronized(this).
     */
    public long dirtyFlags                                  = -1;

    // Id map
    public static final SparseIntArray viewIdMap            = new SparseIntArray();
    static {
        // Indices 8 to 22 are the slots that mapBindings fills for views found by id. Slots 0 to 7
        // are read directly in the private constructor, so the array size of 23 passed there must
        // stay one above the largest index here.
        viewIdMap.put(R.id.imgScan, 8);
        viewIdMap.put(R.id.divider, 9);
        viewIdMap.put(R.id.txtHandleStationLabel, 10);
        viewIdMap.put(R.id.imgArrow, 11);
        viewIdMap.put(R.id.divider2, 12);
        viewIdMap.put(R.id.txtMibedexTypeLabel, 13);
        viewIdMap.put(R.id.imgArrow2, 14);
        viewIdMap.put(R.id.divider3, 15);
        viewIdMap.put(R.id.txtAmountLabel, 16);
        viewIdMap.put(R.id.divider4, 17);
        viewIdMap.put(R.id.txtNoticeStationLabel, 18);
        viewIdMap.put(R.id.imgArrow3, 19);
        viewIdMap.put(R.id.divider5, 20);
        viewIdMap.put(R.id.divider6, 21);
        viewIdMap.put(R.id.recyclerView, 22);
    }

    // Containing view
    public final   LinearLayout container;
    /**
     * Read from slot 2; executeBindings writes the selected station's name into it.
     */
    public final   TextView txtHandleStation;

    // Button click listener
    public final   View.OnClickListener clickListener;

    // Two-way binding listeners writing edited text back to the view model
    public   InverseBindingListener amountChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each edit of edtAmount. IntegerBindingAdapter.getIntText converts the
            // text, and the result is stored into the view model's amount LiveData. Nothing is
            // written when the view model or that LiveData is null.
            Integer amount = IntegerBindingAdapter.getIntText(MibedexBindingImpl.this.edtAmount);
            OrderSubmitViewModel viewModel = MibedexBindingImpl.this.viewModel;
            boolean hasField = false;
            boolean hasViewModel;
            if (viewModel != null) {
                hasViewModel = true;
            } else {
                hasViewModel = false;
            }

            if (hasViewModel) {
                MutableLiveData<Integer> amountField = viewModel.getAmount();
                if (amountField != null) {
                    hasField = true;
                }

                if (hasField) {
                    // Setting the registered LiveData reaches onChangeAmount through
                    // onFieldChange, so bit 16 is set and the box is rebound from the stored
                    // value.
                    amountField.setValue(amount);
                }
            }

        }
    };
    public   InverseBindingListener descriptionChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Follows the amount listener's pattern: copies edtDescription's text as a String into
            // getDescription(), and skips the write when either is null.
            String description = TextViewBindingAdapter.getTextString(MibedexBindingImpl.this.edtDescription);
            OrderSubmitViewModel viewModel = MibedexBindingImpl.this.viewModel;
            boolean hasField = false;
            boolean hasViewModel;
            if (viewModel != null) {
                hasViewModel = true;
            } else {
                hasViewModel = false;
            }

            if (hasViewModel) {
                MutableLiveData<String> descriptionField = viewModel.getDescription();
                if (descriptionField != null) {
                    hasField = true;
                }

                if (hasField) {
                    descriptionField.setValue(description);
                }
            }

        }
    };

    public   InverseBindingListener transportOrderChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies edtTransportOrder's text into getTransportOrder(); the change later sets bit
            // 4 through onChangeTransportOrder.
            String orderId = TextViewBindingAdapter.getTextString(MibedexBindingImpl.this.edtTransportOrder);
            OrderSubmitViewModel viewModel = MibedexBindingImpl.this.viewModel;
            boolean hasField = false;
            boolean hasViewModel;
            if (viewModel != null) {
                hasViewModel = true;
            } else {
                hasViewModel = false;
            }

            if (hasViewModel) {
                MutableLiveData<String> transportOrderField = viewModel.getTransportOrder();
                if (transportOrderField != null) {
                    hasField = true;
                }

                if (hasField) {
                    transportOrderField.setValue(orderId);
                }
            }

        }
    };

    /**
     * Constructor of the implementation binding
     * Watch data change & register click callbacks.
     * Initialize the containing views.
     * @param bindingComponent DataBindingComponent
     * @param root             Root view
     */
    public MibedexBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once into 23 slots, using viewIdMap for views found
        // by id; the private constructor then picks views out by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIdMap));
    }

    private MibedexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the local field count, one for each LiveData slot 0 to 5 used by
        // updateLiveDataRegistration. The views must follow the base constructor's parameter
        // order, because a swap between same-typed views still compiles.
        super(bindingComponent,
                root,
                6,
                (AppCompatButton) bindings[7],
                (View) bindings[9],
                (View) bindings[12],
                (View) bindings[15],
                (View) bindings[17],
                (View) bindings[20],
                (View) bindings[21],
                (EditText) bindings[4],
                (EditText) bindings[6],
                (EditText) bindings[1],
                (ImageView) bindings[11],
                (ImageView) bindings[14],
                (ImageView) bindings[19],
                (ImageView) bindings[8],
                (RecyclerView) bindings[22],
                (TextView) bindings[3],
                (TextView) bindings[13],
                (TextView) bindings[16],
                (TextView) bindings[10],
                (TextView) bindings[5],
                (TextView) bindings[18]);
        // Clears the tags left on these views by the inflated layout.
        this.btnSubmit.setTag(null);
        this.edtAmount.setTag(null);
        this.edtDescription.setTag(null);
        this.edtTransportOrder.setTag(null);
        this.container             = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.txtHandleStation      = (TextView) bindings[2];
        this.txtHandleStation.setTag(null);
        this.txtMibedexType.setTag(null);
        this.txtNoticeStation.setTag(null);

        // Stores this binding on the root under the data-binding tag id, so the library can find
        // the existing binding for this root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // A single listener with id 1 serves the submit button; onItemClick receives that id.
        this.clickListener = new ItemClickListener(this, 1);
        // Sets dirtyFlags to 0x80 and schedules the first bind, which attaches the click listener
        // and the text watchers.
        this.invalidateAll();

    }

    /**
     * Setter of the view model's field
     * @param viewModel Instance of the OrderSubmitViewModel
     */
    @Override
    public void setViewModel(OrderSubmitViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x40 is part of every field mask, so a new view model reloads all six values. It
            // also moves each registration slot from the old view model's LiveData to the new
            // one's.
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model can only be supplied through setViewModel.
        return false;
    }

    /**
     * Listen to [OrderSubmitViewModel.getMibedexType]
     */
    public final boolean onChangeMibedexName(int fieldId) {
        // Only fieldId 0, the whole-value change, marks the mibedex type. Any other id leaves
        // dirtyFlags untouched and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= flagBindingNameValueToText;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains set, including the initial -1 before the first bind.
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Listen to [OrderSubmitViewModel.getSelectedStation]
     */
    public final boolean onChangeSelectedStation(int fieldId) {
        // Bit 8 makes executeBindings reload the Station and refresh txtHandleStation.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= flagBindType;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Marks every binding dirty and schedules a rebind
     */
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 0x80 is part of every mask and alone reloads
            // every value.
            this.dirtyFlags = 128L;
        }
        // Schedules executeBindings instead of running it at once.
        super.requestRebind();
    }

    /**
     * Listen to [OrderSubmitViewModel.getTransportOrder]
     * @param fieldId Field ID
     * @return Whether the whole value changed
     */
    public final boolean onChangeTransportOrder(int fieldId) {
        // Bit 4 refreshes edtTransportOrder through mask 0xc4.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= flagBindingNoticeStationToText;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Listen to [OrderSubmitViewModel.getAmount]
     */
    public final boolean onChangeAmount(int fieldId) {
        // Bit 16 refreshes edtAmount through mask 0xd0.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= flagLongValueToText;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Listen to [OrderSubmitViewModel.getStationNames]
     */
    public final boolean onChangeStationNames(int fieldId) {
        // Bit 32 refreshes txtNoticeStation through mask 0xe0.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= flagNamesToText;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * 订阅[OrderSubmitViewModel]数据变化
     * @param index Local field index
     * @param observable Observed LiveData
     * @param fieldId Field ID
     * @return Whether the binding became dirty
     */
    @Override
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        // The index is the slot given to updateLiveDataRegistration: 0 is description, 1 is
        // mibedex type, 2 is transport order, 3 is selected station, 4 is amount and 5 is station
        // names. Reordering one side without the other would mark the wrong view dirty.
        switch(index) {
            case 0:
                MutableLiveData descriptionField = (MutableLiveData) observable;
                return this.onChangeDescription(fieldId);
            case 1:
                MutableLiveData typeField = (MutableLiveData) observable;
                return this.onChangeMibedexName(fieldId);
            case 2:
                MutableLiveData transportOrderField = (MutableLiveData) observable;
                return this.onChangeTransportOrder(fieldId);
            case 3:
                MutableLiveData stationField = (MutableLiveData) observable;
                return this.onChangeSelectedStation(fieldId);
            case 4:
                MutableLiveData amountField = (MutableLiveData) observable;
                return this.onChangeAmount(fieldId);
            case 5:
                LiveData namesField = (LiveData) observable;
                return this.onChangeStationNames(fieldId);
            default:
                return false;
        }
    }

    /**
     * 订阅[OrderSubmitViewModel.getDescription]
     * @param fieldId Field id
     * @return Whether the whole value changed
     */
    public final boolean onChangeDescription(int fieldId) {
        // Bit 1 refreshes edtDescription through mask 0xc1.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= flagBinding;
                return true;
            }
        } else {
            return false;
        }
    }
    @Override
    protected void executeBindings() {
       final long currentDirty;
        // Copies and zeroes the flags under the lock. A change that arrives while the views are
        // being written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            currentDirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderSubmitViewModel viewModel = this.viewModel;
        String descriptionValue;
        String typeNameValue;
        String messageValue;
        String nameValue;
        Integer amountValue;
        String stationNamesValue;

        // 0xff covers all eight bits; with none set, every value stays null and no view is written
        // below.
        if ((currentDirty & 0xffL) != 0L) {
            // Example: after an amount edit only bit 16 is set. 16 & 0xc1 is 0, so the description
            // is skipped; 16 & 0xd0 is 16, so only the amount is reloaded and only edtAmount is
            // written.
            if ((currentDirty & 0xc1L) != 0L) {
                LiveData descriptionField;
                if (viewModel != null) {
                    descriptionField = viewModel.getDescription();
                } else {
                    descriptionField = null;
                }
                // Registers slot 0 on this LiveData so later description changes reach
                // onFieldChange with index 0; passing null drops the observer.
                this.updateLiveDataRegistration(0, descriptionField);
                if (descriptionField != null) {
                    descriptionValue = (String) descriptionField.getValue();
                } else {
                    descriptionValue = null;
                }
            } else {
                descriptionValue = null;
            }
            if ((currentDirty & 0xc2L) != 0L) {
                LiveData typeField;
                if (viewModel != null) {
                    typeField = viewModel.getMibedexType();
                } else {
                    typeField = null;
                }
                this.updateLiveDataRegistration(1, typeField);
                Type typeValue;
                if (typeField != null) {
                    typeValue = (Type) typeField.getValue();
                } else {
                    typeValue = null;
                }
                // A null view model, LiveData or Type each end as null text for txtMibedexType.
                if (typeValue != null) {
                    typeNameValue = typeValue.getName();
                } else {
                    typeNameValue = null;
                }
            } else {
                typeNameValue = null;
            }
            if ((currentDirty & 0xc4L) != 0L) {
                LiveData transportOrderField;
                if (viewModel != null) {
                    transportOrderField = viewModel.getTransportOrder();
                } else {
                    transportOrderField = null;
                }
                this.updateLiveDataRegistration(2, transportOrderField);
                if (transportOrderField != null) {
                    messageValue = (String) transportOrderField.getValue();
                } else {
                    messageValue = null;
                }
            } else {
                messageValue = null;
            }
            if ((currentDirty & 0xc8L) != 0L) {
                LiveData stationField;
                if (viewModel != null) {
                    stationField = viewModel.getSelectedStation();
                } else {
                    stationField = null;
                }
                this.updateLiveDataRegistration(3, stationField);
                Station stationValue;
                if (stationField != null) {
                    stationValue = (Station) stationField.getValue();
                } else {
                    stationValue = null;
                }
                // The same null chain applies to the Station: any missing link gives null for
                // txtHandleStation.
                if (stationValue != null) {
                    nameValue = stationValue.getName();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }
            if ((currentDirty & 0xd0L) != 0L) {
                LiveData amountField;
                if (viewModel != null) {
                    amountField = viewModel.getAmount();
                } else {
                    amountField = null;
                }
                // The Integer amount may be null and is handed to setIntText as is.
                this.updateLiveDataRegistration(4, amountField);
                if (amountField != null) {
                    amountValue = (Integer) amountField.getValue();
                } else {
                    amountValue = null;
                }
            } else {
                amountValue = null;
            }
            if ((currentDirty & 0xe0L) != 0L) {
                LiveData<String> namesField;
                if (viewModel != null) {
                    namesField = viewModel.getStationNames();
                } else {
                    namesField = null;
                }
                // The station names arrive as a single String, not a list.
                this.updateLiveDataRegistration(5, namesField);
                if (namesField != null) {
                    stationNamesValue = namesField.getValue();
                } else {
                    stationNamesValue = null;
                }
            } else {
                stationNamesValue = null;
            }
        } else {
            // Nothing was dirty; these nulls are never written, because every mask below fails.
            stationNamesValue = null;
            descriptionValue = null;
            typeNameValue = null;
            messageValue = null;
            amountValue = null;
            nameValue = null;
        }
        // Only invalidateAll sets 0x80, so the click listener and the three text watchers are
        // attached once per full invalidate, not on each value change.
        if ((currentDirty & 0x80L) != 0L) {
            this.btnSubmit.setOnClickListener(this.clickListener);
            // With the null before, on and after callbacks, only the inverse listener runs after
            // each text change.
            TextViewBindingAdapter.setTextWatcher(this.edtAmount, null,
                    null, null, this.amountChangedListener);

            TextViewBindingAdapter.setTextWatcher(this.edtDescription, null,
                    null, null, this.descriptionChangedListener);

            TextViewBindingAdapter.setTextWatcher(this.edtTransportOrder, null,
                    null, null, this.transportOrderChangedListener);
        }
        // Each view is written only when its own bit, 0x40 or 0x80 is set, using the same mask
        // that loaded its value above.
        if (( currentDirty & 0xd0L ) != 0L) {
            IntegerBindingAdapter.setIntText(this.edtAmount, amountValue);
        }
        if (( currentDirty & 0xc1L ) != 0L) {
            TextViewBindingAdapter.setText(this.edtDescription, descriptionValue);
        }
        if (( currentDirty & 0xc4L ) != 0L) {
            TextViewBindingAdapter.setText(this.edtTransportOrder, messageValue);
        }
        if (( currentDirty & 0xc8L ) != 0L) {
            TextViewBindingAdapter.setText(this.txtHandleStation, nameValue);
        }
        if (( currentDirty & 0xc2L ) != 0L) {
            TextViewBindingAdapter.setText(this.txtMibedexType, typeNameValue);
        }
        if (( currentDirty & 0xe0L ) != 0L) {
            TextViewBindingAdapter.setText(this.txtNoticeStation, stationNamesValue);
        }
    }


    /**
     * Item click callback
     * @param flag Click item
     * @param view Clicked view
     */
    @Override
    public final void onItemClick(int flag, View view) {
        boolean isNotNull = false;
        OrderSubmitViewModel viewModel = this.viewModel;
        // Ignores flag and view, because only one listener exists, and calls submit on the current
        // view model; with no view model set, a click does nothing.
        if (viewModel != null) {
            isNotNull = true;
        }
        if (isNotNull) {
            viewModel.submit();
        }
    }
}
