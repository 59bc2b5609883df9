package unnamed

import com.jalmevex.networkingmodel.customer.verification.LatestVerificationResponse
import io.reactivex.Single

/**
 * Thin use case that calls the addons API directly, with no mapping.
 */
class ReadLatestVerificationUseCase(private val addonsService: AddonsApi) {

  /**
   * obtains the information about the customer's last verification process.
   */
  fun getLatestVerification(): Single<LatestVerificationResponse> = addonsService.getLatestVerification()
}
