package unnamed

import com.jalmevex.mobile.domain.personalization.PersonalizationDataModel

/**
 * The personalization step's presenter as its screen drives it: start, the saved choices shown,
 * one choice toggled, and the screen left.
 */
interface PersonalizationViewPresenter {
    fun showStart()
    fun showData(selectedItem: PersonalizationDataModel)
    fun showEmpty()
    fun hideData()
}
