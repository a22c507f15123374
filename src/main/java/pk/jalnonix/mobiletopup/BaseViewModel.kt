package pk.jalnonix.mobiletopup

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Base of the Kotlin view models. viewModelScope runs on the main thread; one failed child does
 * not cancel the others, and the scope is cancelled when the view model is cleared.
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}
