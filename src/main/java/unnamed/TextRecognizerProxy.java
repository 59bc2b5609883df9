/*
 * Binder proxy that passes the binder and the ITextRecognizer interface descriptor to
 * BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class TextRecognizerProxy extends BinderProxyBase implements IInterface {

    public TextRecognizerProxy(IBinder binder) {
        super(binder, "com.google.mlkit.vision.text.aidls.ITextRecognizer");
    }
}
