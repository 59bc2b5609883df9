/*
 * Client-side binder proxy for a recognizer creator. startTask writes the wrapped argument into a
 * parcel, sends transaction code 1, and turns the returned binder into a recognizer proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class TextRecognizerCreatorProxy extends BinderProxyBase implements TextRecognizerCreatorApi {

    public TextRecognizerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.mlkit.vision.text.aidls.ITextRecognizerCreator");
    }

    @Override
    public final ITextRecognizerProxy startTask(WrappedObject wrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapper);
        Parcel reply = transact(1, data);
        IInterface iInterface;
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder in the reply gives a null result instead of a proxy.
        if (readStrongBinder == null) {
            iInterface = null;
        } else {
            iInterface = readStrongBinder.
                    queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");

            // queryLocalInterface returns a local object when the binder lives in this process;
            // that object is reused if it has the right type, otherwise a new proxy wraps the
            // binder.
            if (iInterface instanceof ITextRecognizerProxy) {
                iInterface = (ITextRecognizerProxy) iInterface;
            } else {
                iInterface = new ITextRecognizerProxy(readStrongBinder);
            }
        }
        // The reply parcel is recycled before returning; the result keeps only the binder it read.
        reply.recycle();
        return (ITextRecognizerProxy) iInterface;
    }
}
