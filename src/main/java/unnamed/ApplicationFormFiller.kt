/*
 * An RxJava BiFunction that copies a prospect's application response into the shared
 * ApplicationStore once the geo-location and dictionary lists are ready. Each response field that
 * is null leaves its store field as it was.
 */
package unnamed

import com.jalmevex.networkingmodel.prospect.getapplication.ApplicationResponse
import io.reactivex.functions.BiFunction
import org.joda.time.LocalDate

class ApplicationFormFiller(private val response: ApplicationResponse,
                            private val store: ApplicationStore)
    : BiFunction<List<GeoLocation>, List<DictionaryModel>, Unit> {

    override fun apply(geoLocations: List<GeoLocation>, types: List<DictionaryModel>) = store.run {
        response.firstName?.let { firstName = it }
        response.middleName?.let { middleName = it }
        response.lastName?.let { lastName = it }
        // When no dictionary entry has the given id, gender is set to null rather than left
        // unchanged; birthPlace below is matched by name in the same way.
        response.genderId?.let { gender = types.find { type -> type.id == it.toLong() } }
        response.birthDate?.let { birthDate = LocalDate(it) }
        response.birthPlace?.let { birthPlaceName -> birthPlace = geoLocations.find { it.name == birthPlaceName } }
        response.email?.let { email = it }
        response.mobileNo?.let { mobileNumber = it }

        // Unit is returned explicitly because store.run yields its last expression.
        Unit
    }
}
