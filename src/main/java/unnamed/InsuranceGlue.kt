package unnamed

import android.view.View

/** The link-like look of the availed list's "avail" label: underlined text. */
fun android.widget.TextView.applyLabelStyle() = underlineText()
/** Shows the top bar whose back action the screen has just set, so back can leave the flow. */
fun TopBarConfigurator.allowFinishingFlowWithBackButton() = showTopBar()
/** Errors reach the screen through its own snackbar (ErrorDispatcher.showMessage); the bar only needs to be shown. */
fun TopBarConfigurator.listenForErrorNotifications() = showTopBar()
fun <T> io.reactivex.Single<T>.transfer(schedulers: RxSchedulers) = applySchedulers(schedulers)
