/*
 * Profile screen contract that also receives OtpCallback events. It covers loading, navigation,
 * lifecycle, option and address lists, and showing the user's name, birth date, email and phone.
 */
package unnamed

import org.joda.time.LocalDate

interface ProfileView3 : OtpCallback {
    fun setLoading(isLoading: Boolean)
    fun navigateHome()
    fun onStart()
    fun showOptions(options: CriteriaFilter<DictionaryModel>)
    fun hideOptions()
    fun onResume()
    fun showName(fullName: String)
    fun showBirthDate(birthDate: LocalDate)
    fun showEmail(email: String)
    fun showPhone(mobileNumber: String)
    fun showAddresses(addresses: CriteriaFilter<DictionaryModel>)
}
