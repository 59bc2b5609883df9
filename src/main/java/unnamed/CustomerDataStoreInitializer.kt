package unnamed

/**
 * What a customer's form state is filled through: the customer's details from the bank and the
 * dictionaries (places, genders, natures of work) that their ids and names are matched against.
 */
class CustomerDataStoreInitializer(
    val getCustomerProfileUseCase: CustomerServiceHolder2,
    val dictionaryStore: GetGeoLocationUseCase,
    val incomeSourceDictionary: GenderDictionaryRepository,
    val natureOfWorkDictionary: NatureOfWorkRepository
)
