/*
 * An activity subclass built on the default FaceDetectionMessage instance.
 */
package unnamed;

public final class FaceDetectorFactory
        extends BaseActivity implements MessageOrBuilder {
    public FaceDetectorFactory() {
        super(FaceDetectionMessage.getDefaultInstance());
    }
}
