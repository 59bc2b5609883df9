/*
 * Presents the personalization consent options. showEmpty copies five flags from the features
 * manager into the options and passes the list to the view, while showData saves one option's
 * selection to preferences. The models list holds the PersonalizationDataModel constants
 * themselves, so isSelected is set on those shared constants.
 */
package unnamed

import com.jalmevex.mobile.domain.personalization.PersonalizationDataModel

/**
 * @suppress
 */
internal class PersonalizationPresenter(
    private val view: PersonalizationView4,
    private val personalizationProvider: PersonalizationFeaturesManager
) : PersonalizationViewPresenter {
    /**
     * Holds every constant in declaration order, so each first lookup below finds a match and
     * never throws.
     */
    private val models = PersonalizationDataModel.values().toMutableList()

    override fun showStart() {
        view.showEmptyState()
    }

    override fun showData(selectedItem: PersonalizationDataModel) {
        models.first { it == selectedItem }.isSelected = selectedItem.isSelected
        // Each listed option is saved under its own fixed preference key. Any other constant
        // writes nothing.
        when (selectedItem) {
            PersonalizationDataModel.CREDIT_SCORING ->
                personalizationProvider.preferences.putBoolean("W3uAZABrSakPsrGF", selectedItem.isSelected)

            PersonalizationDataModel.PROFILE_SHARING ->
                personalizationProvider.preferences.putBoolean("e6nPUeM2LkabW5NS", selectedItem.isSelected)

            PersonalizationDataModel.PROFILING ->
                personalizationProvider.preferences.putBoolean("WfuNZdbbvhv7KAYm", selectedItem.isSelected)

            PersonalizationDataModel.PROMOS_AND_REWARDS ->
                personalizationProvider.preferences.putBoolean("AHDua5hKBTT3yZRz", selectedItem.isSelected)

            PersonalizationDataModel.THIRD_PARTY_PROMOS ->
                personalizationProvider.preferences.putBoolean("dkXFYAEpeV62JBKw", selectedItem.isSelected)
        }
    }

    override fun showEmpty() {
        // The first flag maps to CREDIT_SCORING, the second to PROFILE_SHARING, and so on in
        // order, ending with the fifth flag for THIRD_PARTY_PROMOS.
        models.first { it == PersonalizationDataModel.CREDIT_SCORING }.isSelected =
            personalizationProvider.isFirstFlagEnabled()
        models.first { it == PersonalizationDataModel.PROFILE_SHARING }.isSelected =
            personalizationProvider.isSecondFlagEnabled()
        models.first { it == PersonalizationDataModel.PROFILING }.isSelected =
            personalizationProvider.isThirdFlagEnabled()
        models.first { it == PersonalizationDataModel.PROMOS_AND_REWARDS }.isSelected =
            personalizationProvider.isFourthFlagEnabled()
        models.first { it == PersonalizationDataModel.THIRD_PARTY_PROMOS }.isSelected =
            personalizationProvider.isFifthFlagEnabled()
        // The view receives the list only after every flag above has been copied, so it reflects
        // the manager's current state.
        view.showLoading()
        view.showPersonalizationData(models)
    }

    override fun hideData() {
        view.hideLoading()
    }
}
