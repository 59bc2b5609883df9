package unnamed

/**
 * The names the code uses for Retrofit's annotations, the OkHttp, Retrofit and Rx types, and the
 * data layer's classes.
 */
typealias rw8 = retrofit2.http.GET
typealias ax8 = retrofit2.http.POST
typealias bx8 = retrofit2.http.PUT
typealias nw8 = retrofit2.http.DELETE
typealias ex8 = retrofit2.http.Path
typealias fx8 = retrofit2.http.Query
typealias mw8 = retrofit2.http.Body
typealias xw8 = retrofit2.http.Multipart
typealias cx8 = retrofit2.http.Part
typealias GetRequest = retrofit2.http.GET
typealias QueryParam = retrofit2.http.Query
typealias PathParam = retrofit2.http.Path
typealias w98 = io.reactivex.Completable
typealias ErrorBody = okhttp3.ResponseBody
typealias ApiResponse<T> = retrofit2.Response<T>
typealias AccountsApi = AccountsService
typealias CommonService = CommonApi
typealias SystemService = SystemSetupApi
typealias CustomerService = CustomerApiService
typealias AccountRepository = AccountsRepository
typealias VerificationSource = ReadLatestVerificationUseCase
typealias CommandHolder = CommandServiceHolder
typealias DictionaryHolder = DictionaryDependencies
typealias DeviceIdProvider = SecurePrefsHolder5
typealias ma8<T> = io.reactivex.Single<T>
typealias AddonsService = AddonsApi
typealias GamificationService = GamificationApi
typealias ProspectApplicationsService = ProspectApplicationApi
typealias TransferService = TransferApi
typealias AccountsServiceHolder2Second = AccountsServiceHolder2
typealias AddonsTransferFeeHolder = AddonsTransferFeeSource
typealias InsuranceProductUseCase = GetInsuranceProductsUseCase
typealias ApplicationDataProvider = SecurePrefsStore
