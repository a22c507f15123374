/*
 * Reports list item clicks to a listener, identified by their position.
 */
package pk.jalnonix.bus.callback

interface RecyclerViewCallback {
    fun onListItemClicked(position: Int)
}
