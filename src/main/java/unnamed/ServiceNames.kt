/*
 * Every line here is a typealias, so each name on the left is the very same type as the one on the
 * right. Nothing is wrapped or converted, and values pass between either spelling freely.
 */
package unnamed

/**
 * The names the code uses for the data layer's classes.
 */
typealias AccountsApi = AccountsService
typealias CommonService = CommonApi
typealias SystemService = SystemSetupApi
typealias CustomerService = CustomerApiService
typealias AccountRepository = AccountsRepository
typealias VerificationSource = ReadLatestVerificationUseCase
typealias CommandHolder = CommandServiceHolder
typealias DictionaryHolder = DictionaryDependencies
/**
 * DeviceIdProvider and SecurePrefsHolder5 are one type, so the same members are reached under
 * either name.
 */
typealias DeviceIdProvider = SecurePrefsHolder5
typealias AddonsService = AddonsApi
typealias GamificationService = GamificationApi
typealias ProspectApplicationsService = ProspectApplicationApi
typealias TransferService = TransferApi
typealias AccountsServiceHolder2Second = AccountsServiceHolder2
typealias AddonsTransferFeeHolder = AddonsTransferFeeSource
typealias InsuranceProductUseCase = GetInsuranceProductsUseCase
typealias ApplicationDataProvider = SecurePrefsStore
