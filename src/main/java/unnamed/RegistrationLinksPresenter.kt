package unnamed

/**
 * Implements ProgressView2 by turning each callback into a navigation action on view.
 */
class RegistrationLinksPresenter(val view: AvailedIDocPlansView) : ProgressView2 {
   public override fun showProgress() {
      view.showData()
   }

   public override fun hideProgress() {
      view.openUrl("https://portal.example/secure/registration")
   }
}
