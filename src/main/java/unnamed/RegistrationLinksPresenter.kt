package unnamed

/**
 * Implements ProgressView2 by turning each callback into a navigation action on view.
 */
class RegistrationLinksPresenter(val view: RegistrationLinksView) : ProgressView2 {
   public override fun showProgress() {
      view.close()
   }

   public override fun hideProgress() {
      view.openUrl("https://portal.example/secure/registration")
   }
}
