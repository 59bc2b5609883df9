/*
 * Holds the navigation argument for a loan subcategories screen: a non-null array of
 * LoanCategoryCardModel read from a Bundle under the key "subcategories". fromBundle rejects both
 * a missing key and a null array by throwing IllegalArgumentException. equals, hashCode and
 * toString work on the array's contents, not on its identity.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.jalmevex.mobile.domain.loans.LoanCategoryCardModel
import androidx.navigation.NavArgs
import java.util.Arrays

/**
 * A simple [NavArgs] containing the subcategories of a loan
 */
class LoanSubcategoriesFragmentArgs(val subcategories: Array<LoanCategoryCardModel>) : NavArgs {

    /**
     * Two args with separate arrays holding equal elements in the same order compare equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is LoanSubcategoriesFragmentArgs) return false
        val that: LoanSubcategoriesFragmentArgs = o
        return Arrays.equals(subcategories, that.subcategories)
    }

    /**
     * Content-based hashing keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        var result: Int = Arrays.hashCode(subcategories)
        return result
    }

    override fun toString(): String {
        return ("LoanSubcategoriesFragmentArgs("
                + "subcategories=" + Arrays.toString(subcategories)
                + ")")
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoanSubcategoriesFragmentArgs {
            // Sets this class's class loader on the Bundle before the array is read, so that
            // LoanCategoryCardModel can be unparcelled.
            bundle.classLoader = LoanSubcategoriesFragmentArgs::class.java.classLoader
            val __subcategories: Array<LoanCategoryCardModel>?
            if (bundle.containsKey("subcategories")) {
                val __array: Array<Parcelable?>? = bundle.getParcelableArray("subcategories")
                if (__array != null) {
                    // Throws if any element is null or is not a LoanCategoryCardModel.
                    __subcategories = __array.map { it as LoanCategoryCardModel }.toTypedArray()
                }
                else {
                    __subcategories = null
                }
            }
            else {
                throw IllegalArgumentException("Required argument \"subcategories\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but mapped to null fails here, while an empty array passes.
            if (__subcategories == null) {
                throw IllegalArgumentException("Argument \"subcategories\" is marked as non-null but was passed a null value.")
            }
            return LoanSubcategoriesFragmentArgs(__subcategories)
        }
    }
}
