/*
 * RecyclerView adapter that shows each MoreFeatureListBO as a data-bound more_grid_item cell. Each
 * view holder builds one MoreSingleItemViewModel and keeps it while the holder is recycled;
 * onBindViewHolder reloads it with the row's item and binds both the raw item and that view model
 * into the layout. The list is held by reference, so the caller must notify the adapter after
 * changing it.
 */
package pk.jalnonix.more_feature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pk.jalnonix.R;
import pk.jalnonix.databinding.MoreGridItemBinding;

public class MoreFeatureAdapter extends RecyclerView.Adapter<MoreFeatureAdapter.RecyclerItemViewHolder> {

    private List<MoreFeatureListBO> moreFeatureListBOS;
    private Context context;

    public MoreFeatureAdapter(Context context, List<MoreFeatureListBO> moreFeatureModelObjList) {
        this.moreFeatureListBOS = moreFeatureModelObjList;
        this.context = context;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, so the constructor argument
        // matters only until the first cell is created.
        context = parent.getContext();
        MoreGridItemBinding moreGridItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.more_grid_item, parent, false);
        return new RecyclerItemViewHolder(moreGridItemBinding);
    }

    @Override
    public void onBindViewHolder(final RecyclerItemViewHolder holder, final int position) {

        MoreFeatureListBO MoreFeatureListBO = moreFeatureListBOS.get(position);
        // Loads the item into the view model first; its change callback fills name and image, so
        // the cell sees those fields already set when the binding receives the object.
        holder.moreSingleItemViewModel.setMoreFeatureItems(MoreFeatureListBO);
        holder.binding.setGridViewModel(MoreFeatureListBO);
        holder.binding.setObject(holder.moreSingleItemViewModel);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, as size() is called on it directly.
        return moreFeatureListBOS.size();
    }

    public class RecyclerItemViewHolder extends RecyclerView.ViewHolder {

        private MoreGridItemBinding binding;
        private MoreSingleItemViewModel moreSingleItemViewModel;

        public RecyclerItemViewHolder(MoreGridItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Created once per holder, not per position; recycling a holder reuses this instance
            // for a different item.
            moreSingleItemViewModel = new MoreSingleItemViewModel(itemView.getContext());
        }
    }
}
