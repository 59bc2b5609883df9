/*
 * Fetches profile details from the API, maps them, and caches the result in memory; later fetches
 * reuse the cache, which value also reads and writes.
 */
package unnamed

import io.reactivex.Single


class CustomerDetailsRepository(private val customerService: CustomerApiService,
                                private val customerDetailsMapper: CustomerDetailsMapper) {

  private var cachedDetails: CustomerDetailsModel? = null
  var value by this::cachedDetails

  fun fetchDetails(): Single<CustomerDetailsModel> {
    return cachedDetails?.let {
      // Returns cached user's details
      Single.just(it)
    } ?: customerService
        .getProfileDetails()
        .map(customerDetailsMapper)
        .doOnSuccess { cachedDetails = it }
  }
}
