/*
 * Checks a stored license before authenticating online. initialize rejects an expired model, then
 * reads or creates a status file for the SDK type under the app's files directory and rejects a
 * blocked one. After that it either starts a background authentication thread or reports failure
 * when offline. Outcomes go through notifySuccess or notifyFailure, which rewrite the status file
 * first and then call the listeners held by the success or failure handler. licensingModel must be
 * set before initialize runs; null callbacks are skipped.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.evnefen.licensing.LicenseUsageException;
import com.evnefen.licensing.LicenseValidationException;
import com.evnefen.licensing.EvnefenLicensing;
import com.evnefen.licensing.exceptions.LicensingException;
import com.evnefen.licensing.models.LicensingModel;
import com.jalmevex.mobile.R;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class LicenseManager {
    public LicensingModel licensingModel;
    public SuccessCallback successCallback;
    public FailureCallback failureCallback;
    /**
     * Set by initialize; until then recordSuccess and recordFailure write nothing.
     */
    public LicenseCheckResult licenseFile;

    public String productName;

    public final void notifyFailure(LicensingException exception) {
        // The file is marked failed before the listener runs, so it records the error even if the
        // listener throws.
        recordFailure(exception.getMessage());
        FailureCallback callback = failureCallback;
        if (callback != null) {
            // The callback must be a LicensingFailureHandler; any other implementation fails this
            // cast.
            EvnefenLicensing licensing = ((LicensingFailureHandler) callback).licensing;
            Objects.requireNonNull(licensing);
            try {
                // Exceptions from the listener are logged, not rethrown.
                licensing.failureListener.onFailure(exception);
            } catch (Exception e) {
                Log.e("EvnefenLicensing", "Examplesoft Licensing Init Error!", e);
            }
        }
    }

    public final void notifySuccess(boolean isStillValid, String errorMessage) {
        recordSuccess();
        // The listener receives a new model built from the stored one plus the validity flag and
        // message, not the stored model itself.
        LicensingModel licensingModel = new LicensingModel(this.licensingModel, isStillValid, errorMessage);
        SuccessCallback callback = successCallback;
        if (callback != null) {
            EvnefenLicensing licensing = ((LicensingSuccessHandler) callback).licensing;
            Objects.requireNonNull(licensing);
            try {
                licensing.successListener.onSuccess(licensingModel);
            } catch (Exception e) {
                Log.e("EvnefenLicensing", "Examplesoft Licensing Init Error!", e);
            }
        }
    }

    public final void initialize(Context context) throws LicenseValidationException, LicenseUsageException, IOException {
        String expDate = licensingModel.getExpiryDate();

        boolean hasExpired = false;
        try {
            Date current = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Only the first ten characters, in yyyy-MM-dd form, are parsed. A shorter string
            // throws from substring, and this method does not catch that.
            String certExpy = expDate.substring(0, 10);
            Date expDateObj = sdf.parse(certExpy);

            long diff = expDateObj.getTime() - current.getTime();
            // DAYS.convert truncates toward zero, so an expiry less than one full day ahead counts
            // as expired. For example, 10 hours ahead is 36,000,000 ms, which converts to 0 days.
            if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) <= 0) {
                hasExpired = true;
            }
        } catch (ParseException e) {
            // An expiry date that cannot be parsed is treated as expired.
            hasExpired = true;
        }

        if (hasExpired) {
            throw new LicenseValidationException("License has expired.");
        } else {
            String filesPath = context.getFilesDir().getPath();
            String licenseFolderName = context.getResources().getString(R.string.licenseFolderName);
            File folder = new File(filesPath, licenseFolderName);
            // The file path is the files directory, then the folder name twice, then the SDK type
            // joined to the file-name resource.
            File licenseFolder = new File(folder, licenseFolderName);
            String licenseFileName = licensingModel.getSDKType() + context.getResources().getString(R.string.licenseFileName);
            File licenseFile = new File(licenseFolder, licenseFileName);
            boolean folderExists = folder.exists();

            // An existing file is reused only when the outer folder also exists. Otherwise the
            // folders are created and a passed record with the organisation ID is written.
            if (licenseFile.exists() && folderExists) {
                String certificate = licensingModel.getOrganisationID();
                String[] fileIOResponse = ScanUtils.readLines(licenseFile);
                this.licenseFile = LicenseCheckResult.from(fileIOResponse, licenseFile);
            } else {
                licenseFile.getParentFile().mkdirs();
                licenseFile.createNewFile();
                String licenseFileCert = licensingModel.getOrganisationID();
                String[] array = {"1", licenseFileCert, ""};
                ScanUtils.writeLines(licenseFile, array);
                this.licenseFile = LicenseCheckResult.from(array, licenseFile);
            }
            // A blocked status stops initialization with LicenseUsageException before any network
            // call.
            if (this.licenseFile.blocked) {
                throw new LicenseUsageException("");
            } else {
                try {
                    // Authentication runs on a new thread, so initialize returns before the
                    // outcome is known. Both listeners receive this manager, and the success
                    // listener also gets the license key.
                    if (ScanUtils.isOnline(context)) {
                        String licenseKey = this.licenseFile.licenseKey;
                        AuthCallbacks callbacks = new AuthCallbacks();
                        callbacks.successListener = new AuthSuccessListener(this, licenseKey);
                        callbacks.errorListener = new LicensingErrorListener(this);
                        (new Thread(new LicenseAuthTask(callbacks))).start();
                    } else {
                        // Being offline is reported through notifyFailure rather than thrown,
                        // which also marks the file failed.
                        notifyFailure(new LicensingException("Internet connection required."));
                    }

                } catch (Exception err) {
                    // Any exception while checking connectivity or starting the thread is reported
                    // the same way.
                    notifyFailure(new LicensingException("Error contacting to Examplesoft server."));
                }
            }
        }
    }

    // License file lines: status flag ("1" passed, "0" failed), organisation ID, error message
    public final void recordSuccess() {
        // Does nothing unless both the model and the license file are present, for example when
        // notifySuccess runs before initialize has set licenseFile.
        if (licensingModel != null && licenseFile != null) {
            String lf = licensingModel.getOrganisationID();
            String[] toWrite = {"1", lf, ""};
            ScanUtils.writeLines(licenseFile.file, toWrite);
        }
    }

    public final void recordFailure(String errorMessage) {
        if (licensingModel != null && licenseFile != null) {
            String lf = licensingModel.getOrganisationID();
            String[] toWrite = {"0", lf, errorMessage};
            ScanUtils.writeLines(licenseFile.file, toWrite);
        }
    }

    public interface FailureCallback {
    }

    public interface SuccessCallback {
    }
}
