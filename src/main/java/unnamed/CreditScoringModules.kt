/*
 * Collects the three credit score screen modules (activation, score and in progress) in one array
 * so they can be passed around together.
 */
package unnamed

import com.jalmevex.mobile.ui.creditscore.activate.activateCreditScoringModule
import com.jalmevex.mobile.ui.creditscore.inprogress.creditScoreInProgressModule
import com.jalmevex.mobile.ui.creditscore.score.creditScoreModule

object CreditScoringModules {

    val modules = arrayOf(
            activateCreditScoringModule,
            creditScoreModule,
            creditScoreInProgressModule
    )
}
