/*
 * Handles clicks on a FacebookButtonBase. It first runs FacebookButtonBase.a with the button's
 * context, then passes the click to the b listener if one is set, otherwise to c.
 */
package unnamed;

import android.view.View;

import com.facebook.FacebookButtonBase;

public class FacebookButtonClickListener implements View.OnClickListener {
    public final FacebookButtonBase button;

    public FacebookButtonClickListener(FacebookButtonBase facebookButtonBase) {
        this.button = facebookButtonBase;
    }

    @Override
    public void onClick(View v) {
        // When CrashShield reports this listener as shielded, the click is dropped without any
        // work.
        if (CrashShield.isShielded(this)) {
            return;
        }
        try {
            FacebookButtonBase.a(this.button, this.button.getContext());
            if (FacebookButtonBase.b(this.button) != null) {
                FacebookButtonBase.b(this.button).onClick(v);
            } else if (FacebookButtonBase.c(this.button) != null) {
                FacebookButtonBase.c(this.button).onClick(v);
            }
        } catch (Throwable th) {
            // Any Throwable, including one from a delegated listener, is reported here and never
            // propagates to the view.
            CrashShield.reportCrash(th, this);
        }
    }
}
