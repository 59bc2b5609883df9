package unnamed;

/**
 * Stand-in for ML Kit's text recogniser options (not on Maven Central): DEFAULT, the Latin-script
 * recogniser's, which the vision processors hand to their text detector.
 */
public final class DetectorSettings {
    public static final DetectorSettings DEFAULT = new DetectorSettings();
}
