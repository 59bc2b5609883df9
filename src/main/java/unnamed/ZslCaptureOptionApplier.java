/*
 * Adds zero-shutter-lag request settings for image capture on top of the base applier. applyConfig
 * first lets the superclass apply its options, then rejects any config that is not
 * ImageCaptureSettings. It then gathers the ZSL choice into a fresh MutableOptions and adds an
 * immutable copy to the capture builder. applyZslDisabledCaptureRequest writes CONTROL_ENABLE_ZSL
 * only when a ZslQuirk is registered and the mode is 0 or 1.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.Config;

import java.util.Objects;

/** Applies image capture options to a capture settings builder. */
public final class ZslCaptureOptionApplier extends CaptureOptionApplier {

    public static final ZslCaptureOptionApplier DEFAULT = new ZslCaptureOptionApplier(new CaptureQuirks());
    public final CaptureQuirks zslConfig;

    public ZslCaptureOptionApplier(CaptureQuirks zslConfig) {
        this.zslConfig = zslConfig;
    }

    @Override
    public void applyConfig(UseCaseSettings<?> config, CaptureSettings.Builder captureBuilder) {
        // The superclass runs before the type check, so a config of the wrong type still has the
        // base options applied before the exception is thrown.
        super.applyConfig(config, captureBuilder);

        if (!(config instanceof ImageCaptureSettings)) {
            throw new IllegalArgumentException("config is not ImageCaptureConfig");
        }

        ImageCaptureSettings imageCaptureConfig = (ImageCaptureSettings) config;

        MutableOptions configBuilder = MutableOptions.create();

        // Only touches the capture request when the mode option is present.
        if (imageCaptureConfig.hasOption(ImageCaptureSettings.ZSL_MODE_OPTION)) {
            applyZslDisabledCaptureRequest(
                    zslConfig,
                    configBuilder,
                    imageCaptureConfig.getOption(ImageCaptureSettings.ZSL_MODE_OPTION));
        }
        // Added even when no ZSL option was set; in that case the copy is empty.
        captureBuilder.addOptions(new Camera2Options(ImmutableOptions.copyOf(configBuilder)));
    }

    static void applyZslDisabledCaptureRequest(CaptureQuirks zslConfig, MutableOptions configBuilder,
                                               int zslDisabledMode) {
        Objects.requireNonNull(zslConfig);
        // Without a registered ZslQuirk, nothing is inserted and the request's ZSL setting is left
        // untouched.
        if (QuirkRegistry.get(ZslQuirk.class) == null) {
            return;
        }
        // Mode 0 inserts true and mode 1 inserts false, under an option named
        // camera2.captureRequest.option followed by the key name. Any other mode adds nothing.
        switch (zslDisabledMode) {
            case 0:
                CaptureRequest.Key key = CaptureRequest.CONTROL_ENABLE_ZSL;
                Boolean config = true;
                Config.Option<Integer> options = Camera2Options.REQUEST_OPTION;
                configBuilder.insertOption(
                        new NamedOption<>("camera2.captureRequest.option." + key.getName(),
                                Object.class, key), MutableOptions.DEFAULT_PRIORITY, config);
                break;
            case 1:
                key = CaptureRequest.CONTROL_ENABLE_ZSL;
                config = false;
                options = Camera2Options.REQUEST_OPTION;
                configBuilder.insertOption(
                        new NamedOption<>("camera2.captureRequest.option." + key.getName(),
                                Object.class, key), MutableOptions.DEFAULT_PRIORITY, config);
                break;
        }
    }
}
