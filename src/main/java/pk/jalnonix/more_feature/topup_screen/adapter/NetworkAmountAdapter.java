/*
 * Adapter that feeds a list of TopUpNetworkAmountModel items into a widget such as a spinner,
 * drawing each item with a data-bound item layout. getView inflates a binding only when no
 * recycled row is offered, keeps it in a holder stored as the row's tag, and reuses that holder
 * when the row comes back. On every call it then binds the model at the current position. Count
 * and items are read directly from the list, and each position doubles as its id.
 */
package pk.jalnonix.more_feature.topup_screen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import pk.jalnonix.R;
import pk.jalnonix.databinding.TopupNetworkAmountSpinnerItemBinding;
import pk.jalnonix.more_feature.topup_screen.interfaces.IUpdateSelectedObject;
import pk.jalnonix.more_feature.topup_screen.model.TopUpNetworkAmountModel;

public class NetworkAmountAdapter extends BaseAdapter {

    private final List<TopUpNetworkAmountModel> topUpNetworkAmountList;
    IUpdateSelectedObject iUpdateSelectedObject;

    public List<TopUpNetworkAmountModel> getPlanets() {
        return topUpNetworkAmountList;
    }

    private int itemLayoutResourceId;

    private LayoutInflater inflater;

    /**
     * Constructs a new NetworkAmountAdapter.
     *
     * @param planets The top-up amounts to display.
     */
    public NetworkAmountAdapter(IUpdateSelectedObject iUpdateSelectedObject, List<TopUpNetworkAmountModel> planets) {

        // The caller's list is kept by reference, so later changes to it show up the next time the
        // widget queries count or rows.
        this.topUpNetworkAmountList = planets;
        this.iUpdateSelectedObject = iUpdateSelectedObject;
    }

    @Override
    public int getCount() {
        return topUpNetworkAmountList.size();
    }

    @Override
    public Object getItem(int i) {
        return topUpNetworkAmountList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so an item's id changes whenever the list is reordered or an
        // earlier item is removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PlanetViewHolder planetViewHolder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            TopupNetworkAmountSpinnerItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.topup_network_amount_spinner_item, parent, false);
            // The holder constructor tags the root with the model, and the next two lines replace
            // that tag with the holder; this order matters because the recycled branch casts the
            // tag to PlanetViewHolder.
            planetViewHolder = new PlanetViewHolder(binding, topUpNetworkAmountList.get(position));
            planetViewHolder.view = binding.getRoot();
            planetViewHolder.view.setTag(planetViewHolder);
            binding.executePendingBindings();
        } else {
            planetViewHolder = (PlanetViewHolder) convertView.getTag();


        }
        // Runs for both new and recycled rows, so a reused row is rebound to the item at this
        // position instead of keeping its old amount.
        planetViewHolder.topupSpinnerItemBinding.setTopUpNetworkAmountModel(topUpNetworkAmountList.get(position));
        return planetViewHolder.topupSpinnerItemBinding.getRoot();
    }

    /**
     * Keeps the binding with the row so a recycled view can be rebound without inflating or
     * looking anything up again.
     */
    private static class PlanetViewHolder {
        public View view;
        TopupNetworkAmountSpinnerItemBinding topupSpinnerItemBinding;

        PlanetViewHolder(TopupNetworkAmountSpinnerItemBinding topupSpinnerItemBinding, TopUpNetworkAmountModel planet) {
            this.view = topupSpinnerItemBinding.getRoot();
            this.view.setTag(planet);
            this.topupSpinnerItemBinding = topupSpinnerItemBinding;
        }
    }
}
