/*
 * Registers the networking object graph with Koin: the HTTP client and its builder, two
 * interceptors, a token store, Retrofit call adapter and converter factories, schedulers, a
 * Retrofit instance, an image loader, a JSON parser and a set of API interfaces. Each entry pairs
 * a factory lambda of type (Scope, DefinitionParameters) -> T with a BeanDefinition saved into the
 * root scope as Kind.Single, so Koin keeps one instance per entry and returns it for every later
 * lookup. Factories pull their own dependencies through scope.get, so the token store feeds the
 * auth interceptor, both interceptors feed the client builder, and the Retrofit instance feeds the
 * three API proxies created inline at the end. Two Interceptor entries and two Converter.Factory
 * entries share a type and are told apart only by named qualifiers.
 */
package com.jalmevex.mobile.networking

import com.google.gson.Gson
import com.squareup.picasso.Picasso
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import unnamed.AccountsApi
import unnamed.AddonsApi
import unnamed.AuthApi
import unnamed.AuthTokenInterceptor
import unnamed.CommandApi
import unnamed.CommonApi
import unnamed.CustomerApiService
import unnamed.CustomerAuthService
import unnamed.DictionaryService
import unnamed.DirectDebitApi
import unnamed.EncryptedPreferences
import unnamed.GamificationApi
import unnamed.HeaderInterceptor
import unnamed.InitiateBrnApi
import unnamed.LocalConfig
import unnamed.LosService
import unnamed.PasswordApi
import unnamed.PaymentsApi
import unnamed.ProspectApplicationApi
import unnamed.RcbcTransferApi
import unnamed.RxSchedulers
import unnamed.SystemSetupApi
import unnamed.TokenStore
import unnamed.TransferApi
import unnamed.TransferRecipientsApi

