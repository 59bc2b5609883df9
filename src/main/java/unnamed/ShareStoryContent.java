/*
 * Parcelable share content for a story: a media item, a background asset, hashtags and an
 * attribution link, on top of the base share content. The parcel constructor and writeToParcel
 * must keep the same order: base fields first, then media, background, hashtags and attribution
 * link. CREATOR rebuilds instances through that constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.share.model.ShareMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShareStoryContent extends ShareContent<ShareStoryContent, Object> {

    public static final Parcelable.Creator<ShareStoryContent> CREATOR = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new ShareStoryContent(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new ShareStoryContent[i];
        }
    };

    public final ShareMedia media;
    public final StoryAsset background;
    public final List<String> hashtags;
    public final String attributionLink;

    public ShareStoryContent(Parcel parcel) {
        super(parcel);

        List<String> mHashtags;

        // Each readParcelable call uses the class loader of the expected type, so the parcel can
        // find that class.
        this.media = (ShareMedia)parcel.readParcelable(ShareMedia.class.getClassLoader());
        this.background = (StoryAsset)parcel.readParcelable(StoryAsset.class.getClassLoader());
        ArrayList<String> l= new ArrayList<>();
        parcel.readStringList(l);
        // An empty hashtag list is stored as null, so after a round trip an empty list and null
        // look the same. A non-empty list is wrapped as unmodifiable.
        if(l.isEmpty()){
            mHashtags = null;
        }
        else{
            mHashtags = Collections.unmodifiableList(l);
        }

        this.hashtags = mHashtags;
        this.attributionLink = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the content carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);

        // Flags 0 are passed for both nested parcelables.
        parcel.writeParcelable(media, 0);
        parcel.writeParcelable(background, 0);
        parcel.writeStringList(hashtags);
        parcel.writeString(attributionLink);
    }
}
