package unnamed

import com.jalmevex.mobile.ui.insurance.additionaldetails.life.dependentdetail.DependentDetailPresenter
import io.reactivex.functions.Consumer

/**
 * A [Consumer] that hides the loading state of the dependent details view.
 *
 * @param T The type of the emitted item (a disposable).
 * @property presenter The [DependentDetailPresenter] instance that holds the view.
 */
class DependentDetailRefreshConsumer<T>(
  val presenter: DependentDetailPresenter
) : Consumer<T> {

  /**
   * The emitted item is ignored; any emission hides the loading indicator, whatever its type.
   */
  override fun accept(t: T) {
    presenter.view.hideProgress()
  }
}
