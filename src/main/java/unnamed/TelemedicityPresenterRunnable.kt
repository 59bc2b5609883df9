/*
 * RxJava action that shows the loading indicator on the view of the telemedicine other-person
 * details presenter.
 */
package unnamed

import com.jalmevex.mobile.ui.telemedicine.onbehalfof.personaldetails.TelemedicineOtherPersonalDetailsPresenter
import io.reactivex.functions.Action

class TelemedicityPresenterRunnable(private val presenter: TelemedicineOtherPersonalDetailsPresenter): Action {
   override fun run() {
      presenter.view.showLoading()
   }
}
