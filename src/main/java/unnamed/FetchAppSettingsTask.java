/*
 * Runs as a crash-shielded task. When tracking is not limited for the application context, it
 * queries the app settings for the current application id, loads any remote config rules and sets
 * BooleanConstants.defaultFlag to true. Each step first checks CrashShield, skipping shielded
 * owners, and reports any throwable against its owner instead of letting it propagate.
 */
package unnamed;

import android.content.Context;

import com.facebook.LoggingBehavior;
import com.facebook.internal.FetchedAppSettingsManager;

import java.util.HashSet;

public final class FetchAppSettingsTask implements Runnable {
	@Override
	public void run() {
		if (!CrashShield.isShielded(this)) {
			try {
				boolean limited;
				HashSet<LoggingBehavior> loggingBehaviors = FacebookExecutor.loggingBehaviors;
				FacebookInitializer.ensureInitialized();
				Context context = FacebookExecutor.applicationContext;
				Intrinsics.e(context, "context");
				TrackingInfo.Provider provider = TrackingInfo.Provider;
				TrackingInfo trackingInfo = provider.get(context);
				// A missing TrackingInfo counts as not limited, so the fetch goes ahead.
				if (trackingInfo != null && trackingInfo.limitTracking) {
					limited = true;
				} else {
					limited = false;
				}
				if (!limited) {
					if (!CrashShield.isShielded(BooleanConstants.class)) {
						try {
							if (!CrashShield.isShielded(BooleanConstants.class)) {
								try {
									FacebookInitializer.ensureInitialized();
									String appId = FacebookExecutor.applicationId;
									SessionSettings appSettings = FetchedAppSettingsManager.queryAppSettings(appId, false);
									// Null settings, or settings without remoteConfigRules, skip
									// rule loading without error.
									if (appSettings != null) {
										String remoteConfigRules = appSettings.remoteConfigRules;
										if (remoteConfigRules != null) {
											RemoteConfigRule.loadRules(remoteConfigRules);
										}
									}
								} catch (Throwable throwable) {
									CrashShield.reportCrash(throwable, BooleanConstants.class);
								}
							}
						} catch (Throwable throwable) {
							CrashShield.reportCrash(throwable, BooleanConstants.class);
						}
					}
					// The flag is set to true even if the settings were absent or the fetch
					// failed, provided tracking is not limited and BooleanConstants is not
					// shielded.
					Boolean bool = Boolean.TRUE;
					if (!CrashShield.isShielded(BooleanConstants.class)) {
						try {
							BooleanConstants.defaultFlag = bool;
						} catch (Throwable throwable) {
							CrashShield.reportCrash(throwable, BooleanConstants.class);
						}
					}
				}
			} catch (Throwable throwable) {
				CrashShield.reportCrash(throwable, this);
			}
		}
	}
}