val networkingModule = module {
    // The factory comes from a helper rather than an inline lambda; secondaryTypes is empty, so
    // the result can be looked up only as LocalConfig and not through any supertype.
    val service = localConfigDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = LocalConfig::class,
            definition = service,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    // This OkHttpClient single and the OkHttpClient.Builder single below are separate entries, and
    // nothing in this block connects them, so the builder's timeouts and interceptors reach this
    // client only if okHttpClientDefinition reads that builder.
    val service2 = okHttpClientDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = OkHttpClient::class,
            definition = service2,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    // Produces a configured builder rather than a client: apply returns the builder itself, and
    // the trailing builder expression makes it the lambda's value.
    val service3 = { scope: Scope, _: DefinitionParameters ->
        val builder = OkHttpClient.Builder().apply {
            // All three timeouts are 60 seconds; for example, a server that accepts the connection
            // but then sends nothing for 60 s makes the call fail with a timeout.
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)

            // OkHttp runs application interceptors in the order they are added, so the auth
            // interceptor sees each outgoing request before the header interceptor does. The
            // qualifier string must match the one the interceptor was saved under, or building
            // this builder fails.
            addInterceptor(scope.get<Interceptor>(
                    qualifier = named("AUTH_INTERCEPTOR"),
                    parameters = null
            ))

            // A name is required here because two Interceptor singles exist; a lookup for
            // Interceptor without a qualifier would select neither of them.
            addInterceptor(scope.get<Interceptor>(
                    qualifier = named("APP_ID_INTERCEPTOR"),
                    parameters = null
            ))
        }
        builder
    }

    // Because this entry is a single, every consumer that asks for OkHttpClient.Builder receives
    // the same builder instance, with both interceptors already attached.
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = OkHttpClient.Builder::class,
            definition = service3,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    // The interceptor receives the TokenStore single through its sessionTokenProvider parameter,
    // so it reads from the same store instance that every other consumer of TokenStore uses.
    val service4 = { scope: Scope, _: DefinitionParameters ->
            AuthTokenInterceptor(
                    sessionTokenProvider = scope.get<TokenStore>(
                    ))
    }

    // The primary type is the Interceptor interface, not AuthTokenInterceptor, so this entry is
    // found only as Interceptor together with the AUTH_INTERCEPTOR name; a lookup by the concrete
    // class will not match it.
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = Interceptor::class,
            qualifier = named("AUTH_INTERCEPTOR"),
            definition = service4,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    // Takes no dependencies, so the scope argument is ignored; it is saved under
    // APP_ID_INTERCEPTOR, the second name that the builder above requests.
    val service5 = { _: Scope, _: DefinitionParameters -> HeaderInterceptor() }
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = Interceptor::class,
            qualifier = named("APP_ID_INTERCEPTOR"),
            definition = service5,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    // TokenStore is constructed over whatever EncryptedPreferences the scope resolves, and as a
    // single it is built only once.
    val service6 = { scope: Scope, _: DefinitionParameters ->
            TokenStore(
                    secureSharedPrefs = scope.get<EncryptedPreferences>()
            )
    }
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = TokenStore::class,
            definition = service6,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    // Saved under the abstract CallAdapter.Factory type with a name, so consumers must request it
    // as RX_CALL_ADAPTER_FACTORY; this factory lets Retrofit interface methods return RxJava 2
    // types.
    val service7 = { _: Scope, _: DefinitionParameters -> RxJava2CallAdapterFactory.create() }
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = CallAdapter.Factory::class,
            qualifier = named("RX_CALL_ADAPTER_FACTORY"),
            definition = service7,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    // GsonConverterFactory.create() with no argument uses its own default Gson, not the Gson
    // single registered further down.
    val service8 = { _: Scope, _: DefinitionParameters -> GsonConverterFactory.create() }
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = Converter.Factory::class,
            qualifier = named("GSON_CONVERTER_FACTORY"),
            definition = service8,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    // This shares the Converter.Factory type with the Gson factory, so the two are distinguished
    // only by name; the scalars factory converts plain strings, primitives and their boxed types
    // to and from text bodies.
    val service9 = { _: Scope, _: DefinitionParameters -> ScalarsConverterFactory.create() }
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = Converter.Factory::class,
            qualifier = named("SCALAR_CONVERTER_FACTORY"),
            definition = service9,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    // The factory comes from rxSchedulersDefinition and is registered for RxSchedulers only, with
    // no qualifier.
    val service10 = rxSchedulersDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = RxSchedulers::class,
            definition = service10,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    // Only one Retrofit instance exists; the three inline API factories at the end of this module
    // all call create on it, so they share its base URL, client and converters.
    val service11 = retrofitDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = Retrofit::class,
            definition = service11,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    // A single image loader, so its memory cache and request handling are shared by every caller
    // that resolves Picasso.
    val service12 = picassoDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = Picasso::class,
            definition = service12,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    // Saved under Gson with no name, so any scope.get<Gson>() resolves to this one instance.
    val service13 = jsonParserDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = Gson::class,
            definition = service13,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    // From here on, each API is registered the same way: a helper supplies the factory, and the
    // result becomes a single of that API type, so each implementation is built at most once.
    val service14 = prospectApplicationsDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = ProspectApplicationApi::class,
            definition = service14,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    val service15 = authDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = AuthApi::class,
            definition = service15,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    val service16 = commandDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = CommandApi::class,
            definition = service16,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    val service17 = customerAuthDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = CustomerAuthService::class,
            definition = service17,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    // Like the other API entries, it is keyed by its own interface type with no qualifier, so
    // adding a second AccountsApi entry would need a name to tell the two apart.
    val service18 = accountsDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = AccountsApi::class,
            definition = service18,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    val service19 = systemDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = SystemSetupApi::class,
            definition = service19,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    val service20 = customerDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = CustomerApiService::class,
            definition = service20,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    val service21 = paymentsDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = PaymentsApi::class,
            definition = service21,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    val service22 = dictionaryDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = DictionaryService::class,
            definition = service22,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    val service23 = passwordDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = PasswordApi::class,
            definition = service23,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    val service24 = addonsDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = AddonsApi::class,
            definition = service24,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    // Registered as TransferApi only; TransferRecipientsApi and RcbcTransferApi below are separate
    // entries with separate instances.
    val service25 = transferDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = TransferApi::class,
            definition = service25,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    val service26 = commonDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = CommonApi::class,
            definition = service26,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    val service27 = initiateBrnDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = InitiateBrnApi::class,
            definition = service27,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    val service28 = losDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = LosService::class,
            definition = service28,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    // This is the last entry that uses a definition helper; the three after it build their APIs
    // inline.
    val service29 = gamificationDefinition()
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = GamificationApi::class,
            definition = service29,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    // Retrofit.create returns a dynamic proxy that implements TransferRecipientsApi and turns its
    // annotated methods into HTTP calls through the shared Retrofit setup; as a single, the proxy
    // is created only once.
    val service30 = { scope: Scope, _: DefinitionParameters -> scope.get<Retrofit>().create(TransferRecipientsApi::class.java)}
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = TransferRecipientsApi::class,
            definition = service30,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    // Follows the same inline pattern for DirectDebitApi. Retrofit.create throws if it is given a
    // class rather than an interface, and the error surfaces when this entry is first resolved.
    val service31 = { scope: Scope, _: DefinitionParameters -> scope.get<Retrofit>().create(DirectDebitApi::class.java)}
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = DirectDebitApi::class,
            definition = service31,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
    // This is the same inline pattern for RcbcTransferApi. Like the two entries before it, it
    // depends only on the Retrofit single, so any change to that Retrofit's configuration changes
    // how all three send requests.
    val service32 = { scope: Scope, _: DefinitionParameters -> scope.get<Retrofit>().create(RcbcTransferApi::class.java)}
    rootScope.save(BeanDefinition(
            scopeDefinition = rootScope,
            primaryType = RcbcTransferApi::class,
            definition = service32,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = makeOptions(false, false)
    ))
}
