package unnamed;

/**
 * The drawable of the liveness spinner, under the name SpinnerLoadingView reads it by.
 */
public final class ProgressResourceIds {
    public static final int progress_bg = DrawableRes.progress_bg;

    private ProgressResourceIds() {
    }
}
