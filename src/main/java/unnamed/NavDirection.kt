package unnamed

import androidx.navigation.NavDirections

/** A navigation action with its arguments, as the hand-written actions of the cardless withdrawal flow give it. */
interface NavDirection : NavDirections
