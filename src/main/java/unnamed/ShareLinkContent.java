/*
 * Parcelable share content that reads its base fields, then an Open Graph content, then an extra
 * string. It copies the Open Graph content's bundle into a new builder and sets og:type to the
 * action type. The constructor reads in exactly the order writeToParcel writes, and that order
 * must stay in step.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ShareLinkContent extends
        ShareContent<ShareLinkContent, Object> {
    public static final Parcelable.Creator<ShareLinkContent> CREATOR = new Parcelable.Creator() {
        public ShareLinkContent createFromParcel(Parcel in) {
            return new ShareLinkContent(in);
        }

        public ShareLinkContent[] newArray(int size) {
            return new ShareLinkContent[size];
        }

    };
    public final String extraText;
    public final ShareOpenGraphContent shareContent;
    public ShareLinkContent(Parcel in) {
        super(in);
        ShareOpenGraphContent.Builder builder = new ShareOpenGraphContent.Builder();
        // If the parcel holds no Open Graph content, shareContent is still built, from a fresh
        // builder with nothing copied in.
        ShareOpenGraphContent content2 = (ShareOpenGraphContent) in.readParcelable(ShareOpenGraphContent.class.getClassLoader());
        if (content2 != null) {
            builder.bundle
                    .putAll((Bundle) content2.bundle.clone());
            String str = content2.getActionType();
            // The action type overwrites any og:type entry in the copied bundle.
            builder.bundle.putString("og:type", str);
        }
        this.shareContent = new ShareOpenGraphContent(
                builder, null);
        this.extraText = in.readString();
    }

    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeParcelable(this.shareContent, 0);
        out.writeString(this.extraText);
    }

    public int describeContents() {
        return 0;
    }

}
