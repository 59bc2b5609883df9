package unnamed;

import android.content.Context;

import com.evnefen.camera.processors.VisionImageProcessor;

/**
 * The online passive scan's first phase: the session's authorization, whose token the selfie is
 * later sent with.
 */
public class ActiveLivenessPhase extends PassiveLivenessProcessor {
    public final LocalizedTextProvider2 localizer;

    public ActiveLivenessPhase(VisionImageProcessor visionImageProcessor, Context context, LocalizedTextProvider2 localizer) {
        super(visionImageProcessor, context);
        this.localizer = localizer;
    }
}
