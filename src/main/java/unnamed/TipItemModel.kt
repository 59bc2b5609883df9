/*
 * Describes one tip step: its counter, integer title and description, and arrow direction.
 */
package unnamed

import com.jalmevex.uicomponents.tip.ArrowPointing

data class TipItemModel(
    val stepCounter: Int,
    val title: Int,
    val description: Int,
    val arrowPointing: ArrowPointing,
)
