package unnamed

/** The buy-load networks presenter: loads the prepaid-load networks into its view. */
interface ProductCategoriesContract {
    fun getProductCategories()
}

fun ProductCategoriesContract.loadNetworks() = getProductCategories()

/** The networks screen's name for the payments API and network mapper it loads through. */
typealias NetworkUseCase = PaymentDependencies
