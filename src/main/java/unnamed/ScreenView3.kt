package unnamed

interface ScreenView3 {
  fun showDialog()

  fun clearInputWatchers()

  fun onBackPressed()

  val navigator: TelemedicinePersonalInfoViewModel
}
