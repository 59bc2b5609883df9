/*
 * Client-side binder proxy for a remote barcode detector, named by the interface descriptor given
 * to BinderProxyBase. detect writes the frame and its metadata into a parcel, sends transaction
 * code 1 and reads back the barcodes.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeBarcodeDetectorProxy extends BinderProxyBase implements IInterface {
    public NativeBarcodeDetectorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
    }

    public final BarcodeParcel[] detect(WrappedObject frame, FrameParcel metadata) throws RemoteException {
        Parcel parcel = this.obtainData();
        ParcelHelper.writeInterface(parcel, frame);
        // Marks the following parcelable as present.
        parcel.writeInt(1);
        metadata.writeToParcel(parcel, 0);
        parcel = this.transact(1, parcel);
        // The reply is read as a typed array through BarcodeParcel.CREATOR before the parcel is
        // recycled, so the returned array does not depend on the parcel.
        BarcodeParcel[] barcodes = parcel.createTypedArray(BarcodeParcel.CREATOR);
        parcel.recycle();
        return barcodes;
    }
}
