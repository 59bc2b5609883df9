package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The camera's text and face processor, under the name some scan plans use.
 */
public class CameraProcessor extends CameraVisionProcessor {
    public CameraProcessor() {
        super();
    }

    public CameraProcessor(Activity activity, ViewGroup container, View view) {
        super(activity, container, view);
    }
}
