/*
 * Identity-card document model that stores the parsed personal fields and dates. Image setting is
 * passed unchanged to DocumentModel.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.models.DocumentModel;

import java.util.Date;

public class IdCardDocumentModel extends DocumentModel {

    public String firstName;
    public String lastName;
    public String gender;
    public Date birthDate;
    public String documentNumber;
    public Date expiryDate;
    public String nationality;
    public String issuingCountry;
    public String address;

    @Override
    public void setDocumentImages(Bitmap skewedImage, Rect documentCropLocation, Rect personCropLocation) {
        super.setDocumentImages(skewedImage, documentCropLocation, personCropLocation);
    }

    public IdCardDocumentModel() {
    }

    @Override
    public CropOffsets getCropOffsets() {
        // Returns the same four constants on every call, so all instances of this card model share
        // one crop layout.
        return new CropOffsets(4.0, 20.0, 5.3, 27.0);
    }
}
