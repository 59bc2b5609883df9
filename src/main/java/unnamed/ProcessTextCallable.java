/*
 * Callable that, when invoked, passes its stored text to ClassifierRegistry.instance.classify and
 * returns that call's result unchanged.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbm;

import java.util.concurrent.Callable;

public final class ProcessTextCallable implements Callable {
    public final String text;

    @Override
    public final Object call() {
        String text = this.text;
        zzbm model = ComponentInstance.model;
        return ClassifierRegistry.instance.classify(text);
    }

    public ProcessTextCallable(String text) {
        this.text = text;
    }
}
