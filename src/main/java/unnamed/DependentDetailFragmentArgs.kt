/*
 * Navigation argument holder that carries one required relationship rule model into a fragment,
 * rebuilt from a Bundle through fromBundle.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalmevex.mobile.domain.insurance.RelationshipRuleModel
import java.io.Serializable

data class DependentDetailFragmentArgs(val relationshipRule: RelationshipRuleModel) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DependentDetailFragmentArgs {
            // The class loader must be set before reading so the bundle can unmarshal the stored
            // model object.
            bundle.setClassLoader(DependentDetailFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("relationshipRule")) {
                throw IllegalArgumentException("Required argument \"relationshipRule\" is missing and does not have an android:defaultValue")
            }
            // Checks the model class itself and throws before any read when the class is neither
            // Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(RelationshipRuleModel::class.java)
                    && !Serializable::class.java.isAssignableFrom(RelationshipRuleModel::class.java)) {
                throw UnsupportedOperationException(RelationshipRuleModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null still fails here, so the returned args never
            // wrap a null rule.
            val relationshipRule = bundle.get("relationshipRule") as RelationshipRuleModel?
                    ?: throw IllegalArgumentException("Argument \"relationshipRule\" is marked as non-null but was passed a null value.")
            return DependentDetailFragmentArgs(relationshipRule)
        }
    }
}
