/*
 * Parcelable video share content with a description, title, optional preview photo and video; the
 * parcel constructor and writeToParcel must handle the base fields, then description, title, photo
 * and video, in that same order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class VideoShareContent extends ShareContentBase<VideoShareContent, Object> implements Parcelable
{
    /**
     * Rebuilds instances through the parcel constructor, as Android's Parcelable contract requires
     * of CREATOR.
     */
    public static final Parcelable.Creator<VideoShareContent> CREATOR = new Parcelable.Creator<VideoShareContent>()
    {
        @Override
        public VideoShareContent createFromParcel(Parcel parcel)
        {
            return new VideoShareContent(parcel);
        }

        @Override
        public VideoShareContent[] newArray(int i)
        {
            return new VideoShareContent[i];
        }
    };
    public final String contentDescription;
    public final String contentTitle;
    public final SharedPhoto previewPhoto;
    public final SharedVideo shareVideo;

    public VideoShareContent(Parcel in)
    {
        super(in);
        this.contentDescription = in.readString();
        this.contentTitle = in.readString();
        // The photo is copied through a builder; if the builder ends up with neither an image URL
        // nor a bitmap, no preview is kept and the field is null.
        SharedPhoto.Builder photoBuilder = new SharedPhoto.Builder().readFrom((SharedPhoto) in.readParcelable(SharedPhoto.class.getClassLoader()));
        if (photoBuilder.imageUrl == null && photoBuilder.bitmap == null)
        {
            this.previewPhoto = null;
        }
        else
        {
            this.previewPhoto = photoBuilder.build();
        }
        // A SharedVideo is built even when the parcel held none, from a builder that was left
        // untouched.
        SharedVideo.Builder builder2 = new SharedVideo.Builder();
        SharedVideo shareVideo = (SharedVideo) in.readParcelable(SharedVideo.class.getClassLoader());
        if (shareVideo != null)
        {
            // The params are copied into a new Bundle before being merged into the builder's
            // params.
            Bundle mParams = new Bundle(shareVideo.params);
            builder2.params.putAll(mParams);
            builder2.videoUri = shareVideo.videoUri;
        }
        this.shareVideo = new SharedVideo(builder2, null);
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so the content mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        super.writeToParcel(out, flags);
        out.writeString(this.contentDescription);
        out.writeString(this.contentTitle);
        out.writeParcelable(this.previewPhoto, 0);
        out.writeParcelable(this.shareVideo, 0);
    }
}
