package unnamed

class ClearCacheConsumer<T>(
        private val owner: ChangeLanguagePresenter
) : xa8<T> {

    /**
     * The emitted value is ignored. Any emission hides the language list.
     */
    override fun accept(t: T) {
        owner.view.showLoading()
    }

}
