/*
 * Shows BusSchedule entries in a RecyclerView with one data-binding row layout. The shared
 * RecyclerViewCallback is bound once into each row when its holder is created. The entry and its
 * position are bound again on every onBindViewHolder.
 */
package pk.jalnonix.bus.adaptor

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import pk.jalnonix.bus.callback.RecyclerViewCallback
import pk.jalnonix.bus.model.BusSchedule
import pk.jalnonix.databinding.BusScheduleItemBinding

class BusScheduleAdaptor(private val callback: RecyclerViewCallback) : RecyclerView.Adapter<BusScheduleAdaptor.ViewHolder>() {

    private var busScheduleList: List<BusSchedule> = ArrayList()

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return ViewHolder(BusScheduleItemBinding.inflate(inflater, viewGroup, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        viewHolder.bind(busScheduleList[i])
    }

    override fun getItemCount(): Int {
        return busScheduleList.size
    }

    /**
     * Swaps in the given list by reference and redraws every row; an empty list leaves the
     * RecyclerView blank.
     */
    fun setData(menus: List<BusSchedule>) {
        busScheduleList = menus
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: BusScheduleItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        init {
            binding.callback = callback
            binding.executePendingBindings()
        }

        internal fun bind(busScheduleList: BusSchedule) {
            // executePendingBindings pushes the new item onto the views right away, so a recycled
            // row does not briefly show the previous entry.
            binding.position = adapterPosition
            binding.item = busScheduleList
            binding.executePendingBindings()

        }
    }
}
