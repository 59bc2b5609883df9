/*
 * Drives the licence check through the getInstance, listener and validateLicense chain and expects
 * a refusal in each case. The cases are an unreadable licence, one expiring today, an offline
 * check and an online check whose server round trip fails. A synchronous helper collects the
 * refusal from the failure listener, and a success listener fails the test outright. The server
 * case waits on a latch instead, since its refusal may arrive on another thread.
 */
package com.evnefen.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.evnefen.licensing.enums.SDKType;
import com.evnefen.licensing.exceptions.LicensingException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The licence rules that LicenseManager holds, through EvnefenLicensing as the scanners start it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EvnefenLicensingTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The singleton is reset before each test, so no instance built with another test's
        // licence is left in place.
        EvnefenLicensing.instance = null;
    }

    private static String licence(LocalDate expiry) {
        // Builds a JSON licence whose ExpiryDate is the given day at midnight, with every other
        // field fixed. For example, LocalDate.now() gives an expiry at 00:00 today.
        return "{\"AppID\":\"app\",\"OrganisationID\":\"org-1\",\"ExpiryDate\":\"" + expiry + "T00:00:00\","
                + "\"UsageMode\":\"0\",\"StartDate\":\"2020-01-01\",\"ConvertedExpiryDate\":\"\","
                + "\"ConvertedStartDate\":\"\",\"SDKType\":\"Identity\",\"LicenseURL\":\"\"}";
    }

    /** Runs one check; these refusals all come back on the calling thread. */
    private LicensingException validate(String licence) {
        AtomicReference<LicensingException> failure = new AtomicReference<>();
        EvnefenLicensing.getInstance(app, new EvnefenLicensingConfiguration.Builder(licence).build())
                .addOnSuccessListener(model -> { throw new AssertionError("licence passed"); })
                .addOnFailureListener(failure::set)
                .validateLicense(SDKType.Identity);
        // If the chain called back on another thread, the reference would still be empty here and
        // the test would fail with "no refusal".
        assertNotNull("no refusal", failure.get());
        return failure.get();
    }

    private void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the active network set to null, the connectivity manager reports no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void aLicenceThatDoesNotReadAsOneIsRefused() {
        // This input is not the JSON form that licence() builds, so the expected refusal is the
        // read error rather than any date rule.
        assertEquals("License could not be read.", validate("c3ZhWkZVa2dsUld4czB0a0loNm1QY29D").getMessage());
    }

    @Test
    public void aLicenceWithLessThanADayLeftHasExpired() {
        // The expiry is midnight today, so less than a day remains whatever time the test runs.
        LicensingException failure = validate(licence(LocalDate.now()));

        assertTrue(failure instanceof LicenseValidationException);
        assertEquals("License has expired.", failure.getMessage());
    }

    @Test
    public void withoutAConnectionTheCheckFailsAndBlocksTheNextOne() {
        goOffline();
        String current = licence(LocalDate.now().plusDays(30));

        assertEquals("Internet connection required.", validate(current).getMessage());
        // The failure is recorded, so the next check is refused from the local record alone.
        assertTrue(validate(current) instanceof LicenseUsageException);
    }

    @Test
    public void aCurrentLicenceOnlineIsRefusedWhenTheLicenceServerCannotBeReached() throws InterruptedException {
        CountDownLatch refused = new CountDownLatch(1);
        // Thirty days remain on this licence and the device is online, so neither the date refusal
        // nor the connection refusal applies.
        EvnefenLicensing.getInstance(app, new EvnefenLicensingConfiguration.Builder(licence(LocalDate.now().plusDays(30))).build())
                .addOnSuccessListener(model -> { throw new AssertionError("licence passed"); })
                .addOnFailureListener(failure -> refused.countDown())
                .validateLicense(SDKType.Biometrics);

        // The wait is capped at ten seconds, and a success would throw from its listener instead
        // of counting down.
        assertTrue("no refusal from the server round trip", refused.await(10, TimeUnit.SECONDS));
    }
}
