/*
 * Wraps a view's existing touch listener so that each finger release on the target view queues a
 * codeless event and still reports the original listener's answer. The constructor captures the
 * original listener, the binding and weak references to the root and target views. onTouch builds
 * a parameter bundle from them and hands a CodelessEventTask to the SDK executor.
 */
package unnamed;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.appevents.codeless.internal.EventBinding;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public class CodelessEvents {

    public static class CodelessTouchListener implements View.OnTouchListener {
        public View.OnTouchListener originalListener;
        public WeakReference<View> rootRef;
        public WeakReference<View> targetRef;
        public EventBinding binding;
        public boolean attached;

        /**
         * If any argument is null, nothing is stored and attached stays false. onTouch then logs
         * nothing and returns false.
         */
        public CodelessTouchListener(EventBinding binding, View rootView, View targetView) {
            this.attached = false;
            if(binding != null && rootView != null && targetView != null) {
                this.originalListener = ViewListenerLookup.getExistingTouchListener(targetView);
                this.binding = binding;
                this.targetRef = new WeakReference<>(targetView);
                this.rootRef = new WeakReference<>(rootView);
                this.attached = true;
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // MotionEvent.ACTION_UP
            if(event.getAction() == 1) {
                EventBinding binding = this.binding;
                if(binding != null) {
                    final String eventName = binding.a;
                    // The weak references may already be cleared here, so build can receive null
                    // views once they are collected.
                    final Bundle parameters = CodelessParameters.build(binding, this.rootRef.get(), this.targetRef.get());
                    // A _valueToSum entry arrives as a string and is replaced under the same key
                    // by its parsed double.
                    if(parameters.containsKey("_valueToSum")) {
                        parameters.putDouble("_valueToSum", ValueParser.parseValue(parameters.getString("_valueToSum")));
                    }

                    parameters.putString("_is_fb_codeless", "1");
                    Executor executor = SdkExecutors.getExecutor();
                    CodelessEventTask runnable = new CodelessEventTask(this, eventName, parameters);
                    executor.execute(runnable);
                }
            }

            // Returns true only when an original listener exists and itself consumed the event;
            // otherwise returns false.
            return this.originalListener == null || !this.originalListener.onTouch(v, event) ? false : true;
        }
    }
}
