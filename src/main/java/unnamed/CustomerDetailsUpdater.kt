package unnamed

import com.jalmevex.networkingmodel.customer.CustomerDetailsResponse

class CustomerDetailsUpdater(
    private val response: CustomerDetailsResponse,
    private val view: ApplicationStore
) : Mapper<List<DictionaryModel>, Unit> {

    /**
     * Null response fields leave the matching store values unchanged.
     */
    override fun map(input: List<DictionaryModel>) {
        response.gsis?.let(view::setGsis)
        response.tin?.let(view::setTin)
        response.sss?.let(view::setSss)
        response.incomeSources?.let { me8.g(it) }?.let { profile ->
            profile.natureOfWorkId?.let { id ->
                view.setNatureOfWork(input.firstOrNull { it.id == id.toLong() })
            }
        }
        // Income sources without a description are skipped.
        response.incomeSources?.mapNotNull { it.description }?.apply {
            view.setSelectedIncomeFunds(ArrayList(me8.A(this)))
        }
    }
}
