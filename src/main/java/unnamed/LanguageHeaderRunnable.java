/*
 * Fills in the client metadata for a scan session and then hands the session to the owner's
 * sender. The run stores the client info on the session config and takes a language header from
 * the config's options when one is set. It fills a new ScanCache from owner fields. It builds the
 * system locale tag list only while the owner's cached list is empty, under a lock on the
 * ScanOwner class. The cache is attached to the session just before it is sent.
 */
package unnamed;

import android.content.res.Resources;

import com.google.android.gms.internal.mlkit_vision_common.zzgz;
import com.google.android.gms.internal.mlkit_vision_common.zzp;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public final class LanguageHeaderRunnable implements Runnable {

    public final ScanOwner owner;
    public final ScanSession request;
    public final zzgz clientInfo;
    public final String sessionId;


    public LanguageHeaderRunnable(ScanOwner ScanOwner, ScanSession ScanSession, zzgz clientInfo, String str) {
        this.owner = ScanOwner;
        this.request = ScanSession;
        this.clientInfo = clientInfo;
        this.sessionId = str;
    }

    @Override
    public final void run() {
        ScanOwner ScanOwner = this.owner;
        ScanSession session = this.request;
        zzgz clientInfo = this.clientInfo;
        String sessionId = this.sessionId;
        // A null owner fails here, before the session is changed.
        Objects.requireNonNull(ScanOwner);
        ScanResultHolder ScanResultHolder = session.config;
        ScanResultHolder.image = clientInfo;

        // Stays empty when the options are absent or their header is null or empty.
        String languageHeader = "";
        ScanOptions ScanOptions = ScanResultHolder.header;
        if (ScanOptions != null) {
            String str = ScanOptions.languageHeader;
            int checkMode = EmptyChecks.mode;
            if (!(str == null || str.isEmpty())) {
                languageHeader = ScanOptions.languageHeader;
                Objects.requireNonNull(languageHeader, "null reference");
            }
        }

        zzp locales;
        ScanCache ScanCache = new ScanCache();
        ScanCache.appName = ScanOwner.appName;
        ScanCache.appVersion = ScanOwner.appVersion;
        Class<ScanOwner> cls = ScanOwner.class;
        // Locking on the class lets only one run at a time build and publish cachedLocales, so
        // concurrent runs reuse one list.
        synchronized (cls) {
            locales = ScanOwner.cachedLocales;
            if (locales == null) {
                LocaleListWrapper localeList = FragmentExtensionsKt.getLocales(Resources.getSystem().getConfiguration());
                Object[] objArr = new Object[4];
                int i = 0;
                int i2 = 0;
                // Collects each system locale as a language tag into a growable array, with i2
                // counting the tags stored so far.
                while (i < localeList.size()) {
                    Locale locale = localeList.get(i);
                    TagJoiner joiner = LocaleFormatting.joiner;
                    String languageTag = locale.toLanguageTag();
                    Objects.requireNonNull(languageTag);
                    i2++;
                    int length = objArr.length;
                    if (length < i2) {
                        // Capacity grows by half plus one, so a full array of 4 grows to 4 + 2 + 1
                        // = 7. If that is still too small, capacity becomes the power of two at or
                        // above i2, for example 16 when i2 is 9. A negative result from int
                        // overflow is clamped to Integer.MAX_VALUE.
                        int i3 = length + (length >> 1) + 1;
                        if (i3 < i2) {
                            int highestOneBit = Integer.highestOneBit(i2 - 1);
                            i3 = highestOneBit + highestOneBit;
                        }
                        if (i3 < 0) {
                            i3 = Integer.MAX_VALUE;
                        }
                        objArr = Arrays.copyOf(objArr, i3);
                    }
                    objArr[i2 - 1] = languageTag;
                    i++;
                }
                // Only the first i2 slots are passed, so unused capacity stays out of the list.
                locales = zzp.p(objArr, i2);
                ScanOwner.cachedLocales = locales;
            }
        }
        ScanCache.locales = locales;
        ScanCache.enabled = true;
        ScanCache.languageHeader = languageHeader;
        ScanCache.sessionId = sessionId;
        // A present override takes priority over the version looked up from versionLookup.
        ScanCache.libraryVersion = ScanOwner.versionOverride.isPresent() ? (String) ScanOwner.versionOverride.get() : ScanOwner.versionLookup.getVersion();
        // Evaluates to 10; masking with Integer.MAX_VALUE only clears the sign bit.
        ScanCache.versionCode = Integer.valueOf(10).intValue() & Integer.MAX_VALUE;
        ScanCache.extraInfo = ScanOwner.extraInfo;
        session.cache = ScanCache;
        // Sent only after every cache field is set and the cache is attached, so the sender
        // receives a fully filled session.
        ScanOwner.sender.send(session);
    }
}
