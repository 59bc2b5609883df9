/*
 * Task listener that, on each event, calls i() on the owning FirebaseMessaging when its inner a
 * object's b() returns true; the event itself is not read.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseInitCallback implements TaskListener
{
    public final FirebaseMessaging.a owner;

    public FirebaseInitCallback(FirebaseMessaging.a owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(TaskEvent result)
    {
        FirebaseMessaging.a ownerResult = owner;
        if (ownerResult.b()) {
            FirebaseMessaging outerResult = ownerResult.this$0;
            MessagingState messagingState = FirebaseMessaging.n;
            outerResult.i();
        }
    }
}
