/*
 * Declares a single cancelTask callback for classes to implement.
 */
package pk.jalnonix.bus.ui

interface CancelTask {
    fun cancelTask()
}
