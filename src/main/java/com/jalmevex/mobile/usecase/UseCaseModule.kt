/*
 * Registers, in one Koin module, how the app builds its mappers, repositories, service holders and
 * use cases, so that other code can ask Koin for them by type. Each definition fills its
 * constructor by calling get() once per argument. Koin picks what to inject from the declared type
 * of that parameter, or from a qualifier where one is named. No constructor runs when the module
 * loads; an instance is built when it, or something that depends on it, is first requested.
 * Singles are then cached in the Koin container, while factories build a fresh object on every
 * request.
 */
package com.jalmevex.mobile.usecase

import com.jalmevex.mobile.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.CancelCardlessWithdrawalUseCase
import unnamed.GetDynamicDictionariesForPerahubUseCase
import unnamed.ProcessRemittanceUseCase
import unnamed.AccountDetailsProvider
import unnamed.AccountSystemSetupProvider
import unnamed.AccountToItemMapper
import unnamed.AccountsMapperHolder
import unnamed.AccountsServiceHolder
import unnamed.AddOnsRepository
import unnamed.AddonsHolder
import unnamed.AddonsInteractor
import unnamed.AddonsRepositories
import unnamed.AddonsRepository
import unnamed.GetRemittancePartnersUseCase
import unnamed.AddonsRepositoryHolder
import unnamed.AddonsServiceBinding
import unnamed.AddonsServiceHolder
import unnamed.PerformNonCustomerAtmCardlessWithdrawalUseCase
import unnamed.AddonsServiceHolder3
import unnamed.AddonsServiceHolder4
import unnamed.AddonsServiceHolder5
import unnamed.AddonsServiceHolder6
import unnamed.AddonsServiceLocator
import unnamed.AddonsServiceProvider
import unnamed.AddonsTransferFeeSource
import unnamed.AddonsUseCases
import unnamed.AmortizationScheduleMapper
import unnamed.ApplicationDataRepository
import unnamed.ApplicationLoader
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
import unnamed.CommonsHolder
import unnamed.ComplexityAwareService
import unnamed.ContactsHolder
import unnamed.ContactsHolder2
import unnamed.ContactsHolderAlt
import unnamed.ContactsModule
import unnamed.ContactsRepositoryHolder
import unnamed.ContactsServiceHolder
import unnamed.ContactsServiceHolder2
import unnamed.CreditScoreRepository
import unnamed.CurrencyFormatHolder
import unnamed.CustomerAccountHolder
import unnamed.CustomerDataStoreInitializer
import unnamed.CustomerAuthDependencies
import unnamed.CustomerDependencies
import unnamed.CustomerDetailsMapper
import unnamed.CustomerDetailsRepository
import unnamed.CustomerInteractor
import unnamed.CustomerLoginUseCase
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
import unnamed.EkycDocumentBackPathMapper
import unnamed.DocumentOcrMapper
import unnamed.FeeCalculator
import unnamed.GetInsuranceProductDetailsUseCase
import unnamed.GetInsuranceProductsUseCase
import unnamed.GetInsuranceDependentUseCase
import unnamed.PayLifeInsuranceUseCase
import unnamed.GetMobileBreakdownUseCase
import unnamed.GetPaymentProductsUseCase
import unnamed.FileUploader
import unnamed.GamificationModule
import unnamed.GamificationRepository
import unnamed.GamificationServiceHolder
import unnamed.GenderDictionaryRepository
import unnamed.GeoLocationMapper
import unnamed.GeoLocationRepository
import unnamed.GetGeoLocationsUseCase
import unnamed.GetGeoLocationUseCase
import unnamed.GetLoanPrintUseCase
import unnamed.GetProspectApplicationUseCase
import unnamed.HistoryDependencies
import unnamed.HistoryItemDetailsMapper
import unnamed.InitResetResponseMapper
import unnamed.InsuranceBeneficiaryTypeSource
import unnamed.InsuranceDetailsMapper
import unnamed.InsuranceOccupationSource
import unnamed.InsurancePaymentUseCase
import unnamed.PayInsuranceUseCase
import unnamed.InsuranceProductMapper
import unnamed.LoanApplicationUseCases
import unnamed.LoanListRepository
import unnamed.LoanPrintRepository
import unnamed.GetLoanProductDetailsUseCase
import unnamed.LoanProductDetailsMapper
import unnamed.LoanSimulationMapper
import unnamed.LocationDependencies
import unnamed.LosAccountServices
import unnamed.LosLoanDetailsSource
import unnamed.LosLoanStatusSource
import unnamed.LosRepository
import unnamed.LosServiceHolder
import unnamed.LosServiceHolder2
import unnamed.SubmitQuestionnaireUseCase
import unnamed.LosServiceHolder4
import unnamed.LosServiceHolder5
import unnamed.LosServiceHolder6
import unnamed.GetSubmittedLoanApplicationUseCase
import unnamed.LosServiceHolder8
import unnamed.LosServiceWrapper
import unnamed.LosSimulationsDependencies
import unnamed.MerchantsResponseMapper
import unnamed.MobileCarrierLookup
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import unnamed.NatureOfWorkRepository
import unnamed.OperationCommandDispatcher
import unnamed.OperationResultMapper
import unnamed.PasswordComplexityToSecretTypeMapper
import unnamed.PasswordResetController
import unnamed.PasswordResetInteractor
import unnamed.PasswordResetServiceHolder
import unnamed.PaymentAuthDependencies
import unnamed.PaymentDependencies
import unnamed.PaymentProductMapper
import unnamed.PaymentProductMapper2
import unnamed.PaymentServiceHolder
import unnamed.PaymentsDependencies
import unnamed.PaymentsHolder
import unnamed.PaymentsHolder2
import unnamed.PaymentsService
import unnamed.PaymentsServiceHolder
import unnamed.PaymentsServiceHolder2
import unnamed.GetFavouriteBillersUseCase
import unnamed.PaymentsServiceHolder4
import unnamed.PendingWithdrawalChecker
import unnamed.PreApprovedLoanMapper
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
import unnamed.ProspectUserTypeResolver
import unnamed.AuthResponseHandler
import unnamed.UpdateProfileLocaleUseCase
import unnamed.PushTokenManager
import unnamed.RegisteredDevicesRepository
import unnamed.RemittancePartnerMapper
import unnamed.SecretComplexityFetcher
import unnamed.ServiceBundle
import unnamed.SiteRepository
import unnamed.SwiftPayDependencies
import unnamed.SwiftPayServiceHolder
import unnamed.SystemRepository
import unnamed.SystemServiceHolder
import unnamed.GetSiteReferencesUseCase
import unnamed.TelemedicinePaymentInteractor
import unnamed.TelemedicineProductMapper
import unnamed.TelemedicineProductsRepository
import unnamed.TransferDependencies
import unnamed.TransferFeeDependencies
import unnamed.TransferFeeMapper
import unnamed.TransferFeeRepository
import unnamed.TransferRepository
import unnamed.PostPaymentUseCase
import unnamed.TransferServiceHolder
import unnamed.TripInstapayBankRepository
import unnamed.VerificationSource

