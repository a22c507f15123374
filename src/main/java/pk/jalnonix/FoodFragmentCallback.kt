/*
 * Single-method callback interface whose implementer receives clickHere events.
 */
package pk.jalnonix

interface FoodFragmentCallback{
    fun clickHere()
}
