package unnamed

/** The buy-load networks presenter: loads the prepaid-load networks into its view. */
interface ProductCategoriesContract {
    fun getProductCategories()
}

fun ProductCategoriesContract.loadNetworks() = getProductCategories()
