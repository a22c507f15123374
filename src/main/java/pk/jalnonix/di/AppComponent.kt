/*
 * Assembles the app-wide Dagger graph from the injection, activity-builder and app modules. It
 * injects members into a Navigator and exposes the @Base OkHttpClient for direct lookup.
 */
package pk.jalnonix.di

import android.app.Application

import com.talmedor.needcharge.di.scope.AppScope
import com.talmedor.needcharge.di.scope.Base

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector

import okhttp3.OkHttpClient

import pk.jalnonix.Navigator
import pk.jalnonix.di.activitylevel.ActivityBuilderModule

@AppScope
@Component(modules = [(AndroidInjectionModule::class), (ActivityBuilderModule::class),(AppModule::class)])
interface AppComponent: AndroidInjector<Navigator> {

    @Component.Builder
    interface Builder {
        /**
         * Required before build(), since Dagger's generated builder throws if this instance was
         * never set; AppModule derives Context from it.
         */
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    override fun inject(instance: Navigator)

    @Base
    fun okhttpClient(): OkHttpClient


}
