/*
 * API 21 media controller implementation that adds nothing of its own and only passes a context
 * and session token to the support library superclass.
 */
package unnamed;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

public class d0 extends android.support.v4.media.session.MediaControllerCompat.MediaControllerImplApi21 {
    public d0(Context context, MediaSessionCompat.Token sessionToken) {
        super(context, sessionToken);
    }

}
