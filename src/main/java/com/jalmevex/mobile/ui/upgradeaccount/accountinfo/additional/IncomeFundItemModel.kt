/*
 * Fixed set of seven income sources, each pairing a string resource title with a mutable checked
 * flag.
 */
package com.jalmevex.mobile.ui.upgradeaccount.accountinfo.additional

import androidx.annotation.StringRes
import com.jalmevex.mobile.R

/**
 * Enum constants are single instances, so isChecked is shared by every user of a constant and
 * keeps its value until something sets it again.
 */
enum class IncomeFundItemModel(var isChecked: Boolean, @StringRes val title: Int) {

    /**
     * Each constant starts unchecked.
     */
    INCOME_1(false, R.string.account_info_additional_fund_source_salary),
    INCOME_2(false, R.string.account_info_additional_fund_source_commission),
    INCOME_3(false, R.string.account_info_additional_fund_source_business),
    INCOME_4(false, R.string.account_info_additional_fund_source_dividends),
    INCOME_5(false, R.string.account_info_additional_fund_source_inheritance),
    INCOME_6(false, R.string.account_info_additional_fund_source_remittances),
    INCOME_7(false, R.string.account_info_additional_fund_source_social_grant),
}
