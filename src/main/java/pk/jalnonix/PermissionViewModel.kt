/*
 * Holds the observable message and button text for a location prompt, chosen by an integer message
 * type. A caller passes the type to setMessageType, which stores it and then rewrites both
 * observable fields, so data-bound views observing those fields update.
 */
package pk.jalnonix

import android.app.Application

import androidx.databinding.ObservableField

import javax.inject.Inject

import pk.jalnonix.mobiletopup.BaseViewModel

class PermissionViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {

    val message = ObservableField<String>()
    val positiveButtonText = ObservableField<String>()

    private var messageType = 0

    fun setMessageType(messageType: Int) {
        this.messageType = messageType
        updateText(messageType)
    }

    private fun updateText(messageId: Int) {

        // Types 1 and 2 set identical text; any value other than 1, 2 or 3 leaves both fields as
        // they were.
        when (messageId) {


            1 -> {

                message?.set("To show you the venues in your area this application needs your device location,  Please allow permission to access your device location for JalnoNix")
                positiveButtonText?.set("Allow Permission")


            }
            2 -> {
                message?.set("To show you the venues in your area this application needs your device location,  Please allow permission to access your device location for JalnoNix")
                positiveButtonText?.set("Allow Permission")

            }

            // Type 3 asks the user to turn on location in settings instead of granting permission.
            3 -> {

                message?.set("To show you the venues in your area this application needs your device location,  Please turn on your location from settings.")
                positiveButtonText?.set("Turn On Location")

            }


        }
    }

}
