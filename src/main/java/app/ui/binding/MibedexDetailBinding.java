/*
 * Declares the data binding for the Mibedex detail screen. It holds the detail text views, the
 * reply button, the list and the swipe-to-refresh container as public fields, along with a
 * MibedexDetailViewModel variable and a MibedexDetailFragment variable. The implementation
 * supplies both setters and the binding logic. inflate builds it from fragment_mibedex_detail with
 * the default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel.MibedexDetailViewModel;
import com.jalvera.dlms.ui.mibedex.MibedexDetailFragment;
import com.jalvera.dlms_hg.R;

public abstract class MibedexDetailBinding extends ViewDataBinding {
    public final AppCompatButton btnReply;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView txtCount;
    public final TextView txtDescribe;
    public final TextView txtHandleStation;
    public final TextView txtNoticeStations;
    public final TextView txtOrderNo;
    public final TextView txtType;
    public MibedexDetailViewModel mViewModel;
    public MibedexDetailFragment mFragment;

    /**
     * Views arrive in the implementation's argument order, and only those exposed as fields are
     * stored. textView is the count, textView3 the notice stations, textView5 the description,
     * textView7 the order number, textView8 the handling station and textView10 the type.
     */
    public MibedexDetailBinding(Object obj, View view, int localFieldCount, View view2, AppCompatButton appCompatButton, ImageView imageView, RecyclerView recyclerView2, NestedScrollView nestedScrollView, SwipeRefreshLayout swipeRefreshLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11) {
        super(obj, view, localFieldCount);
        this.btnReply = appCompatButton;
        this.recyclerView = recyclerView2;
        this.swipeRefresh = swipeRefreshLayout;
        this.txtCount = textView;
        this.txtNoticeStations = textView3;
        this.txtDescribe = textView5;
        this.txtOrderNo = textView7;
        this.txtHandleStation = textView8;
        this.txtType = textView10;
    }

    public static MibedexDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return (MibedexDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_mibedex_detail, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(MibedexDetailViewModel mibedexDetailViewModel);

    /**
     * The implementation only stores the fragment; it sets no dirty bit and requests no rebind.
     */
    public abstract void setFragment(MibedexDetailFragment fragment);
}
