/*
 * Callback interface that reports which of a dialog's two buttons was clicked.
 */
package pk.jalnonix

interface PermissionDialogCallback {

    fun onPositiveButtonClicked()
    fun onNegativeButtonClicked()
}
