/*
 * Feeds a RecyclerView with a flat list of Filters where each entry is drawn either as a header
 * row or as a filter row. getItemViewType reads the entry's type and maps it to one of two private
 * constants. onCreateViewHolder inflates the data-binding layout for that constant, and
 * onBindViewHolder casts back to the matching holder class. Filter rows carry the shared
 * RecyclerViewCallback; header rows do not. setData replaces the whole list and redraws every row.
 */
package pk.jalnonix.bus.adaptor

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import pk.jalnonix.bus.callback.RecyclerViewCallback
import pk.jalnonix.bus.model.FILTER_TYPE
import pk.jalnonix.bus.model.Filters
import pk.jalnonix.databinding.FilterHeaderItemBinding
import pk.jalnonix.databinding.FilterNormalItemBinding

class BusFilterAdapter(private val callback: RecyclerViewCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount is zero until setData is called.
     */
    private var filterList = ArrayList<Filters>()

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
       // The view type comes from getItemViewType, and any value other than HEADER_ITEM falls back
       // to a filter row.
       return  when (i) {
            HEADER_ITEM -> HeaderItemViewHolder(
                    FilterHeaderItemBinding.inflate(
                            LayoutInflater.from(viewGroup.context),
                            viewGroup,
                            false))
            FILTER_ITEM -> FilterItemViewHolder(
                    FilterNormalItemBinding.inflate(
                            LayoutInflater.from(viewGroup.context),
                            viewGroup,
                            false))

            else -> FilterItemViewHolder(
                    FilterNormalItemBinding.inflate(
                            LayoutInflater.from(viewGroup.context),
                            viewGroup,
                            false))
        }

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // The type is recomputed from the position, so each cast matches the holder class created
        // for that type; a mismatch would throw ClassCastException.
        when (getItemViewType(i)) {
            HEADER_ITEM -> {
                // Header ViewHolder
                val headerViewHolder = viewHolder as HeaderItemViewHolder
                val o = filterList[i]
                headerViewHolder.bind(o)
            }
            FILTER_ITEM -> {
                // Item ViewHolder
                val itemViewHolder = viewHolder as FilterItemViewHolder
                val o = filterList[i]
                itemViewHolder.bind(o)
            }

        }
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when(filterList[position].type) {
            FILTER_TYPE.HEADER -> HEADER_ITEM
            FILTER_TYPE.FILTER -> FILTER_ITEM
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy. notifyDataSetChanged rebinds all rows
     * because no per-item difference is computed.
     */
    fun setData(filters : ArrayList<Filters>) {
        filterList = filters
        notifyDataSetChanged()
    }

    inner class FilterItemViewHolder(private val binding: FilterNormalItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        init {
            // The callback is fixed for the adapter's lifetime, so it is bound once per holder
            // instead of on every bind.
            binding.callback = callback
            binding.executePendingBindings()
        }

        internal fun bind(filter: Filters) {
            // Writes the row position into the binding next to the item, so the layout has both
            // values.
            binding.position = adapterPosition
            binding.item = filter
            binding.executePendingBindings()
        }
    }
    inner class HeaderItemViewHolder(private val binding: FilterHeaderItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        init {
            binding.executePendingBindings()
        }

        internal fun bind(filter: Filters) {
            binding.position = adapterPosition
            binding.item = filter
            binding.executePendingBindings()
        }
    }
    companion object {
        private const val HEADER_ITEM = 0
        private const val FILTER_ITEM = 1
    }
}
