/*
 * Copies a customer details response into the shared ApplicationStore, resolving gender and
 * birthplace against lookup lists passed in through an RxJava BiFunction call.
 */
package unnamed

import com.jalmevex.networkingmodel.customer.CustomerDetailsResponse
import io.reactivex.functions.BiFunction
import org.joda.time.LocalDate

class CustomerDetailsFiller(
    private val response: CustomerDetailsResponse,
    private val applicationStore: ApplicationStore
) : BiFunction<List<GeoLocation>, List<DictionaryModel>, Unit> {

    override fun apply(
        birthPlaces: List<GeoLocation>,
        genders: List<DictionaryModel>
    ) {
        // Null response fields leave stored values untouched; mobileNumber alone is always
        // overwritten, even with null.
        response.firstName?.let { applicationStore.firstName = it }
        response.middleName?.let { applicationStore.middleName = it }
        response.lastName?.let { applicationStore.lastName = it }
        // An unmatched id or name stores null, clearing any earlier choice.
        response.genderId?.let { genderId -> applicationStore.gender = genders.find { it.id == genderId.toLong() } }
        response.birthDate?.let { birthDate -> applicationStore.birthDate = LocalDate(birthDate) }
        response.birthPlace?.let { birthPlace -> applicationStore.birthPlace = birthPlaces.find { it.name == birthPlace } }
        response.email?.let { applicationStore.email = it }
        applicationStore.mobileNumber = response.mobileNo
    }

}
