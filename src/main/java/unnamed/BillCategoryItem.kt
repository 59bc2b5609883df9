package unnamed

import com.jalmevex.mobile.domain.tiles.TileModel
import kotlinx.parcelize.Parcelize

/**
 * A bill category tile: its shown label, its icon and the category name the backend knows it by,
 * which is what the biller search is filtered with.
 */
@Parcelize
data class BillCategoryItem(
    val category: String,
    val icon: Int,
    val categoryModelName: String
) : TileModel {
    override val name: String get() = category
    override val partner: String get() = categoryModelName
    override val image: Int? get() = icon
}
