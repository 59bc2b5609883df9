/*
 * Defines the home screen's tour as one fixed list of five tips. Each tip carries a number, a
 * title and a description string resource, and an arrow direction.
 */
package unnamed

import com.jalmevex.mobile.R
import com.jalmevex.uicomponents.tip.ArrowPointing

/**
 * The steps of the home tour, in the order that HomeFragment shows them.
 */
object TipsData {
    /**
     * A tour is no more than its list of tips.
     */
    class Tour(val tips: List<TipItemModel>)

    /**
     * Numbers run 1 to 5 in list order. The first three arrows point up and the last two point
     * down.
     */
    val home = Tour(
        listOf(
            TipItemModel(1, R.string.dashboard_tip_translate_title, R.string.dashboard_tip_translate_description, ArrowPointing.UP),
            TipItemModel(2, R.string.dashboard_tip_balance_title, R.string.dashboard_tip_balance_description, ArrowPointing.UP),
            TipItemModel(3, R.string.dashboard_tip_features_title, R.string.dashboard_tip_features_description, ArrowPointing.UP),
            TipItemModel(4, R.string.dashboard_tip_services_title, R.string.dashboard_tip_services_description, ArrowPointing.DOWN),
            TipItemModel(5, R.string.dashboard_tip_bottom_bar_title, R.string.dashboard_tip_bottom_bar_description, ArrowPointing.DOWN),
        )
    )
}
