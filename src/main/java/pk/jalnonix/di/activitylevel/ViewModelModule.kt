/*
 * Makes the injected ViewModelFactory the app's ViewModelProvider.Factory by binding the interface
 * to that class.
 */
package pk.jalnonix.di.activitylevel

import androidx.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module

import pk.jalnonix.di.vm.ViewModelFactory

@Module
abstract class ViewModelModule {
    @Binds
    abstract fun bindViewModelFactory(viewModelFactory: ViewModelFactory): ViewModelProvider.Factory
}
