package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.scope.Scope

/** The Koin scope that lives as long as [fragment], where its screen module's definitions resolve. */
fun getFragmentScope(fragment: Fragment): Scope = fragment.lifecycleScope

/** Shows the view, fading it in from transparent. */
fun View.fadeIn() {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).start()
}
