package com.jalmevex.mobile.usecase

import org.koin.dsl.module
import unnamed.AccountDetailsProvider
import unnamed.AccountStatementUseCase
import unnamed.AccountSystemSetupProvider
import unnamed.AccountToItemMapper
import unnamed.AccountsMapperHolder
import unnamed.AccountsServiceHolder
import unnamed.AddOnsRepository
import unnamed.AddonsHolder
import unnamed.AddonsInteractor
import unnamed.AddonsRepositories
import unnamed.AddonsRepository
import unnamed.AddonsRepository2
import unnamed.AddonsRepositoryHolder
import unnamed.AddonsServiceBinding
import unnamed.AddonsServiceHolder
import unnamed.AddonsServiceHolder2
import unnamed.AddonsServiceHolder3
import unnamed.AddonsServiceHolder4
import unnamed.AddonsServiceHolder5
import unnamed.AddonsServiceHolder6
import unnamed.AddonsServiceHolder7
import unnamed.AddonsServiceLocator
import unnamed.AddonsServiceProvider
import unnamed.AddonsTransferFeeHolder
import unnamed.AddonsTransferFeeSource
import unnamed.AddonsUseCases
import unnamed.AmortizationScheduleMapper
import unnamed.ApplicationDataRepository
import unnamed.ApplicationLoader
import unnamed.ApplicationStatusUseCase
import unnamed.ApplicationUpdater
import unnamed.AuthServicesHolder
import unnamed.AvailedDtLoanUseCase
import unnamed.CarrierPlanMapper
import unnamed.CivilStatusRepository
import unnamed.CommandHolder
import unnamed.CommandServiceHolder
import unnamed.CommonServiceHolder2
import unnamed.CommonServiceHolder3
import unnamed.CommonServiceHolder4
import unnamed.CommonServiceHolder5
import unnamed.CommonsHolder
import unnamed.ComplexityAwareService
import unnamed.ContactsHolder
import unnamed.ContactsHolder2
import unnamed.ContactsHolderAlt
import unnamed.ContactsHolderPlaceholder
import unnamed.ContactsMapper
import unnamed.ContactsModule
import unnamed.ContactsRepositoryHolder
import unnamed.ContactsServiceHolder
import unnamed.ContactsServiceHolder2
import unnamed.CreditScoreRepository
import unnamed.CurrencyFormatHolder
import unnamed.CustomerAccountHolder
import unnamed.CustomerAuthDependencies
import unnamed.CustomerDependencies
import unnamed.CustomerDetailsMapper
import unnamed.CustomerDetailsRepository
import unnamed.CustomerInteractor
import unnamed.CustomerLoginUseCase
import unnamed.CustomerRegistrationUseCase
import unnamed.CustomerServiceHolder
import unnamed.CustomerServiceHolder2
import unnamed.CustomerServiceHolder3
import unnamed.CustomerServiceHolder4
import unnamed.DeviceListMapper
import unnamed.DictionaryDependencies
import unnamed.DictionaryDependencies2
import unnamed.DictionaryDependencies3
import unnamed.DictionaryDependencies4
import unnamed.DictionaryEntryMapper
import unnamed.DictionaryHolder
import unnamed.DictionaryHolder2
import unnamed.DictionaryInteractor
import unnamed.DictionaryServiceHolder
import unnamed.DictionaryUseCases
import unnamed.DocumentTypesLoader
import unnamed.DocumentTypesRepository
import unnamed.EkycDocumentBackPathMapper
import unnamed.FeeCalculator
import unnamed.FileUploader
import unnamed.GamificationModule
import unnamed.GamificationRepository
import unnamed.GamificationServiceHolder
import unnamed.GamificationServiceHolder2
import unnamed.GenderDictionaryRepository
import unnamed.GeoLocationMapper
import unnamed.GeoLocationRepository
import unnamed.GeoLocationRepository2
import unnamed.GetGeoLocationUseCase
import unnamed.GetInsuranceDependentUseCase
import unnamed.GetLoanPrintUseCase
import unnamed.GetProspectApplicationUseCase
import unnamed.HistoryDependencies
import unnamed.HistoryItemDetailsMapper
import unnamed.InitResetResponseMapper
import unnamed.InsuranceBeneficiaryTypeSource
import unnamed.InsuranceDetailsMapper
import unnamed.InsuranceOccupationSource
import unnamed.InsurancePaymentUseCase
import unnamed.InsurancePaymentUseCase2
import unnamed.InsuranceProductMapper
import unnamed.LoanAccountsServiceHolder
import unnamed.LoanApplicationUseCases
import unnamed.LoanListRepository
import unnamed.LoanOffersRepository
import unnamed.LoanPrintRepository
import unnamed.LoanProductDetailsMapper
import unnamed.LoanProductMapper
import unnamed.LoanSimulationMapper
import unnamed.LocationDependencies
import unnamed.LosAccountServices
import unnamed.LosLoanDetailsSource
import unnamed.LosLoanStatusSource
import unnamed.LosRepository
import unnamed.LosServiceBinding
import unnamed.LosServiceHolder
import unnamed.LosServiceHolder2
import unnamed.LosServiceHolder3
import unnamed.LosServiceHolder4
import unnamed.LosServiceHolder5
import unnamed.LosServiceHolder6
import unnamed.LosServiceHolder7
import unnamed.LosServiceHolder8
import unnamed.LosServiceWrapper
import unnamed.LosSimulationsDependencies
import unnamed.MerchantsResponseMapper
import unnamed.MobileTokenServiceHolder
import unnamed.NatureOfWorkRepository
import unnamed.OperationCommandDispatcher
import unnamed.OperationResultMapper
import unnamed.PasswordComplexityToSecretTypeMapper
import unnamed.PasswordResetController
import unnamed.PasswordResetInteractor
import unnamed.PasswordResetServiceHolder
import unnamed.PasswordResetUseCase
import unnamed.PaymentAuthDependencies
import unnamed.PaymentDependencies
import unnamed.PaymentProductMapper
import unnamed.PaymentProductMapper2
import unnamed.PaymentServiceHolder
import unnamed.PaymentsDependencies
import unnamed.PaymentsHolder
import unnamed.PaymentsHolder2
import unnamed.PaymentsServiceHolder
import unnamed.PaymentsServiceHolder2
import unnamed.PaymentsServiceHolder3
import unnamed.PaymentsServiceHolder4
import unnamed.PendingWithdrawalChecker
import unnamed.PreApprovedLoanMapper
import unnamed.PrimaryAccountFetcher
import unnamed.ProfileDataSources
import unnamed.ProspectAddonsHolder
import unnamed.ProspectApplicationInteractor
import unnamed.ProspectApplicationsController
import unnamed.ProspectApplicationsHolder
import unnamed.ProspectApplicationsModule
import unnamed.ProspectApplicationsPresenter
import unnamed.ProspectApplicationsRepository
import unnamed.ProspectApplicationsServiceHolder
import unnamed.ProspectAuthRepository
import unnamed.ProspectServicesHolder
import unnamed.ProspectUserTypeResolver
import unnamed.PushTokenManager
import unnamed.ReferralsUseCase
import unnamed.RegisteredDevicesRepository
import unnamed.RemittancePartnerMapper
import unnamed.SecretComplexityFetcher
import unnamed.ServiceBundle
import unnamed.SessionManager
import unnamed.SiteRepository
import unnamed.SwiftPayDependencies
import unnamed.SwiftPayServiceHolder
import unnamed.SwiftPayTransferDependencies
import unnamed.SwiftPayUseCase
import unnamed.SystemRepository
import unnamed.SystemServiceHolder
import unnamed.SystemServiceHolder2
import unnamed.TelemedicinePaymentInteractor
import unnamed.TelemedicineProductMapper
import unnamed.TelemedicineProductsRepository
import unnamed.TransferDependencies
import unnamed.TransferFeeDependencies
import unnamed.TransferFeeMapper
import unnamed.TransferFeeRepository
import unnamed.TransferRepository
import unnamed.TransferRepository2
import unnamed.TransferServiceHolder
import unnamed.TransferValidator
import unnamed.TripInstapayBankRepository
import unnamed.VerificationSource

