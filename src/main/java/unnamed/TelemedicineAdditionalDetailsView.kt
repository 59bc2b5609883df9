/*
 * A screen contract whose navigator property yields the personal-info view model.
 */
package unnamed

interface TelemedicineAdditionalDetailsView {
  fun showDialog()

  fun clearInputWatchers()

  fun onBackPressed()

  val navigator: TelemedicinePersonalInfoViewModel
}
