package unnamed

interface ScreenView3 {
  fun showDialog()

  fun reset()

  fun onBackPressed()

  fun getNavigator(): TelemedicinePersonalInfoViewModel
}
