/*
 * Implements InstructionsContract by passing each of its three calls straight to the matching
 * CategoryListView method.
 */
package unnamed

class InstructionsPresenter(
    val view: CategoryListView
): InstructionsContract {

    override fun showEmpty() = view.showEmptyState()

    override fun showItems(instructions: List<InstructionItem2>) = view.showItems(instructions)

    override fun showProgress() = view.showProgress()
}
