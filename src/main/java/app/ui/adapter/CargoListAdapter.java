/*
 * Shows a list of Cargo objects in a RecyclerView through a generated data binding. ListAdapter
 * diffs each submitted list with diffCallback, and each row binds its Cargo and keeps it as the
 * item view's tag.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CargoBindingBase;

import com.jalvera.dlms.vo.Cargo;

import kotlin.jvm.internal.Intrinsics;

public final class CargoListAdapter extends ListAdapter<Cargo, CargoListAdapter.CargoViewHolder> {
    public static final DiffUtil.ItemCallback<Cargo> diffCallback;

    @Override
    public void onBindViewHolder(CargoViewHolder cargoViewHolder, int i) {
        // Reads from the list ListAdapter last committed, so i must lie within that list's size.
        final Cargo cargo = getCurrentList().get(i);
        cargoViewHolder.binding.setCargo(cargo);
        // Applies the binding now rather than on the next frame, so a recycled row is drawn with
        // this Cargo and not the previous one.
        cargoViewHolder.binding.executePendingBindings();
        View itemView = cargoViewHolder.itemView;
        // The tag holds the bound Cargo, so code that has only the view can read it back.
        itemView.setTag(cargo);
    }

    @Override
    public CargoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CargoBindingBase binding = CargoBindingBase.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new CargoViewHolder(binding);
    }

    static {
        // Two rows are the same item when Cargo.equals holds, checked null-safely, and DiffUtil
        // then compares their contents by cargo number.
        diffCallback = new DiffUtil.ItemCallback<Cargo>() {
            @Override
            public boolean areItemsTheSame(Cargo oldItem, Cargo newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(Cargo oldItem, Cargo newItem) {
                return Intrinsics.areEqual(oldItem.getNumber(), newItem.getNumber());
            }
        };
    }

    public CargoListAdapter() {
        super(diffCallback);
    }

    public static final class CargoViewHolder extends RecyclerView.ViewHolder {
        public final CargoBindingBase binding;

        public CargoViewHolder(CargoBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
