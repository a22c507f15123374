/*
 * Turns a list of SubCategoryBillPayment items into data-bound rows for a RecyclerView. The list
 * is held by reference, and its size is the row count. onCreateViewHolder inflates a row binding
 * and hands it the shared click callback; onBindViewHolder only sets the item for that row.
 */
package pk.jalnonix.more_feature.billPaymentSubCategoryFeature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import pk.jalnonix.R;
import pk.jalnonix.databinding.FragSubCategoryBillPaymentCatItemViewBinding;

public class SubCategoryBillPaymentAdapter extends RecyclerView.Adapter<SubCategoryBillPaymentAdapter.RecyclerItemViewHolder> {
    private List<SubCategoryBillPayment> billCategories;
    /**
     * Taken from the parent in onCreateViewHolder; it stays null until the first row is created.
     */
    private Context context;
    SubCategoryClickCallback subCategoryClickCallback;
    public SubCategoryBillPaymentAdapter(SubCategoryClickCallback callback, List<SubCategoryBillPayment> billCategories) {
        this.billCategories = billCategories;
        this.subCategoryClickCallback=callback;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        context = viewGroup.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        FragSubCategoryBillPaymentCatItemViewBinding binding= DataBindingUtil.inflate(layoutInflater, R.layout.frag__sub_category_bill_payment_cat_item_view, viewGroup, false);
        // The callback is the same for every row, so it is set once per holder here rather than on
        // every rebind.
        binding.setCallback(subCategoryClickCallback);
        return new RecyclerItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder recyclerItemViewHolder, int position) {
        // A recycled holder keeps its callback and only receives the item at its new position.
        SubCategoryBillPayment subCategory =billCategories.get(position);
        recyclerItemViewHolder.binding.setSelectionViewModel(subCategory);


    }

    @Override
    public int getItemCount() {
        return billCategories.size();
    }

    /**
     * Keeps the row binding so that onBindViewHolder can set a new item without looking up views
     * again.
     */
    public class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
        private SubCategoryListViewModel categoryListItemViewModel;
        private FragSubCategoryBillPaymentCatItemViewBinding binding;

        public RecyclerItemViewHolder(final FragSubCategoryBillPaymentCatItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }


}
