/*
 * Declares the Koin dependencies that live only inside a CardlessWithdrawalSummaryFragment scope.
 */
package com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.summary

import com.google.zxing.qrcode.QRCodeWriter
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.CardlessWithdrawalSummaryView
import unnamed.FirebaseAnalyticsProviderImpl
import unnamed.ManagedScreen
import unnamed.QrComponents
import unnamed.QrEncoder
import unnamed.TopBarConfigurator
import unnamed.TopBarHost

val cardlessWithdrawalSummaryModule: Module = module {
	scope<CardlessWithdrawalSummaryFragment> {
		// The view and the top-bar host are passed in as parameters at lookup time, while the
		// presenter's other two arguments are resolved from this scope.
		scoped { (view: CardlessWithdrawalSummaryView) ->
			CardlessWithdrawalSummaryPresenter(view, get(), get())
		}
		scoped<ManagedScreen> { FirebaseAnalyticsProviderImpl(get()) }
		scoped<QrComponents> { QrComponents(QRCodeWriter(), QrEncoder()) }
		scoped { (host: TopBarHost) ->
			TopBarConfigurator(host)
		}
	}
}
