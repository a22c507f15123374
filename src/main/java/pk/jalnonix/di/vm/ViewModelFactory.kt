package pk.jalnonix.di.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider

/**
 * it simply checks if it has the creators for the asked viewmodel, if found it delivers by
 * instantiating it. Otherwise, it throws exception
 * The thing to remember is: Every viewmodel must be registered in module which is provided in
 * component
 * */
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>,
            @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact class match wins. Otherwise the first key that is a subclass of modelClass is
        // used, which depends on map iteration order when several match.
        val creator = creators.get(modelClass) ?: creators.asIterable()
            .firstOrNull { modelClass.isAssignableFrom(it.key) }
            ?.value ?: throw IllegalArgumentException("unknown model class $modelClass")
        // Failures from the provider are rethrown wrapped in a RuntimeException.
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
