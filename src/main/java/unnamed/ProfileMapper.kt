package unnamed

import com.jalmevex.networkingmodel.customer.CustomerProfileResponse
import io.reactivex.functions.Function

/** The customer's own invite code: the referrer number of their profile. */
object ProfileMapper : Function<CustomerProfileResponse, String> {
    override fun apply(profile: CustomerProfileResponse): String = profile.referrerNumber
}
