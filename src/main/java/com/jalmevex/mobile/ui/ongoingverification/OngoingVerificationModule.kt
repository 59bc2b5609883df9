package com.jalmevex.mobile.ui.ongoingverification

import org.koin.dsl.module
import unnamed.OngoingVerificationView

val ongoingVerificationModule = module {
    // One presenter per fragment scope. The view is the parametersOf(this) argument, and every
    // other dependency must be defined in the Koin graph.
    scope<OngoingVerificationFragment> {
        scoped { (presenterView: OngoingVerificationView) ->
            OngoingVerificationPresenter(
                presenterView = presenterView,
                prospectUserTypeResolver = get(),
                rxSchedulers = get(),
                securePrefsStore = get(),
                prospectApplicationsHolder = get(),
                applicationDataRepository = get(),
                customerAuthDependencies = get(),
                translationsRepository = get(),
                userTypeProvider = get(),
                verificationRepository = get(),
                readLatestVerificationUseCase = get(),
            )
        }
    }
}
