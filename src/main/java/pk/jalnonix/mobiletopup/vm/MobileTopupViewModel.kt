package pk.jalnonix.mobiletopup.vm

import android.app.Application

import javax.inject.Inject

import pk.jalnonix.mobiletopup.BaseViewModel

/**
 * View model of the home top-up tab; its layout binds no data yet.
 */
class MobileTopupViewModel @Inject constructor(application: Application) :
    BaseViewModel(application)
