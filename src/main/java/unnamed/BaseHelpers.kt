package unnamed

import android.util.Log

// Shared names that the base classes' helpers and mappers call, each over the fullest existing one.

/** The app's log, under the tag "App": debug messages, and handled errors with their message. */
object DebugLog {
    fun log(message: String) = Log.d("App", message)

    fun error(throwable: Throwable?) = Log.e("App", throwable?.message, throwable)
}

fun CurrencyFormatter.groupingSeparator() = getGroupingSeparator()
fun CurrencyFormatter.decimalSeparator() = getDecimalSeparator()

/** RecyclerView's item callback under the names that the family members' callback overrides. */
object DiffHelper {
    abstract class ItemComparator<T : Any> : androidx.recyclerview.widget.DiffUtil.ItemCallback<T>() {
        abstract fun areItemsSame(oldItem: T, newItem: T): Boolean
        abstract fun areContentsEqual(oldItem: T, newItem: T): Boolean
        override fun areItemsTheSame(oldItem: T, newItem: T) = areItemsSame(oldItem, newItem)
        override fun areContentsTheSame(oldItem: T, newItem: T) = areContentsEqual(oldItem, newItem)
    }
}


/** The loan applications mapper's name for an absolute image URL. */
fun String.normalizeUrl() = toAbsoluteUrl()

/** The personalization row's binding under the names that its adapter and listener use. */
typealias ItemPersonalizationBinding = com.jalmevex.mobile.databinding.ItemPersonalizationBinding
typealias PersonalizationItemBinding = ItemPersonalizationBinding

/** The history details' name for a formatted amount. */
fun CurrencyFormatter.formatAmount(value: Double?) = formatCurrency(value)
