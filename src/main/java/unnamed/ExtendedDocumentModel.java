/*
 * A DocumentModel with extra public fields for personal details and fixed crop offsets;
 * setDocumentImages only forwards to the superclass.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.models.DocumentModel;

import java.util.Date;

public class ExtendedDocumentModel extends DocumentModel {

    public String firstName;
    public String lastName;
    public String nationality;
    public Date birthDate;
    public String address;
    public Date expiryDate;
    public String placeOfBirth;
    public String sex;
    public String middleName;

    @Override
    public void setDocumentImages(Bitmap bitmap, Rect text, Rect photo) {
        super.setDocumentImages(bitmap, text, photo);
    }

    @Override
    public CropOffsets getCropOffsets() {
        // The same four offsets are returned on every call, as a new CropOffsets object each time.
        return new CropOffsets(4.0, 20.0, 5.3, 27.0);
    }
}
