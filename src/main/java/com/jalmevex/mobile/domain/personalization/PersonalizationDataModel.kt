/*
 * Defines five personalization choices, each pairing a title string resource and a description
 * string resource with a selection flag that starts as true for every entry.
 */
package com.jalmevex.mobile.domain.personalization

import androidx.annotation.StringRes

import com.jalmevex.mobile.R

enum class PersonalizationDataModel(
    var isSelected: Boolean,
    @StringRes val title: Int,
    @StringRes val description: Int,
) {
    PROMOS_AND_REWARDS(true, R.string.account_info_personalization_data_title_1, R.string.account_info_personalization_data_description_1),
    THIRD_PARTY_PROMOS(true, R.string.account_info_personalization_data_title_2, R.string.account_info_personalization_data_description_2),
    PROFILING(true, R.string.account_info_personalization_data_title_3, R.string.account_info_personalization_data_description_3),
    PROFILE_SHARING(true, R.string.account_info_personalization_data_title_4, R.string.account_info_personalization_data_description_4),
    CREDIT_SCORING(true, R.string.account_info_personalization_data_title_5, R.string.account_info_personalization_data_description_5),
    ;
}
