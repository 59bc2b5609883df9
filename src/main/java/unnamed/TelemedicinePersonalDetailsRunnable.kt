package unnamed

import com.jalmevex.mobile.ui.telemedicine.personaldetails.TelemedicinePersonalDetailsPresenter
import io.reactivex.functions.Action

/**
 * Runs with no input and only switches the view back to its content.
 */
internal class TelemedicinePersonalDetailsRunnable(private val presenter: TelemedicinePersonalDetailsPresenter) : Action {

  override fun run() {
    presenter.view.hideProgress()
  }
}

/** The loading spelling this callback uses, over the screen's own member. */
fun TelemedicineSummaryView.hideProgress() = hideLoading()
