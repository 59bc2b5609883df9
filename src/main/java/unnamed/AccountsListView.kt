/*
 * Declares what a presenter can ask an accounts list screen to do: show all or filtered accounts,
 * switch loading, content and empty states, and return the selected item.
 */
package unnamed

interface AccountsListView : SecretEntryView {
  fun showAccounts(accountModels: List<CriteriaFilter<DictionaryModel>>)

  fun showProgress()

  fun showOptions()

  fun showTitle()

  fun showHeader()

  fun showLoading()

  fun showFooter()

  fun hideLoading()

  fun getSelectedItem(): TelemedicinePersonalInfoViewModel

  fun showDialog()

  fun showFilteredAccounts(
    filteredAccounts: List<CriteriaFilter<DictionaryModel>>
  )

  fun showContent()

  fun hideContent()

  fun showMessage()

  fun showPage()

  fun showEmpty()
}
