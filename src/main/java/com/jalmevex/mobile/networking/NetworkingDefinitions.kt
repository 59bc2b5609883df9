/*
 * Builds Koin definition lambdas for the app's networking objects; dataModule stores them as
 * definitions. Each lambda resolves its dependencies from the scope when it is invoked.
 * LocalConfig is built from EncryptedPreferences and the Context, and it supplies Retrofit's base
 * URL. The OkHttpClient is built from the OkHttpClient.Builder in the scope and is shared by
 * Retrofit and Picasso. Every API definition turns an interface into a Retrofit implementation, so
 * all of them use the same base URL, client, call adapter and converters.
 */
package com.jalmevex.mobile.networking

import android.content.Context
import com.google.gson.Gson
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import unnamed.AccountsApi
import unnamed.AddonsApi
import unnamed.AuthApi
import unnamed.CommandApi
import unnamed.CommonApi
import unnamed.CustomerApiService
import unnamed.CustomerAuthService
import unnamed.DictionaryService
import unnamed.EncryptedPreferences
import unnamed.GamificationApi
import unnamed.InitiateBrnApi
import unnamed.LocalConfig
import unnamed.LosService
import unnamed.PasswordApi
import unnamed.PaymentsApi
import unnamed.ProspectApplicationApi
import unnamed.RxSchedulers
import unnamed.SchedulerProvider
import unnamed.SystemSetupApi
import unnamed.TransferApi

/** The definitions that dataModule saves. */
private typealias Definition<T> = (Scope, DefinitionParameters) -> T

/**
 * The reified type parameter lets the lambda pass T's class to Retrofit.create, which checks that
 * T is an interface.
 */
private inline fun <reified T> api(): Definition<T> = { scope, _ -> scope.get<Retrofit>().create(T::class.java) }

fun localConfigDefinition(): Definition<LocalConfig> =
    { scope, _ -> LocalConfig(scope.get<EncryptedPreferences>(), scope.get<Context>()) }

/**
 * Timeouts, interceptors and other client settings come from the Builder that the scope provides.
 */
fun okHttpClientDefinition(): Definition<OkHttpClient> = { scope, _ -> scope.get<OkHttpClient.Builder>().build() }

fun rxSchedulersDefinition(): Definition<RxSchedulers> = { _, _ -> SchedulerProvider() }

// Scalars come before Gson, so String bodies and answers are read as plain text.
fun retrofitDefinition(): Definition<Retrofit> = { scope, _ ->
    Retrofit.Builder()
        .baseUrl(scope.get<LocalConfig>().baseUrl)
        .client(scope.get<OkHttpClient>())
        .addCallAdapterFactory(scope.get<CallAdapter.Factory>(named("RX_CALL_ADAPTER_FACTORY")))
        .addConverterFactory(scope.get<Converter.Factory>(named("SCALAR_CONVERTER_FACTORY")))
        .addConverterFactory(scope.get<Converter.Factory>(named("GSON_CONVERTER_FACTORY")))
        .build()
}

/**
 * Picasso downloads images through the same OkHttpClient, so those requests use the same client
 * settings as the API calls.
 */
fun picassoDefinition(): Definition<Picasso> = { scope, _ ->
    Picasso.Builder(scope.get<Context>()).downloader(OkHttp3Downloader(scope.get<OkHttpClient>())).build()
}

/**
 * Creates a Gson with default settings.
 */
fun jsonParserDefinition(): Definition<Gson> = { _, _ -> Gson() }

/**
 * Each of these definitions gives one API interface that is backed by the shared Retrofit.
 */
fun prospectApplicationsDefinition() = api<ProspectApplicationApi>()
fun authDefinition() = api<AuthApi>()
fun commandDefinition() = api<CommandApi>()
fun customerAuthDefinition() = api<CustomerAuthService>()
fun accountsDefinition() = api<AccountsApi>()
fun systemDefinition() = api<SystemSetupApi>()
fun customerDefinition() = api<CustomerApiService>()
fun paymentsDefinition() = api<PaymentsApi>()
fun dictionaryDefinition() = api<DictionaryService>()
fun passwordDefinition() = api<PasswordApi>()
fun addonsDefinition() = api<AddonsApi>()
fun transferDefinition() = api<TransferApi>()
fun commonDefinition() = api<CommonApi>()
fun initiateBrnDefinition() = api<InitiateBrnApi>()
fun losDefinition() = api<LosService>()
fun gamificationDefinition() = api<GamificationApi>()
