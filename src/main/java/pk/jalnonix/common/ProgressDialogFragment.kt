/*
 * Indeterminate progress dialog held in a DialogFragment. newInstance stores the title and message
 * in the arguments Bundle, and onCreateDialog reads them back each time the dialog is built, so
 * the text survives when the fragment is recreated.
 */
package pk.jalnonix.common

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

private const val ARG_TITLE = "title"
private const val ARG_MESSAGE = "message"

/**
 * Indeterminate progress dialog with an optional title and message; an empty one shows just the
 * spinner.
 */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // ProgressDialog is deprecated on the platform; this only silences that warning.
        @Suppress("DEPRECATION")
        return ProgressDialog(requireContext()).apply {
            // When the fragment was made without arguments, getString is never reached and null is
            // passed, so no title text is set.
            setTitle(arguments?.getString(ARG_TITLE))
            setMessage(arguments?.getString(ARG_MESSAGE))
            isIndeterminate = true
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String, message: String) = ProgressDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
            }
        }
    }
}
