package unnamed

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import java.util.Currency

/**
 * Gives each event a fixed name and fixed parameter keys, so keep these strings stable for
 * reporting.
 */
class FacebookAnalyticsLogger(val logger: AppEventsLogger) {
    /**
     * currency must be a valid ISO 4217 code; Currency.getInstance throws IllegalArgumentException
     * otherwise.
     */
    fun logPurchase(contentType: String, contentId: String, amount: Double, currency: String = "PHP") {
        val parameters = Bundle()
        parameters.putString("contentType", contentType)
        parameters.putString("contentID", contentId)
        logger.logPurchase(amount.toBigDecimal(), Currency.getInstance(currency), parameters)
    }

    /**
     * Here currency is only a string parameter, so an unknown code is logged without validation.
     */
    fun logPurchaseCancelled(contentType: String, contentId: String, amount: Double, currency: String = "PHP") {
        val parameters = Bundle()
        parameters.putString("contentType", contentType)
        parameters.putString("contentID", contentId)
        parameters.putString("currency", currency)
        logger.logEvent("purchaseCancelled", amount, parameters)
    }

    fun logButtonClick(buttonName: String) {
        val parameters = Bundle()
        parameters.putString("buttonName", buttonName)
        logger.logEvent("buttonClicked", parameters)
    }

    fun logTaskSelected(taskName: String) {
        val parameters = Bundle()
        parameters.putString("taskName", taskName)
        logger.logEvent("selectTask", parameters)
    }

    fun logFieldTapped(fieldName: String) {
        val parameters = Bundle()
        parameters.putString("fieldName", fieldName)
        logger.logEvent("tappedField", parameters)
    }

}
