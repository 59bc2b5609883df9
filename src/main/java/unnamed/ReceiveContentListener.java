/*
 * Writes the items of incoming clip content into a TextView's Editable, with the first usable item
 * replacing the current selection and each later one inserted after a newline at the selection
 * end. Content whose source is 2 is returned untouched; any other content is consumed and null is
 * returned.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

/**
 * Inserts received clip content as text into a {@link TextView}.
 */
public final class ReceiveContentListener implements ContentReceiver2 {
    @Override
    public ClipContent onReceiveContent(View view, ClipContent payload) {
        // The payload is only turned into a string when the ReceiveContent tag is loggable at
        // DEBUG.
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        if (payload.source == 2) {
            return payload;
        }
        final ClipData clip = payload.clip;
        final int flags = payload.flags;
        // The view must be a TextView whose text is Editable; anything else fails these casts.
        final TextView tv = (TextView) view;
        Editable editableText = (Editable) tv.getText();
        Context context = tv.getContext();
        boolean didFirst = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            final ClipData.Item item = clip.getItemAt(i);
            CharSequence updates;
            // Flag bit 1 requests plain text without styling.
            if ((flags & 1) != 0) {
                updates = item.coerceToText(context);
                if (updates instanceof Spanned) {
                    updates = updates.toString();
                }
            } else {
                updates = item.coerceToStyledText(context);
            }
            // Items that coerce to null are skipped and do not count as the first, so the next
            // non-null item still replaces the selection.
            if (updates != null) {
                if (!didFirst) {
                    // The first item replaces the current selection.
                    int selStart = Selection.getSelectionStart(editableText);
                    int selEnd = Selection.getSelectionEnd(editableText);
                    // Clamping to 0 covers the case with no selection, where both ends are -1; a
                    // backward selection from 7 to 3 gives min 3 and max 7.
                    int min = Math.max(0, Math.min(selStart, selEnd));
                    int max = Math.max(0, Math.max(selStart, selEnd));
                    Selection.setSelection(editableText, max);
                    editableText.replace(min, max, updates);
                    didFirst = true;
                } else {
                    // Further items are appended on new lines.
                    editableText.insert(Selection.getSelectionEnd(editableText), "\n");
                    editableText.insert(Selection.getSelectionEnd(editableText), updates);
                }
            }
        }
        return null;
    }
}
