package unnamed

/**
 * Implements AvailedIDocPlansPresenterContract by turning each callback into a navigation action on view.
 */
class RegistrationLinksPresenter(val view: AvailedIDocPlansView) : AvailedIDocPlansPresenterContract {
   public override fun showProgress() {
      view.showData()
   }

   public override fun hideProgress() {
      view.openUrl("https://portal.example/secure/registration")
   }
}
