/*
 * Shows a list of bill categories in a RecyclerView, one data-bound row per category. Each holder
 * owns one CategoryListItemViewModel. onBindViewHolder puts the row's category into that model and
 * attaches the model to the row binding, so the row's name and icon follow the model's fields. The
 * adapter reads the list it was given directly, without copying it.
 */
package pk.jalnonix.more_feature.billPaymentsFeature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pk.jalnonix.R;

public class BillPaymentAdapter extends RecyclerView.Adapter<BillPaymentAdapter.RecyclerItemViewHolder> {

    private Context context;
    private List<BillCategory> billCategories;

    /**
     * The list is kept by reference, so changes made to it later show only once the adapter is
     * notified, and a null list makes getItemCount throw.
     */
    public BillPaymentAdapter(List<BillCategory> billCategories) {
        this.billCategories = billCategories;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater layoutInflater =
                LayoutInflater.from(context);
        ViewDataBinding binding =
                DataBindingUtil.inflate(layoutInflater,
                        R.layout.frag_bill_payment_cat_item_view, parent,
                        false);
        return new RecyclerItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, final int position) {
        BillCategory billCategory = billCategories.get(position);
        // Holders are recycled, so the same item view model is pointed at each new category, and
        // its name and image update through its own callback.
        holder.categoryListItemViewModel.setBillCategory(billCategory);
        // 2 is the generated binding id of the item view model variable
        holder.binding.setVariable(2, holder.categoryListItemViewModel);
    }

    @Override
    public int getItemCount() {
        return billCategories.size();
    }


    public class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;
        private CategoryListItemViewModel categoryListItemViewModel;

        public RecyclerItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // One item view model per holder, built with the row's context; itemClicked later
            // adds the billers screen through that context's activity.
            categoryListItemViewModel = new CategoryListItemViewModel(itemView.getContext());
        }
    }
}
