/*
 * Value holder for a navigation deep-link request made of a URI, an action and a MIME type, any of
 * which may be null.
 */
package unnamed;

import android.net.Uri;

public class DeepLinkRequest {
    public final String action;
    public final String mimeType;
    public final Uri uri;

    public DeepLinkRequest(Uri uri, String action, String mimeType) {
        super();
        this.uri = uri;
        this.action = action;
        this.mimeType = mimeType;
    }

    @Override
    public String toString() {
        StringBuilder sbLog = StringUtils.startBuilder("NavDeepLinkRequest", "{");


        // Only non-null parts are printed, each as a space-prefixed key=value pair, so a request
        // with only an action omits the uri and mimetype entries.
        if(this.uri != null) {
            sbLog.append(" uri=");
            sbLog.append(this.uri.toString());
        }

        if(this.action != null) {
            sbLog.append(" action=");
            sbLog.append(this.action);
        }

        if(this.mimeType != null) {
            sbLog.append(" mimetype=");
            sbLog.append(this.mimeType);
        }

        sbLog.append(" }");
        return sbLog.toString();
    }
}
