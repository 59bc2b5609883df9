/*
 * A deprecated request type whose code is the Facebook SDK's Like request offset. Its constructor
 * passes a null host and 0 to the base.
 */
package unnamed;

import com.facebook.internal.CallbackManagerImpl;

@Deprecated
public class DeprecatedLikeRequest extends
        RequestBase<Object, Object> {
    public static final int likeRequestCode = CallbackManagerImpl.RequestCodeOffset.Like.toRequestCode();

    protected DeprecatedLikeRequest() {
        super((HostWrapper) null, 0);
    }
}
