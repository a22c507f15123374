package pk.jalnonix.mobiletopup.vm

import android.app.Application

import javax.inject.Inject

import pk.jalnonix.mobiletopup.BaseViewModel
import pk.jalnonix.more_feature.topup_screen.view_model.TopUpScreenViewModel

/**
 * View model of the home top-up tab. Its form is the top-up screen's, so the work is
 * TopUpScreenViewModel's: the networks and their amounts, the number, the hold.
 */
class MobileTopupViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {

    val topUp = TopUpScreenViewModel(application, "")
}
