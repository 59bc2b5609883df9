/*
 * Forwards taps on a PIN keyboard's backspace and fingerprint keys to the adapter's listener, if
 * one is set.
 */
package unnamed

import android.view.View

class BackspaceClickListener(private val adapter: PinKeyboardAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        // The listener is read at tap time, so one set after construction still receives the tap.
        adapter.listener?.onBackspace()
    }
}

class FingerprintClickListener(private val adapter: PinKeyboardAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener?.onFingerprint()
    }
}
