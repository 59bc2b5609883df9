/*
 * Maps a prospect's conditions to a prospect user type. The type is published on the resolver's
 * userTypeProvider, then returned inside an already completed Single.
 */
package unnamed

import com.jalmevex.mobile.usecase.customerauth.UserType
import io.reactivex.Single

class ConditionsMapper(private val parent: ProspectUserTypeResolver.ConditionsHandler)
    : Mapper<List<Condition>, Single<UserType.ProspectUserType>> {

    override fun map(conditions: List<Condition>): Single<UserType.ProspectUserType> {
        val resolver = parent.resolver
        resolver.userTypeProvider.value = UserType.ProspectUserType(resolver.getProspectApplicationState(conditions))
        // Builds a new ProspectUserType from a second getProspectApplicationState call, so the
        // published object and the returned one are separate instances.
        return SingleJust(UserType.ProspectUserType(parent.resolver.getProspectApplicationState(conditions)))
    }
}
