package com.evnefen.licensing;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Keep;

import com.evnefen.licensing.enums.SDKType;
import com.evnefen.licensing.exceptions.LicensingException;
import com.evnefen.licensing.models.LicensingModel;
import com.evnefen.licensing.models.networkingModels.LicenseUpdateCountRequestModel;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AuthCallbacks;
import unnamed.LicenseAuthTask;
import unnamed.LicenseManager;
import unnamed.LicensingFailureHandler;
import unnamed.LicensingSuccessHandler;
import unnamed.UpdateCountClient;
import unnamed.UpdateCountFailureCallback;
import unnamed.UpdateCountRunnable;
import unnamed.UpdateCountSuccessCallback;

/**
 * Checks the licence for one SDK: reads the licence string, then lets LicenseManager check the
 * expiry date, the local record and the licence server. The verdict goes to a single success
 * listener or a single failure listener.
 */
public class EvnefenLicensing extends ContextWrapper {

    public static EvnefenLicensing instance;
    public EvnefenLicensingConfiguration configuration;
    public onSuccessListener successListener;
    public onFailureListener failureListener;

    public EvnefenLicensing(Context context, EvnefenLicensingConfiguration configuration) {
        super(context);
        this.configuration = configuration;
    }

    @Keep
    public static EvnefenLicensing getInstance(Context context, EvnefenLicensingConfiguration configuration) {
        // The first call's context is kept. Later calls only swap the configuration.
        if (instance == null) {
            instance = new EvnefenLicensing(context, configuration);
        } else {
            instance.configuration = configuration;
        }

        return instance;
    }

    @Keep
    public static EvnefenLicensing getBuiltInstance() {
        if (instance == null) {
            Log.e("EvnefenLicensing", "Licensing object not yet built. Run getInstance() before running getBuiltInstance()");
        }

        return instance;
    }

    @Keep
    public EvnefenLicensingConfiguration getConfiguration() {
        return configuration;
    }

    @Keep
    public EvnefenLicensing addOnSuccessListener(onSuccessListener listener) {
        this.successListener = listener;

        return this;
    }

    @Keep
    public EvnefenLicensing addOnFailureListener(onFailureListener listener) {
        this.failureListener = listener;

        return this;
    }

    /**
     * A licence string that does not read as a licence fails at once; every other failure comes
     * from LicenseManager.
     */
    @Keep
    public void validateLicense(SDKType sdkType) {
        LicenseManager manager = new LicenseManager();
        manager.productName = sdkType.name();
        manager.successCallback = new LicensingSuccessHandler(this);
        manager.failureCallback = new LicensingFailureHandler(this);
        manager.licensingModel = LicensingModel.fromJson(configuration.getLicense());

        if (manager.licensingModel == null) {
            manager.notifyFailure(new LicensingException("License could not be read."));
            return;
        }

        try {
            manager.initialize(getApplicationContext());
        } catch (LicensingException e) {
            manager.notifyFailure(e);
        } catch (IOException e) {
            manager.notifyFailure(new LicensingException(e.getLocalizedMessage()));
        }
    }

    /**
     * Counts one use of the feature against the licence, off the main thread: an authorization,
     * then the count (as UpdateCountTask does once authorized).
     */
    @Keep
    public void incrementCount(String feature) {
        LicenseManager manager = new LicenseManager();
        manager.productName = feature;
        manager.licensingModel = LicensingModel.fromJson(configuration.getLicense());
        LicenseUpdateCountRequestModel request = new LicenseUpdateCountRequestModel(manager.licensingModel.getOrganisationID(), 1,
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), feature, Build.MODEL,
                String.valueOf(Build.VERSION.SDK_INT));
        AuthCallbacks callbacks = new AuthCallbacks();
        callbacks.successListener = auth -> {
            UpdateCountClient client = new UpdateCountClient();
            client.successCallback = new UpdateCountSuccessCallback(manager);
            client.failureCallback = new UpdateCountFailureCallback(manager);
            new Thread(new UpdateCountRunnable(client, request, auth.getAuthToken())).start();
        };
        new Thread(new LicenseAuthTask(callbacks)).start();
    }

    public interface onSuccessListener {
        void onSuccess(LicensingModel licensingModel);
    }

    public interface onFailureListener {
        void onFailure(LicensingException licensingException);
    }
}
