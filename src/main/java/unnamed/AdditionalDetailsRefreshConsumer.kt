package unnamed

import com.jalmevex.mobile.ui.insurance.additionaldetails.AdditionalDetailsPresenter
import io.reactivex.functions.Consumer

/**
 * A [Consumer] that hides the loading state of the Additional Details view.
 *
 * @param T The type of the emitted item (a disposable).
 * @property presenter The [AdditionalDetailsPresenter] that holds the view reference.
 */
class AdditionalDetailsRefreshConsumer<T>(
  val presenter: AdditionalDetailsPresenter
) : Consumer<T> {

  /**
   * The emitted item is ignored; any emission hides the loading indicator, whatever its type.
   */
  override fun accept(t: T) {
    presenter.view.hideLoading()
  }
}
