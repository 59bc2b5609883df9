/*
 * Koin module wiring translations, accounts, session, language and timestamp components.
 * TranslationsRepository combines memory, file and remote sources; the memory holder is a single,
 * so every repository instance shares one cache, while file and remote sources are built anew per
 * injection.
 */
package com.jalmevex.mobile.repository

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.AccountsRepository
import unnamed.CommonServiceHolder
import unnamed.CustomerSessionStore
import unnamed.FileTranslationsDataSource
import unnamed.LanguageManager
import unnamed.MonthlyTimestampStore
import unnamed.TranslationsHolder
import unnamed.TranslationsRepository

val repositoryModule = module {
    single {
        TranslationsHolder()
    }
    factory {
        FileTranslationsDataSource(
            context = androidContext(),
            jsonParser = get()
        )
    }
    factory {
        CommonServiceHolder(get())
    }
    factory {
        TranslationsRepository(
            memoryTranslationsDataSource = get<TranslationsHolder>(),
            fileTranslationsDataSource = get<FileTranslationsDataSource>(),
            remoteTranslationsDataSource = get<CommonServiceHolder>()
        )
    }
    // Singles keep one instance for the Koin container's lifetime; the factories below create a
    // new one per injection.
    single { AccountsRepository(getAccountsUseCase = get()) }
    single { CustomerSessionStore(customerService = get(), secureSharedPrefs = get()) }
    factory { LanguageManager(securePrefs = get()) }
    factory { MonthlyTimestampStore(secureSharedPrefs = get()) }
}