/**
 * Koin bindings for the use cases, mappers, repositories and service holders.
 * `single` entries are shared; `factory` entries are created on every lookup.
 * A second name of one class (the aliases in ServiceNames.kt) is declared with `override = true`,
 * as Koin refuses a second definition of one type.
 */
val useCaseModule = module {
    // Built without arguments; as a single it is created on the first lookup, and that one object
    // then serves every caller for the life of the Koin container.
    single { AccountToItemMapper() }
    // A parameterised factory: the lambda destructures the call-site parameters, so a caller must
    // pass one OperationType through parametersOf. Each lookup gets a mapper bound to the value it
    // passed, so asking twice with two different values yields two separate mappers. A lookup
    // without that parameter fails when the definition runs.
    factory { (operationType: OperationType) -> MerchantsResponseMapper(operationType) }
    // The second argument is looked up under the BEAN_ISO_DATE_FORMATTER qualifier, not by type
    // alone, so it receives the definition registered with that name even if an unnamed one of the
    // same type also exists; the first argument is resolved by type as usual.
    single { OperationResultMapper(get(), get(named("BEAN_ISO_DATE_FORMATTER"))) }
    single { TransferFeeMapper() }
    single {
        PaymentProductMapper(get())
    }
    single {
        PaymentProductMapper2(get())
    }
    single {
        ProspectAuthRepository(get(), get())
    }
    single {
        ProspectApplicationsPresenter(get())
    }
    single {
        ProspectApplicationsController(get())
    }
    single {
        CommandServiceHolder(get())
    }
    // The override flag lets this definition replace an earlier one for the same type instead of
    // making Koin reject the module at load time; lookups get whichever definition was loaded
    // last.
    single(override = true) {
        CommandHolder(get())
    }
    single { ProspectApplicationsServiceHolder(get()) }
    single { GetProspectApplicationUseCase(get()) }
    single {
        ProspectApplicationsModule(get(), get())
    }
    single {
        // Eight positional lookups, each resolved from the declared type of the constructor
        // parameter in that slot; if two parameters share a type, both receive the same
        // definition, and telling them apart would need a qualifier.
        CustomerLoginUseCase(get(), get(), get(), get(), get(), get(), get(), get())
    }
    single { AuthResponseHandler(get(), get(), get(), get()) }
    single { UpdateProfileLocaleUseCase(get()) }
    single {
        AccountsMapperHolder(get(), get())
    }
    single { AccountsServiceHolder(get()) }
    single {
        AccountSystemSetupProvider(get())
    }
    single {
        CustomerInteractor(get())
    }
    single {
        OperationCommandDispatcher(get())
    }
    single {
        TransferDependencies(get(), get())
    }
    single {
        GetGeoLocationUseCase(get(), get())
    }
    single {
        LocationDependencies(get(), get())
    }
    single { GeoLocationRepository(get(), get()) }
    // Built with the same positional lookups as the repository above, but held as its own
    // single instance.
    single { GetGeoLocationsUseCase(get(), get()) }
    single {
        ServiceBundle(get(), get())
    }
    single { GeoLocationMapper() }
    single { DictionaryEntryMapper() }
    single { NatureOfWorkRepository(get(), get()) }
    // The two labels are read from Android string resources when the single is first built, which
    // needs the Koin application to have been started with androidContext. After that the strings
    // stay fixed inside this one cached instance, so a language change later in the session does
    // not reach it.
    single { DocumentTypesLoader(get(), get(), androidContext().getString(R.string.registration_primary_ids), androidContext().getString(R.string.registration_secondary_ids)) }
    single { GenderDictionaryRepository(get(), get()) }
    single {
        DictionaryDependencies(get(), get())
    }
    single {
        PaymentsDependencies(get())
    }
    single {
        TransferRepository(get())
    }
    single { ProspectUserTypeResolver(get(), get()) }
    single { PaymentServiceHolder(get()) }
    single {
        PaymentsServiceHolder(get())
    }
    single {
        PaymentsHolder(get())
    }
    single { MobileCarrierLookup(get()) }
    single {
        // Mixes qualified and plain lookups: the third argument takes the BEAN_ISO_DATE_FORMATTER
        // definition, and the final argument is a resource string read once when the single is
        // built, in the same way as the document labels above.
        HistoryItemDetailsMapper(get(), get(), get(named("BEAN_ISO_DATE_FORMATTER")), get(), get(),
            androidContext().getString(R.string.remittance_credit_remittance_title))
    }
    single { HistoryDependencies(get(), get()) }
    single {
        CustomerAuthDependencies(get(), get())
    }
    single { CustomerServiceHolder(get()) }
    single {
        ProspectApplicationsHolder(get(), get())
    }
    single { ApplicationDataRepository(get(), get()) }
    single {
        PaymentAuthDependencies(get(), get(), get(), get())
    }
    // A factory: each lookup returns a new mapper, so no state is shared between callers; a single
    // that asks for it keeps only the instance it received when it was created.
    factory { InitResetResponseMapper() }
    single {
        PasswordResetInteractor(get(), get())
    }
    single {
        PasswordResetController(get(), get())
    }
    single { AddonsTransferFeeSource(get(), get()) }
    single {
        AddonsUseCases(get())
    }
    single {
        AddonsServiceHolder(get())
    }
    single { TelemedicineProductMapper() }
    single {
        TelemedicineProductsRepository(get(), get())
    }
    single {
        PerformNonCustomerAtmCardlessWithdrawalUseCase(get())
    }
    single {
        TelemedicinePaymentInteractor(get())
    }
    single {
        AddonsInteractor(get())
    }
    // As a single, one checker serves every caller, so whatever it holds between calls is visible
    // to all of them.
    single { PendingWithdrawalChecker(get(), get()) }
    single {
        ProspectApplicationInteractor(get(), get())
    }
    single { AddonsServiceProvider(get()) }
    single {
        TripInstapayBankRepository(get(), get())
    }
    single {
        TransferFeeDependencies(get(), get())
    }
    single {
        TransferFeeRepository(get(), get())
    }
    single { PostPaymentUseCase(get()) }
    single {
        TransferServiceHolder(get())
    }
    single { InsuranceProductMapper(get()) }
    single { GetInsuranceProductsUseCase(get(), get()) }
    single { InsuranceDetailsMapper(get()) }
    single { GetInsuranceProductDetailsUseCase(get(), get()) }
    // The lambda hands its resolving scope (this) and the call-site parameters (it) to
    // GetInsuranceDependentUseCaseFactory. The cast makes Koin register the result under
    // GetInsuranceDependentUseCase, so callers must ask for that type; a request for the concrete
    // class finds no match here.
    factory { GetInsuranceDependentUseCaseFactory(this, it) as GetInsuranceDependentUseCase }
    factory { InsuranceBeneficiaryTypeSource(get(), get()) }
    factory { InsuranceOccupationSource(get(), get()) }
    single { InsurancePaymentUseCase(get(), get()) }
    // Unlike the single for InsurancePaymentUseCase just above, this is a factory, so every
    // injection point receives its own PayLifeInsuranceUseCase and nothing carries over from one
    // lookup to the next.
    factory { PayLifeInsuranceUseCase(get(), get()) }
    factory { CustomerServiceHolder2(get()) }
    factory {
        SiteRepository(get())
    }
    factory {
        CommonsHolder(get())
    }
    factory {
        PasswordResetServiceHolder(get())
    }
    factory {
        SystemServiceHolder(get())
    }
    factory {
        AuthServicesHolder(get(), get(), get())
    }
    factory { SystemRepository(get()) }
    factory { PushTokenManager(get(), get(), get()) }
    factory {
        CustomerAccountHolder(get(), get())
    }
    factory {
        CustomerDependencies(get())
    }
    // Overrides an existing DictionaryHolder definition; because it is a factory, each lookup
    // after the override builds a new holder from two positional lookups.
    factory(override = true) {
        DictionaryHolder(get(), get())
    }
    factory { CustomerDetailsMapper() }
    // A single declared among factories: when it is first built, any factory-registered argument
    // it needs is created for it once. That same object then stays inside the cached repository
    // for as long as the single lives.
    single { CustomerDetailsRepository(get(), get()) }
    factory { PasswordComplexityToSecretTypeMapper() }
    factory { SecretComplexityFetcher(get(), get(), get()) }
    factory { ComplexityAwareService(get(), get()) }
    factory {
        ProspectAddonsHolder(get())
    }
    factory {
        LosServiceHolder5(get())
    }
    factory {
        LosServiceHolder2(get())
    }
    factory {
        LosLoanDetailsSource(get())
    }
    factory {
        LosRepository(get())
    }
    factory {
        LosServiceWrapper(get())
    }
    factory { LoanSimulationMapper() }
    factory {
        LosSimulationsDependencies(get(), get())
    }
    factory { LoanProductDetailsMapper() }
    // As a factory, this use case is rebuilt on every lookup along with any factory-registered
    // arguments, so a caller that needs to keep one instance must hold on to the reference it was
    // given.
    factory { GetLoanProductDetailsUseCase(get(), get()) }
    factory {
        LoanApplicationUseCases(get(), get())
    }
    factory { CurrencyFormatHolder(get()) }
    factory {
        LosServiceHolder6(get())
    }
    // Each lookup of this factory resolves all eight arguments again, so single-registered
    // arguments come back shared while factory-registered ones are new each time.
    factory { ProfileDataSources(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory {
        GamificationServiceHolder(get())
    }
    factory {
        GamificationModule(get())
    }
    factory { AccountDetailsProvider(get(), get(), get(), get(), get(), get()) }
    factory {
        GetSubmittedLoanApplicationUseCase(get())
    }
    // Declares GamificationServiceHolder a second time with override, so this definition replaces
    // the factory a few lines above. Both build the holder from one positional lookup, and callers
    // receive the one defined here.
    factory(override = true) { GamificationServiceHolder(get()) }
    factory { CommonServiceHolder4(get()) }
    factory { GamificationRepository(get()) }
    factory { PaymentsServiceHolder2(get()) }
    factory {
        GetFavouriteBillersUseCase(get())
    }
    factory {
        PaymentsHolder2(get())
    }
    factory {
        PaymentsServiceHolder4(get())
    }
    factory { ContactsServiceHolder(get()) }
    factory {
        ContactsHolder(get())
    }
    factory { ContactsServiceHolder2(get()) }
    factory { ContactsHolder2(get()) }
    factory { ContactsHolderAlt(get()) }
    factory {
        ContactsModule(get())
    }
    factory { ContactsRepositoryHolder(get()) }
    factory {
        AddonsServiceHolder3(get())
    }
    factory { AddonsServiceLocator(get()) }
    factory {
        DictionaryInteractor(get(), get())
    }
    factory {
        CivilStatusRepository(get(), get())
    }
    factory {
        ProspectApplicationsRepository(get(), get())
    }
    factory {
        SwiftPayDependencies(get(), get(), get())
    }
    // The argument is passed by name, so it stays bound to swiftPayService if the constructor's
    // parameter order changes; the value is still resolved by that parameter's type.
    factory { SwiftPayServiceHolder(swiftPayService = get()) }
    factory { PayInsuranceUseCase(get(), get()) }
    factory {
        FileUploader(get(), get(), get())
    }
    factory { EkycDocumentBackPathMapper() }
    factory { DocumentOcrMapper() }
    factory { ApplicationLoader(get(), get(), get(), get(), get()) }
    factory { CustomerDataStoreInitializer(get(), get(), get(), get()) }
    // Same shape as the insurance dependent binding: the scope and call-site parameters go to
    // ApplicationUpdaterDefinition, and the cast registers the result under ApplicationUpdater, so
    // that is the type to ask for.
    factory { ApplicationUpdaterDefinition(this, it) as ApplicationUpdater }
    factory {
        CustomerServiceHolder3(get())
    }
    factory { VerificationSource(get()) }
    factory {
        AddonsServiceBinding(get())
    }
    factory {
        AddonsHolder(get())
    }
    factory {
        CustomerServiceHolder4(get())
    }
    factory { CarrierPlanMapper(get()) }
    factory { RemittancePartnerMapper() }
    factory {
        PaymentDependencies(get(), get())
    }
    factory {
        AddonsRepository(get())
    }
    factory { AddonsServiceHolder4(get()) }
    factory {
        DictionaryHolder2(get(), get())
    }
    factory {
        DictionaryDependencies4(get(), get())
    }
    factory {
        CreditScoreRepository(get())
    }
    factory {
        DictionaryServiceHolder(get())
    }
    factory {
        GetRemittancePartnersUseCase(get(), get())
    }
    factory {
        AddonsServiceHolder5(get())
    }
    factory {
        DictionaryDependencies3(get(), get())
    }
    factory { AddonsRepositoryHolder(get(), get()) }
    factory {
        AddonsRepositories(get(), get())
    }
    factory { FeeCalculator(get()) }
    factory { GetPaymentProductsUseCase(get(), get()) }
    factory { PaymentsService(get()) }
    factory { CancelCardlessWithdrawalUseCase(get()) }
    factory { ProcessRemittanceUseCase(get()) }
    factory { GetDynamicDictionariesForPerahubUseCase(get()) }
    // An overriding factory: it takes the place of any earlier GetMobileBreakdownUseCase
    // definition, and each lookup builds a fresh instance from one positional argument.
    factory(override = true) { GetMobileBreakdownUseCase(get()) }
    factory {
        AddonsServiceHolder6(get())
    }
    factory { RegisteredDevicesRepository(get(), get()) }
    factory {
        AddOnsRepository(get(), get())
    }
    factory { DeviceListMapper(get()) }
    factory { CommonServiceHolder3(get()) }
    factory { CommonServiceHolder2(get()) }
    factory { PreApprovedLoanMapper(get(), get(), get()) }
    factory { LosServiceHolder8(get()) }
    factory {
        LosServiceHolder4(get())
    }
    factory {
        LosServiceHolder(get())
    }
    factory {
        SubmitQuestionnaireUseCase(get())
    }
    factory { GetLoanPrintUseCase(get(), get()) }
    factory {
        LoanListRepository(get(), get())
    }
    factory { AvailedDtLoanUseCase(get(), get(), get()) }
    factory {
        LosLoanStatusSource(get())
    }
    factory { AmortizationScheduleMapper(get()) }
    factory { LosAccountServices(get(), get()) }
    factory { GetSiteReferencesUseCase(get()) }
    factory {
        DictionaryUseCases(get(), get())
    }
    factory {
        DictionaryDependencies2(get(), get())
    }
    // Declared last, yet usable by definitions above it: Koin resolves each get() by type when an
    // instance is built, so the order of entries in this block does not decide what can depend on
    // what.
    factory { LoanPrintRepository(get()) }
}
