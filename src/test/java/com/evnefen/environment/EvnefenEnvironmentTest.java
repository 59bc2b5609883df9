/*
 * Checks how EvnefenEnvironment turns a key string into environment data. A string that is not
 * plain JSON and JSON lacking the licence endpoints both fail with set messages, while a full key
 * yields the endpoints.
 */
package com.evnefen.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.evnefen.environment.exceptions.EnvironmentException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.EnvironmentModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EvnefenEnvironmentTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Drops the singleton so each test's getInstance builds a fresh object with only its own
        // listeners.
        EvnefenEnvironment.instance = null;
    }

    private EnvironmentException failureFor(String key) {
        AtomicReference<EnvironmentException> failure = new AtomicReference<>();
        EvnefenEnvironment.getInstance(app)
                .addOnSuccessListener(model -> { throw new AssertionError("environment read"); })
                .addOnFailureListener(failure::set)
                .getEnvironmentData(key);
        // Checked straight after the call, so the failure must be delivered synchronously.
        assertNotNull("no failure", failure.get());
        return failure.get();
    }

    @Test
    public void aKeyInAnyFormButPlainJsonCannotBeRead() {
        // Only the message matters here; the key simply is not JSON text.
        assertEquals("Environment key could not be read.", failureFor("U1jA/MDkSV3LXxSyN7SQ+EuZXCnt").getMessage());
    }

    @Test
    public void environmentDataWithoutTheLicenceEndpointsIsReportedAsNull() {
        // Valid JSON carrying only AuthorizationURL lacks the other four fields of the complete
        // key below.
        assertEquals("The environment data is incomplete.", failureFor("{\"AuthorizationURL\":\"auth\"}").getMessage());
    }

    @Test
    public void aCompleteKeyGivesTheLicenceEndpoints() {
        AtomicReference<EnvironmentModel> result = new AtomicReference<>();
        EvnefenEnvironment.getInstance(app)
                .addOnSuccessListener(result::set)
                .getEnvironmentData("{\"LicenseAuthUsername\":\"u\",\"LicenseAuthAPIKey\":\"k\",\"AuthorizationURL\":\"a\","
                        + "\"ValidateLicenseURL\":\"v\",\"UpdateCountURL\":\"c\"}");

        // ValidateLicenseURL "v" must land in validateLicenseUrl, and success must also be
        // delivered synchronously.
        assertEquals("v", result.get().validateLicenseUrl);
    }
}
