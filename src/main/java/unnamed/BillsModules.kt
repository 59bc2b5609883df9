/*
 * Gathers the seven bill-payment modules into one array, so they can be handed over together. The
 * array runs from category and biller selection through details, confirmation and success, and
 * then to the favourite billers and their editing, in the order listed.
 */
package unnamed

import com.jalmevex.mobile.ui.bills.biller.selectBillerModule
import com.jalmevex.mobile.ui.bills.category.billCategoryModule
import com.jalmevex.mobile.ui.bills.confirmation.paymentConfirmationModule
import com.jalmevex.mobile.ui.bills.details.billerDetailsModule
import com.jalmevex.mobile.ui.bills.favourites.favouriteBillersModule
import com.jalmevex.mobile.ui.bills.favourites.edit.editFavouriteBillerModule
import com.jalmevex.mobile.ui.bills.success.paymentSuccessModule

object BillsModules {

    val modules = arrayOf(
            billCategoryModule,
            selectBillerModule,
            billerDetailsModule,
            paymentConfirmationModule,
            paymentSuccessModule,
            favouriteBillersModule,
            editFavouriteBillerModule)
}
