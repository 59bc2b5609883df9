/*
 * Input connection that lets a ContentReceiver see each commitContent call first, converting the
 * platform InputContentInfo into a ContentInfo payload where the API level allows.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

/**
 * {@link InputConnectionWrapper} that offers committed content to a {@link ContentReceiver} before
 * falling back to the wrapped connection.
 */
public class ContentCommitConnection extends InputConnectionWrapper {
    public final ContentReceiver commitListener;

    /**
     * InputConnectionWrapper uses the mutable flag to decide whether setTarget may later replace
     * the wrapped connection.
     */
    public ContentCommitConnection(final InputConnection target, final boolean mutable, final ContentReceiver listener) {
        super(target, mutable);
        commitListener = listener;
    }

    @Override
    public boolean commitContent(final InputContentInfo inputContentInfo, final int flags, final Bundle opts) {
        ContentInfo payload = null;

        // Wrapping InputContentInfo needs API 25 (N_MR1). Below that level, or with a null info,
        // the receiver is still called, but with a null payload.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            payload = new ContentInfo(new ContentInfo.Api25Impl(inputContentInfo));
        }
        // commitListener must be a ContentReceiverAdapter, or every commit throws
        // ClassCastException.
        ContentReceiverAdapter listener = (ContentReceiverAdapter) commitListener;
        // A true result consumes the commit. On false, the wrapped connection receives the
        // original, unchanged arguments.
        if (listener.onReceiveContent(payload, flags, opts)) {
            return true;
        }

        return super.commitContent(inputContentInfo, flags, opts);
    }
}
