/*
 * Client-side binder proxy for the native face detector creator interface: createFaceDetector
 * marshals a wrapper and detector settings into a request parcel, performs transaction 1, and
 * turns the returned binder into a NativeFaceDetector.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class FaceDetectorCreatorProxy extends RemoteInterfaceProxy implements NativeFaceDetectorCreator
{
    public FaceDetectorCreatorProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.vision.face.internal.client.INativeFaceDetectorCreator");
    }

    @Override
    public final NativeFaceDetector createFaceDetector(RemoteObjectWrapper wrapper, DetectorSettingsParcel settings) throws RemoteException
    {
        NativeFaceDetector iDetector;
        Parcel parcel = createRequestParcel();
        ParcelHelper.writeNullableInterface(parcel, wrapper);
        // Writes 1 as a non-null marker ahead of the settings, which follow with flags 0, matching
        // the usual AIDL parcelable layout.
        parcel.writeInt(1);
        settings.writeToParcel(parcel, 0);
        Parcel parcel2 = transactForResult(1, parcel);
        IBinder readStrongBinder = parcel2.readStrongBinder();
        // A null binder in the reply gives a null detector.
        if (readStrongBinder == null)
        {
            iDetector = null;
        } else {
            // An object living in the same process is used directly; otherwise a new
            // NativeFaceDetector is built around the binder.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.vision.face.internal.client.INativeFaceDetector");
            if (queryLocalInterface instanceof NativeFaceDetector)
            {
                iDetector = (NativeFaceDetector) queryLocalInterface;
            } else {
                iDetector = new NativeFaceDetector(readStrongBinder);
            }
        }
        // The reply parcel is recycled before returning, on both the null and non-null paths.
        parcel2.recycle();
        return iDetector;
    }
}
