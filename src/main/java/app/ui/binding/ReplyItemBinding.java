/*
 * Binds one reply row: three setters store a reply and two Boolean flags, each setting its own
 * dirty bit. executeBindings copies the reply's content, date, time and user into text views, and
 * uses the flags for visibility and for the status image's selected state. Nothing is registered
 * for observation, so the views change only when a setter runs or everything is invalidated, and
 * setVariable accepts nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvera.dlms.vo.MibedexReply;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import common.binding.IntegerBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * 回复列表绑定项
 */
public class ReplyItemBinding extends MibedexReplyItemBinding {
  
  /**
   * Null because each of the eight views is located through its binding tag, so no lookup by id is
   * needed.
   */
  public static final SparseIntArray sViewsWithIds = null;
  
  public final ConstraintLayout root;
  
  public final TextView contentText;
  
  /**
   * Bits: 1 reply, 2 replyEnabled, 4 replySelected, 8 full rebind. Starting at -1 sets them all
   * for the first pass.
   */
  public long mDirtyFlags = -1L;
  
  public ReplyItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  
  // The views are mapped once and handed on here.
  private ReplyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class there are no observed local fields, which fits onFieldChange
    // always returning false.
    super(bindingComponent, root, 0,
        (View) bindings[5],
        (View) bindings[4],
        (ImageView) bindings[3],
        (TextView) bindings[2],
        (TextView) bindings[1],
        (TextView) bindings[6]
    );
    btnView.setTag(null);
    lytRoot.setTag(null);
    imgStatus.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    contentText = (TextView) bindings[7];
    contentText.setTag(null);
    txtFee.setTag(null);
    txtSendName.setTag(null);
    txtSendAddress.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Schedules the first binding pass so the row is filled even before any setter is called.
    markAllDirty();
  }
  
  // Reports whether any bound value still has to be applied.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  public void markAllDirty() {
    synchronized (this) {
      // Assigns 8 instead of ORing, which loses nothing because 8 is in every mask executeBindings
      // tests (0x9, 0xa, 0xc).
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    markAllDirty();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so the reply and flags can only be set through the typed
    // setters.
    return false;
  }
  
  @Override
  public boolean onFieldChange(int variableId, Object variable, int bindingComponentLayoutId) {
    return false;
  }
  
  @Override
  public void setReply(MibedexReply reply) {
    this.reply = reply;
    synchronized (this) {
      // Bit 1 reaches only the four text views, through mask 0x9; the visibility and selection
      // views are left alone.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(0xe);
    super.requestRebind();
  }
  
  @Override
  public void setReplyEnabled(Boolean replyEnabled) {
    this.replyEnabled = replyEnabled;
    synchronized (this) {
      // Bit 2 reaches only lytRoot's visibility, through mask 0xa.
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(0x6);
    super.requestRebind();
  }
  
  @Override
  public void setReplySelected(Boolean replySelected) {
    this.replySelected = replySelected;
    synchronized (this) {
      // Bit 4 reaches btnView's visibility and imgStatus's selected state, through mask 0xc.
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(0x2);
    super.requestRebind();
  }
  
  // Applies the values whose dirty bits are set to the views.
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String replyDateStr = null;
    String replyTimeStr = null;
    // The flags are read straight from the fields on each pass. The reply strings stay null unless
    // 0x9 is set and a reply exists, so a null reply clears all four texts.
    Boolean replyEnabled = this.replyEnabled;
    Boolean replySelected = this.replySelected;
    String replyUser = null;
    String replyContent = null;
    
    MibedexReply reply = this.reply;
    
    // Fetching and writing share the 0x9 mask, so strings that were not read are never applied.
    if ((dirtyFlags & 0x9L) != 0) {
      
      if (reply != null) {
        replyDateStr = reply.getDateStr();
        replyTimeStr = reply.getTimeStr();
        replyUser = reply.getReplyUser();
        replyContent = reply.getContent();
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {
      
      TextViewBindingAdapter.setText(this.contentText, replyContent);
      TextViewBindingAdapter.setText(this.txtFee, replyDateStr);
      TextViewBindingAdapter.setText(this.txtSendName, replyTimeStr);
      TextViewBindingAdapter.setText(this.txtSendAddress, replyUser);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      
      IntegerBindingAdapter.setVisible(this.lytRoot, replyEnabled);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      
      IntegerBindingAdapter.setVisible(this.btnView, replySelected);
      // areEqual with TRUE treats null like false: imgStatus is selected only when replySelected
      // is exactly true, while btnView's visibility receives the Boolean as it is.
      this.imgStatus.setSelected(Intrinsics.areEqual(replySelected, Boolean.valueOf(true)));
    }
  }
  
}
