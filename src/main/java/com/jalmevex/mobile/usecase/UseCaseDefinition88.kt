/*
 * Builds an unnamed.PushTokenManager from the scope's CommonApi, LastFirebaseTokenProvider and
 * SecurePreferencesManager, each resolved by type with no qualifier.
 */
package com.jalmevex.mobile.usecase

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import unnamed.CommonApi
import unnamed.LastFirebaseTokenProvider
import unnamed.ParametersHolder
import unnamed.PushTokenManager
import unnamed.SecurePreferencesManager
import unnamed.TwoArgFunction

class UseCaseDefinition88 : Lambda<unnamed.PushTokenManager>(2), TwoArgFunction<Scope, unnamed.ParametersHolder, unnamed.PushTokenManager> {
  /**
   * Arguments are evaluated in order, so CommonApi is resolved first and SecurePreferencesManager
   * last; any failed lookup stops the constructor call.
   */
  override fun invoke(scope: Scope, parameters: unnamed.ParametersHolder): unnamed.PushTokenManager = unnamed.PushTokenManager(scope.get<CommonApi>(null, null), scope.get<unnamed.LastFirebaseTokenProvider>(null, null), scope.get<unnamed.SecurePreferencesManager>(null, null))

  companion object {
    @JvmField val INSTANCE: UseCaseDefinition88 = UseCaseDefinition88()
  }
}
