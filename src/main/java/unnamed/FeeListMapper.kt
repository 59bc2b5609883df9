package unnamed

class FeeListMapper<T, R>(private val repository: TransferOverviewPresenter) : Mapper<Any, Any> {

	// Passes the selected account on to the view and maps it to a single fixed fee entry
	override fun apply(o: Any): Any {
		// Throws ClassCastException when the input is not an AccountModel.
		val account = o as AccountModel
		repository.view.accountSelector().select(account.id)
		val list = listOf(TransferFeeModel(15.0, "", "Fee name"))
		return Result3(list)
	}
}
