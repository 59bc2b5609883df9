/*
 * Handles a successful document scan for IdentityScanningActivity. It saves images if configured,
 * starts an audit request on its own thread, increments the licence count for the selected
 * document, then delivers the model to the scanner that matches the selected document type and
 * finishes the activity. A null type and the general document types go to the shared document
 * scanner, whose listener is cleared after one delivery. Exceptions during delivery are logged
 * rather than thrown, so finish still runs.
 */
package unnamed;

import android.util.Log;

import com.evnefen.identity.IdentityScanner;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.camera.IdentityScanningActivity;
import com.evnefen.identity.enums.DocumentType;
import com.evnefen.identity.models.DocumentModel;
import com.evnefen.identity.models.DriversLicenseModel;
import com.evnefen.identity.models.GreenBookModel;
import com.evnefen.identity.models.IDCardModel;
import com.evnefen.identity.models.PassportModel;
import com.evnefen.licensing.EvnefenLicensing;

import java.util.Objects;

public final class ScanSuccessCallback implements BaseScanner.SuccessCallback {
    public final IdentityScanningActivity activity;

    public ScanSuccessCallback(IdentityScanningActivity identityScanningActivity) {
        this.activity = identityScanningActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        IdentityScanningActivity identityScanningActivity = this.activity;
        DocumentModel documentModel = (DocumentModel) obj;
        Objects.requireNonNull(identityScanningActivity);
        // Images are saved only when the built configuration asks for it, and always before the
        // result is delivered.
        if (EvnefenIdentity.getBuiltInstance().getConfiguration().saveImages()) {
            documentModel.saveImages(identityScanningActivity.getApplicationContext());
        }
        IdentityHolder holder = new IdentityHolder();
        // The audit request runs on a new thread so this callback does not wait for it; true and
        // the empty reason are passed through as given.
        new Thread(new AuditRequestTask(holder, identityScanningActivity.getApplicationContext(), identityScanningActivity.buildAuditRequest(true, ""))).start();
        EvnefenLicensing licensing = EvnefenLicensing.getBuiltInstance();
        // The count is incremented before delivery, so it goes up even when delivery later fails.
        licensing.incrementCount(identityScanningActivity.formatDocumentName(identityScanningActivity.selectedDocument));
        EvnefenIdentity evnefenIdentity = identityScanningActivity.identity;
        Objects.requireNonNull(evnefenIdentity);
        // Only delivery is guarded: a model of the wrong class for its scanner throws
        // ClassCastException, which is logged here.
        try {
            DocumentType documentType = evnefenIdentity.selectedDocumentType;
            if (documentType != null) {
                // Routing uses the ordinal, so reordering DocumentType constants changes which
                // scanner receives each type.
                switch (documentType.ordinal()) {
                    case 0:
                        evnefenIdentity.idCardScanner.notifySuccess((IDCardModel) documentModel);
                        break;
                    case 1:
                        evnefenIdentity.passportScanner.notifySuccess((PassportModel) documentModel);
                        break;
                    case 2:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        IdentityScanner documentScanner = evnefenIdentity.documentScanner;
                        IdentityScanner.OnSuccessListener successListener = documentScanner.successListener;
                        // The listener fires at most once and is then cleared; with no listener
                        // set, the result is dropped.
                        if (successListener != null) {
                            successListener.onSuccess(documentModel);
                            documentScanner.successListener = null;
                        }
                        break;
                    case 3:
                        evnefenIdentity.driversLicenseScanner.notifySuccess((DriversLicenseModel) documentModel);
                        break;
                    case 4:
                        evnefenIdentity.greenBookScanner.notifySuccess((GreenBookModel) documentModel);
                        break;
                    // Ordinals above 14 deliver nothing, although the activity still finishes.
                    default:
                        break;
                }
            } else {
                // With no selected type, the result goes to the shared document scanner, as for
                // the general types.
                IdentityScanner documentScanner2 = evnefenIdentity.documentScanner;
                IdentityScanner.OnSuccessListener successListener2 = documentScanner2.successListener;
                if (successListener2 != null) {
                    successListener2.onSuccess(documentModel);
                    documentScanner2.successListener = null;
                }
            }
        } catch (Exception e) {
            Log.e("EvnefenIdentity", "Evnefen Identity Init Error!", e);
        }
        identityScanningActivity.finish();
    }
}
