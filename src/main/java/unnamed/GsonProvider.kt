/*
 * Builds one Gson instance that can write and restore the UserType and ProspectApplicationState
 * hierarchies polymorphically. Each hierarchy gets a RuntimeTypeAdapterFactory, which adds a
 * discriminator field to the JSON and maps it back to a concrete subclass.
 */
package unnamed

import com.jalmevex.mobile.usecase.customerauth.ProspectApplicationState
import com.jalmevex.mobile.usecase.customerauth.UserType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

class GsonProvider {

    val gson: Gson = GsonBuilder()
        .apply {
            // The discriminator goes into a JSON field named type, and the false flag means that
            // field is not kept as an ordinary property when reading.
            RuntimeTypeAdapterFactory.of(UserType::class.java, "type", false)
                .apply {
                    // Labels are fully qualified Java class names, so renaming or moving a
                    // subclass changes its label and stops JSON written under the old name from
                    // being read.
                    registerSubtype(UserType.ProspectUserType::class.java, UserType.ProspectUserType::class.java.name)
                    registerSubtype(UserType.CustomerUserType::class.java, UserType.CustomerUserType::class.java.name)
                }
                .run(this::registerTypeAdapterFactory)

            // This hierarchy uses a separate discriminator field, subType, and a label outside the
            // five registered below fails to deserialize.
            RuntimeTypeAdapterFactory.of(ProspectApplicationState::class.java, "subType", false)
                .apply {
                    registerSubtype(ProspectApplicationState.Draft::class.java, ProspectApplicationState.Draft::class.java.name)
                    registerSubtype(ProspectApplicationState.Submitted::class.java, ProspectApplicationState.Submitted::class.java.name)
                    registerSubtype(ProspectApplicationState.Reviewing::class.java, ProspectApplicationState.Reviewing::class.java.name)
                    registerSubtype(ProspectApplicationState.Approved::class.java, ProspectApplicationState.Approved::class.java.name)
                    registerSubtype(ProspectApplicationState.Rejected::class.java, ProspectApplicationState.Rejected::class.java.name)
                }
                .run(this::registerTypeAdapterFactory)
        }
        .create()

}
