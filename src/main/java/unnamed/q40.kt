package unnamed

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

/** The slider's animated icon type, under the code's short name. */
typealias q40 = AnimatedVectorDrawableCompat