/**
 * Koin bindings for the use cases, mappers, repositories and service holders.
 * `single` entries are shared; `factory` entries are created on every lookup.
 */
val useCaseModule = module {
    // A single is built lazily on its first lookup and reused afterwards. A constructor failure or
    // a missing dependency therefore surfaces at that first request, not when the module is
    // loaded.
    single { AccountToItemMapper() }
    // This mapper is a factory while its neighbours are singles, so each lookup returns a new
    // instance. State kept in one instance is never seen by another consumer.
    factory { MerchantsResponseMapper() }
    single { OperationResultMapper() }
    single { TransferFeeMapper() }
    single {
        // getOrNull() yields null when no definition exists for onEvent, so the mapper is built
        // without a handler instead of failing. Using get() here would make resolution throw
        // whenever none is bound. The value is read once, when this single is created.
        PaymentProductMapper(
            txnService = get(),
            mapIcon = get(),
            onEvent = getOrNull(),
        )
    }
    // Same optional onEvent as the mapper above. Null is passed when nothing is bound, and the
    // result is fixed for the life of this single.
    single {
        PaymentProductMapper2(
            txnService = get(),
            mapIcon = get(),
            onEvent = getOrNull(),
        )
    }
    single {
        ProspectAuthRepository(
            loginService = get(),
            sendOtpService = get(),
            verifyOtpService = get(),
            registerService = get(),
            accountStatusService = get(),
        )
    }
    single {
        // onSessionExpired is optional and may be null. onPhoneChanged uses get(), so a missing
        // binding for it makes the first lookup of the presenter throw.
        ProspectApplicationsPresenter(
            repository = get(),
            onPhoneChanged = get(),
            onSessionExpired = getOrNull(),
        )
    }
    single {
        ProspectApplicationsController(
            repository = get(),
        )
    }
    single {
        ProspectServicesHolder(
            prospectAuth = get(),
            dictionary = get(),
        )
    }
    single {
        // commandHandlers comes from getAll(), so it may be empty. Like the dispatcher, this
        // single captures that list once, on first resolution.
        CommandServiceHolder(
            commands = get(),
            dispatcher = get(),
            commandHandlers = getAll(),
        )
    }
    single {
        CommandHolder(
            deps = get(),
        )
    }
    single { ProspectApplicationsServiceHolder(get()) }
    single { GetProspectApplicationUseCase(get()) }
    single {
        ProspectApplicationsModule(
            services = get(),
            controller = get(),
            presenter = get(),
        )
    }
    single {
        // Ten required dependencies; any one without a definition makes resolution of this use
        // case fail as a whole. Because it is a single, they are gathered once, on first use.
        CustomerLoginUseCase(
            authenticateCustomer = get(),
            fetchCustomerDetails = get(),
            fetchEmployerInfo = get(),
            fetchCashBalance = get(),
            fetchCreditScore = get(),
            fetchGeoLocation = get(),
            getNatureOfWorkFromCacheOrFetch = get(),
            getCivilStatusFromCacheOrFetch = get(),
            getDocumentTypesFromCacheOrFetch = get(),
            getGendersFromCacheOrFetch = get(),
        )
    }
    single {
        // The lambda builds a new AccountToItemMapper on every call instead of resolving the
        // single bound above, so mappers it hands out are never that shared instance. Switching it
        // to get() would make every caller share one mapper.
        AccountsMapperHolder(
            accountToItemMapperFactory = { AccountToItemMapper() },
        )
    }
    single { AccountsServiceHolder(get()) }
    // Both arguments resolve by their parameter types. A missing definition for either makes the
    // first lookup of this use case throw.
    single { AccountStatementUseCase(get(), get()) }
    single {
        AccountSystemSetupProvider(
            localVault = get(),
        )
    }
    single {
        CustomerInteractor(
            customerAccountService = get(),
            employmentService = get(),
            categoryService = get(),
            geoLocationService = get(),
            stateFlow = get(),
            deviceId = get(),
        )
    }
    single {
        // getAll() gathers every definition matching the inferred element type across all loaded
        // modules. When none is bound, the dispatcher gets an empty list and resolution does not
        // fail. Because this is a single, the list is fixed when it is first built, so definitions
        // from modules loaded later are not included.
        OperationCommandDispatcher(
            getAll(),
        )
    }
    // onOperationRequest is optional and may be null. Every other argument is required, and any
    // missing one throws on first resolution of this single.
    single {
        TransferDependencies(
            apiService = get(),
            authApiService = get(),
            transferValidationApiService = get(),
            transferFeeService = get(),
            vaultStorage = get(),
            vaultValues = get(),
            deviceId = get(),
            onOperationRequest = getOrNull(),
        )
    }
    single {
        LoanAccountsServiceHolder(
            accountService = get(),
            accountServices = get(),
        )
    }
    single {
        PrimaryAccountFetcher(
            getPrimaryAccountWithDetails = get(),
        )
    }
    single {
        GetGeoLocationUseCase(
            repository = get(),
            producer = get(),
        )
    }
    single {
        LocationDependencies(
            apiService = get(),
            dictionaryApiService = get(),
            vaultStorage = get(),
            vaultValues = get(),
            deviceId = get(),
        )
    }
    // Each positional get() resolves by the type of the constructor parameter it fills. Two
    // parameters of the same type receive the same resolved definition.
    single { GeoLocationRepository(get(), get(), get()) }
    // Built with the same three positional lookups as the repository above, but held as its own
    // single instance.
    single { GeoLocationRepository2(get(), get(), get()) }
    single {
        ServiceBundle(
            services = get(),
            repositoryServices = get(),
        )
    }
    single { GeoLocationMapper() }
    single { DictionaryEntryMapper() }
    single { NatureOfWorkRepository(get(), get()) }
    single { DocumentTypesLoader(get(), get()) }
    single { GenderDictionaryRepository(get(), get()) }
    single {
        DictionaryDependencies(
            dictionaryApiService = get(),
            dictionaryConfigService = get(),
        )
    }
    single { PasswordResetUseCase(get()) }
    single {
        ApplicationStatusUseCase(
            buildDetails = get(),
            applicationStatusService = get(),
            osInfoProvider = get(),
        )
    }
    single {
        PaymentsDependencies(
            apiService = get(),
            authApiService = get(),
            transferFeeService = get(),
            dictionaryApiService = get(),
            transferValidationApiService = get(),
            vaultStorage = get(),
            vaultValues = get(),
            deviceId = get(),
        )
    }
    single {
        TransferRepository(
            transactionService = get(),
            verifier = get(),
        )
    }
    single { ProspectUserTypeResolver(get()) }
    single { PaymentServiceHolder(get(), get()) }
    single {
        PaymentsServiceHolder(
            transferFeeService = get(),
        )
    }
    single {
        PaymentsHolder(
            accountsMapper = get(),
            transferFeeService = get(),
        )
    }
    single { HistoryItemDetailsMapper() }
    single { HistoryDependencies(get(), get()) }
    single { ApplicationUpdater(get(), get()) }
    single {
        CustomerAuthDependencies(
            authApiService = get(),
            dictionaryApiService = get(),
        )
    }
    single {
        CustomerRegistrationUseCase(
            authenticateCustomer = get(),
            registerCustomer = get(),
            deviceName = get(),
        )
    }
    single { CustomerServiceHolder(registerCustomer = get()) }
    single {
        ProspectApplicationsHolder(
            applicationDataRepository = get(),
            authenticatedUseCase = get(),
        )
    }
    single { ApplicationDataRepository(applicationService = get()) }
    single {
        PaymentAuthDependencies(
            authApiService = get(),
            dictionaryApiService = get(),
        )
    }
    // Factory: each consumer gets its own mapper, and none is retained between lookups.
    factory { InitResetResponseMapper() }
    single {
        PasswordResetInteractor(
            localVault = get(),
            initResetService = get(),
            deviceId = get(),
        )
    }
    single {
        PasswordResetController(
            initResetService = get(),
            confirmResetService = get(),
            setPassword = get(),
            deviceId = get(),
        )
    }
    // Built with no dependencies and shared through a single, so every consumer reads the same
    // instance.
    single { AddonsTransferFeeSource() }
    single {
        AddonsUseCases(
            repository = get(),
            validateRequest = get(),
            makePayment = get(),
        )
    }
    single {
        AddonsServiceHolder(
            pendingWithdrawalChecker = get(),
            makePayment = get(),
            observeDashboard = get(),
            initDashboard = get(),
            markAlertAsRead = get(),
        )
    }
    single { TelemedicineProductMapper() }
    single {
        TelemedicineProductsRepository(
            service = get(),
            mapper = get(),
        )
    }
    single {
        AddonsServiceHolder2(
            getTelemedicineProducts = get(),
            buyTelemedicineProduct = get(),
        )
    }
    single {
        TelemedicinePaymentInteractor(
            buyProduct = get(),
            mapTelemedicineDuration = get(),
        )
    }
    single {
        AddonsInteractor(
            repository = get(),
            makePayment = get(),
            beePayFieldRequirementResolver = get(),
        )
    }
    single { AddonsTransferFeeHolder(get()) }
    single { PendingWithdrawalChecker(get()) }
    single {
        ProspectApplicationInteractor(
            prospectApplicationsRepository = get(),
            buildDetails = get(),
        )
    }
    single { AddonsServiceProvider(get(), get(), get()) }
    single {
        TripInstapayBankRepository(
            tripService = get(),
            observeDictionary = get(),
            loadDictionary = get(),
            getDeviceId = get(),
        )
    }
    single {
        TransferFeeDependencies(
            apiService = get(),
            authApiService = get(),
            settingsService = get(),
            vaultStorage = get(),
            vaultValues = get(),
            deviceId = get(),
        )
    }
    single {
        TransferFeeRepository(
            transferFees = get(),
            instaPayFee = get(),
        )
    }
    single { TransferRepository2(get()) }
    single {
        TransferServiceHolder(
            transactionService = get(),
            instaPayBanks = get(),
            instaPaySettings = get(),
        )
    }
    single { InsuranceProductMapper() }
    single { ReferralsUseCase(referralsService = get()) }
    single { InsuranceDetailsMapper() }
    single { SwiftPayUseCase(get()) }
    // Both sources are factories, so each lookup yields a fresh instance and nothing is cached
    // between consumers.
    factory { InsuranceBeneficiaryTypeSource() }
    factory { InsuranceOccupationSource() }
    single { InsurancePaymentUseCase(get()) }
    // Unlike CustomerServiceHolder above, which is a single, this holder is a factory.
    // registerCustomer is resolved again on every lookup.
    factory { CustomerServiceHolder2(registerCustomer = get()) }
    factory {
        SiteRepository(
            dictionaryService = get(),
            vaultStorage = get(),
        )
    }
    factory {
        // Being a factory, each lookup runs getAll() again, so a new instance sees every matching
        // definition loaded at that moment. The list may be empty.
        CommonsHolder(
            useCaseFactories = getAll(),
        )
    }
    factory {
        PasswordResetServiceHolder(
            initReset = get(),
            confirmReset = get(),
            accountStatus = get(),
        )
    }
    factory {
        SystemServiceHolder(
            devicesService = get(),
            deleteDeviceService = get(),
            appHistoryService = get(),
        )
    }
    factory {
        AuthServicesHolder(
            passwordResetRequest = get(),
            prospectLogin = get(),
        )
    }
    factory { SystemRepository(get()) }
    factory { PushTokenManager(get()) }
    factory { DocumentTypesRepository(dictionaryService = get()) }
    factory {
        CustomerAccountHolder(
            customerAccount = get(),
            employerInfo = get(),
        )
    }
    factory {
        // As a factory, getOrNull() is evaluated on every lookup. A definition for
        // onOperationRequest that is loaded later is seen by new instances, while earlier
        // instances keep the null they received.
        CustomerDependencies(
            customerService = get(),
            authApiService = get(),
            dictionaryApiService = get(),
            vaultStorage = get(),
            vaultValues = get(),
            deviceId = get(),
            onOperationRequest = getOrNull(),
        )
    }
    factory {
        DictionaryHolder(
            dictionaryLoader = get(),
            documentTypeDictionaryLoader = get(),
            dictionaryItemLoader = get(),
            identificationNumberProcessor = get(),
        )
    }
    factory { CustomerDetailsMapper() }
    // This single sits among factories and keeps one instance for the whole Koin lifetime.
    // Whatever it resolves through get() is captured once and is not refreshed, even if that
    // dependency is itself bound as a factory.
    single { CustomerDetailsRepository(service = get()) }
    factory { PasswordComplexityToSecretTypeMapper() }
    factory { SecretComplexityFetcher(get(), get()) }
    factory { ComplexityAwareService(get()) }
    factory {
        ProspectAddonsHolder(
            validateProspectAccount = get(),
        )
    }
    // From here most bindings are factories, so each get() builds a new object and re-resolves its
    // dependencies every time it is requested.
    factory {
        LosServiceHolder5(
            transactionService = get(),
        )
    }
    factory {
        LosServiceHolder2(
            losTransactionHandler = get(),
            transactionVaultStorage = get(),
        )
    }
    factory {
        LosLoanDetailsSource(
            smartService = get(),
            classicService = get(),
        )
    }
    // Seven dependencies are resolved on every lookup of this factory. A missing one throws at
    // each request, not only at the first.
    factory {
        LosRepository(
            getLoanRequests = get(),
            getLoanLeadsVisibility = get(),
            getLoanAccounts = get(),
            getLoanAccountDetails = get(),
            clientKeys = get(),
            cachedLoanStatus = get(),
            saveLoanStatus = get(),
        )
    }
    factory {
        LoanOffersRepository(
            computeLocalOffers = get(),
            fetchPreApprovedLoanList = get(),
        )
    }
    factory {
        // encryptionUseCase may be null when no definition is bound. Each lookup of this factory
        // re-checks, so instances can differ in whether they hold one.
        LosServiceWrapper(
            encryptionUseCase = getOrNull(),
            vaultStorage = get(),
            vaultValues = get(),
        )
    }
    factory { LoanSimulationMapper() }
    factory {
        LosSimulationsDependencies(
            smartService = get(),
            classicService = get(),
            ktorfitService = get(),
            vaultStorage = get(),
            vaultValues = get(),
        )
    }
    factory { LoanProductDetailsMapper() }
    factory {
        TransferValidator(
            apiService = get(),
        )
    }
    factory {
        LoanApplicationUseCases(
            getLoanProducts = get(),
            getIncomeRange = get(),
        )
    }
    factory { CurrencyFormatHolder() }
    factory {
        LosServiceHolder6(
            systemFeatures = get(),
        )
    }
    factory { ProfileDataSources() }
    factory {
        GamificationServiceHolder(
            balanceService = get(),
            leadsService = get(),
            accountService = get(),
        )
    }
    factory {
        GamificationModule(
            services = get(),
            repository = get(),
        )
    }
    factory { AccountDetailsProvider(get(), get()) }
    factory {
        LosServiceHolder7(
            feeInquiryService = get(),
        )
    }
    factory { GamificationServiceHolder2(get()) }
    factory { CommonServiceHolder4(activeSessions = get()) }
    factory { GamificationRepository(get(), get(), get()) }
    factory { PaymentsServiceHolder2(transactionService = get()) }
    factory {
        PaymentsServiceHolder3(
            transferFeeService = get(),
        )
    }
    factory {
        PaymentsHolder2(
            transferFeesService = get(),
            accountsServices = get(),
            getBalanceService = get(),
            paymentFeeService = get(),
        )
    }
    factory {
        PaymentsServiceHolder4(
            verifyPaymentService = get(),
        )
    }
    factory { ContactsServiceHolder(contactStorage = get()) }
    factory {
        ContactsHolder(
            bookServiceProvider = get(),
            formServiceFactory = get(),
            bookMapFactory = get(),
        )
    }
    factory { ContactsServiceHolder2(contactStorage = get()) }
    factory { ContactsHolder2() }
    factory { ContactsHolderAlt() }
    factory {
        ContactsModule(
            contactsService = get(),
            contactsHelper = get(),
        )
    }
    factory { ContactsRepositoryHolder(bookDataService = get()) }
    factory { ContactsHolderPlaceholder(formServiceFactory = get()) }
    factory {
        AddonsServiceHolder3(
            addOnsRepository = get(),
            addAddOnsRepository = get(),
            recentServicesService = get(),
        )
    }
    factory { AddonsServiceLocator(get()) }
    factory {
        DictionaryInteractor(
            dictionaryService = get(),
            dictionaryFlow = get(),
        )
    }
    factory {
        CommonServiceHolder5(
            forgotPassword = get(),
            confirmForgotPassword = get(),
        )
    }
    factory {
        CivilStatusRepository(
            civilStatusService = get(),
            persistDictionary = get(),
        )
    }
    factory {
        ProspectApplicationsRepository(
            getProspectApplicationsService = get(),
            provideNetworkCallWithAuthentication = get(),
        )
    }
    factory {
        SwiftPayDependencies(
            apiService = get(),
            authApiService = get(),
        )
    }
    factory {
        SwiftPayTransferDependencies(
            apiService = get(),
            authApiService = get(),
            transferFeeService = get(),
            vaultStorage = get(),
            vaultValues = get(),
            deviceId = get(),
        )
    }
    factory { SwiftPayServiceHolder(swiftPayService = get()) }
    factory { InsurancePaymentUseCase2(get()) }
    factory {
        FileUploader(
            provideUploadFeatureService = get(),
            vaultStorage = get(),
        )
    }
    factory { EkycDocumentBackPathMapper() }
    factory { ApplicationLoader(get()) }
    // Factory: every lookup builds a separate SessionManager from two positional dependencies.
    // Consumers that need to share session state through this type would each receive their own
    // instance.
    factory { SessionManager(get(), get()) }
    factory {
        CustomerServiceHolder3(
            customer = get(),
            provideCustomerService = get(),
            customerRegister = get(),
            customerCategory = get(),
            customerProductEligible = get(),
            getProspectAccountVerificationStatus = get(),
        )
    }
    factory { VerificationSource(updateVerificationResult = get()) }
    factory {
        AddonsServiceBinding(
            addOnService = get(),
            profileMappings = get(),
            sessionManager = get(),
            addonTypes = get(),
        )
    }
    factory {
        AddonsHolder(
            localVault = get(),
            dictionary = get(),
            getDtAddOnList = get(),
            checkDtEligibilityService = get(),
            deviceId = get(),
        )
    }
    factory {
        CustomerServiceHolder4(
            customerService = get(),
            provideCustomerService = get(),
            customerRegister = get(),
            customerCategory = get(),
            customerProductEligible = get(),
            getProspectAccountVerificationStatus = get(),
        )
    }
    factory { CarrierPlanMapper() }
    factory { RemittancePartnerMapper() }
    factory {
        PaymentDependencies(
            apiService = get(),
            authApiService = get(),
            dictionaryApiService = get(),
        )
    }
    factory {
        AddonsRepository(
            services = get(),
            payloadFactory = get(),
        )
    }
    factory { AddonsServiceHolder4(get()) }
    factory {
        DictionaryHolder2(
            capturedDocumentTypeByCivilStatusCategory = get(),
            capturedDocumentTypeByRemittanceCategory = get(),
        )
    }
    factory {
        DictionaryDependencies4(
            dictionaryService = get(),
            vaultStorage = get(),
        )
    }
    factory {
        CreditScoreRepository(
            fetchCreditScore = get(),
            storeCreditScore = get(),
            clearCreditScore = get(),
            clientKeys = get(),
            getDeviceId = get(),
        )
    }
    factory {
        DictionaryServiceHolder(
            dictionaryService = get(),
            dictionaryPersistence = get(),
            dictionaryLegacyFormat = get(),
        )
    }
    factory { LoanProductMapper() }
    factory {
        AddonsRepository2(
            addOnService = get(),
            buyRequestService = get(),
        )
    }
    factory {
        AddonsServiceHolder5(
            txnService = get(),
            makeLoanPaymentService = get(),
        )
    }
    factory {
        DictionaryDependencies3(
            dictionaryService = get(),
            singleDictionaryProvider = get(),
        )
    }
    factory { AddonsRepositoryHolder(payBillsServiceRepository = get()) }
    factory {
        // Thirteen required arguments are resolved on each lookup. All must be bound, or creating
        // the repository throws.
        AddonsRepositories(
            dtAddonList = get(),
            dtAddonEligibility = get(),
            telemedWallet = get(),
            buyTelemedService = get(),
            buySprintServiceNow = get(),
            preRegisterSprintService = get(),
            checkQuickBloodTestPayment = get(),
            payOldestQuickBloodTest = get(),
            telemedicinePaymentInfo = get(),
            quickBloodTestWalletEligibility = get(),
            quickBloodTestWalletOtpVerification = get(),
            quickBloodTestWalletConsumeOtp = get(),
            quickBloodTestWalletPurchase = get(),
        )
    }
    factory { FeeCalculator() }
    factory {
        AddonsServiceHolder6(
            validatePayment = get(),
        )
    }
    factory { RegisteredDevicesRepository(service = get()) }
    factory {
        AddOnsRepository(
            accountBalanceService = get(),
            rewardsList = get(),
            rewardsRedeem = get(),
        )
    }
    factory { DeviceListMapper() }
    factory { CommonServiceHolder3(recentServicesList = get()) }
    factory { CommonServiceHolder2(ktorfitService = get()) }
    factory { PreApprovedLoanMapper() }
    factory { LosServiceHolder8(getLoanPrint = get()) }
    factory {
        LosServiceHolder4(
            loanAccountPaymentService = get(),
        )
    }
    factory {
        LosServiceHolder(
            loans = get(),
            leads = get(),
            accounts = get(),
            accountDetails = get(),
            createLead = get(),
            createSmartLead = get(),
            confirmLoanRequest = get(),
        )
    }
    factory {
        LosServiceHolder3(
            feeInquiryService = get(),
            updateAddsOffsetService = get(),
        )
    }
    factory { GetLoanPrintUseCase(losRepository = get()) }
    factory {
        // A new repository is built per lookup. Whether sessionManager is shared depends on how
        // its type is bound, and SessionManager itself is a factory in this module.
        LoanListRepository(
            sessionManager = get(),
            losService = get(),
            getLoanAccountDetails = get(),
            getFeeInquiry = get(),
            getUpdateAdds = get(),
        )
    }
    factory { AvailedDtLoanUseCase(get()) }
    factory {
        LosLoanStatusSource(
            smartService = get(),
            classicService = get(),
        )
    }
    factory { AmortizationScheduleMapper() }
    factory { LosAccountServices(losService = get()) }
    factory {
        AddonsServiceHolder7(
            calculateLoan = get(),
        )
    }
    factory { SystemServiceHolder2(documents = get()) }
    factory {
        LosServiceBinding(
            losService = get(),
        )
    }
    factory {
        DictionaryUseCases(
            saveDictionaryUseCase = get(),
        )
    }
    factory {
        GetInsuranceDependentUseCase(
            guard = get(),
            noDataMessage = get(),
        )
    }
    factory {
        DictionaryDependencies2(
            dictionaryService = get(),
            singleDictionaryProvider = get(),
            autoSection = get(),
            manualSection = get(),
            utilitiesSection = get(),
        )
    }
    factory {
        MobileTokenServiceHolder(
            systemService = get(),
        )
    }
    factory { LoanPrintRepository(getLoanPrintService = get()) }
    factory { ContactsMapper() }
}
