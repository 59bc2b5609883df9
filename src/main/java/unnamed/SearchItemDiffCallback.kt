/*
 * Compares old and new SearchItem lists position by position for DiffCallback, reading the current
 * list properties.
 */
package unnamed

class SearchItemDiffCallback(var oldList: List<SearchItem>, var newList: List<SearchItem>) :
		DiffCallback() {

	override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
		return oldList[oldPosition] == newList[newPosition]
	}

	override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
		// Contents match only when both positions hold the same instance, not merely equal ones.
		return oldList[oldPosition] === newList[newPosition]
	}

	override fun getNewListSize(): Int {
		return newList.size
	}

	override fun getOldListSize(): Int {
		return oldList.size
	}
}
