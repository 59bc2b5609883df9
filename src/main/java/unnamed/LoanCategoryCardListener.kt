/*
 * Callbacks for a loan category card's creation, binding, recycling, expanding and collapsing,
 * plus clicks that carry the card's model.
 */
package unnamed

import com.jalmevex.mobile.domain.loans.LoanCategoryCardModel

interface LoanCategoryCardListener {
    fun onCardCreated()
    fun onCardBound()
    fun onCardRecycled()
    fun onCategoryClicked(model: LoanCategoryCardModel)
    fun onCardExpanded()
    fun onCardCollapsed()
}
