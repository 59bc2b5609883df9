/*
 * Turns an incoming ContentInfo payload into a ClipContentRequest and passes it to
 * ViewCompat.performReceiveContent for the wrapped view. On API 25 and above, when bit 1 of the
 * flags is set, it first requests read permission and adds the InputContentInfo to the extras.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

/**
 * A {@link ContentReceiver} implementation that is backed by a {@link View} object.
 */
public class ContentReceiverAdapter implements ContentReceiver {

    public final View view;

    public ContentReceiverAdapter(View view) {
        this.view = view;
    }

    @Override
    public boolean onReceiveContent(ContentInfo payload, int flags, Bundle platformExtras) {
        // InputContentInfo exists only from API 25, so below that the flag bit is ignored and no
        // permission is requested.
        if (Build.VERSION.SDK_INT >= 25) {
            if ((flags & 1) != 0) {
                // Request read permission for the content before handing it on
                try {
                    payload.impl.requestPermission();
                } catch (Exception e) {
                    Log.w("ReceiveContent",
                            "Can't insert content from IME; requestPermission() failed", e);
                    // If the permission request throws, the content is rejected and nothing
                    // reaches the view.
                    return false;
                }
                InputContentInfo inputContentInfo = (InputContentInfo) payload.impl.getInputContentInfo();
                if (platformExtras == null) {
                    platformExtras = new Bundle();
                }else {
                    // The caller's Bundle is copied so that adding the extra leaves the original
                    // unchanged.
                    platformExtras = new Bundle(platformExtras);
                }
                platformExtras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                        inputContentInfo);
            }
        }
        // The clip holds a single item, the payload's content URI, under the payload's
        // description.
        ClipData clip = new ClipData(payload.impl.getDescription(), new ClipData.Item(payload.impl.getContentUri()));
        ClipContentRequest.Builder builder = new ClipContentRequest.Builder(clip, 2);
        builder.linkUri = payload.impl.getLinkUri();
        builder.extras = platformExtras;
        ClipContentRequest request = new ClipContentRequest(builder);
        ClipContentRequest result = ViewCompat.performReceiveContent(view, request);
        // Returns true only when performReceiveContent gives back null; any non-null returned
        // request yields false.
        return result == null;
    }
}
