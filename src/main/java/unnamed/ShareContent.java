/*
 * Parcelable base for shared content made of a URI, keywords, title, author, subtitle and
 * metadata, read from and written to a Parcel in one fixed order.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ShareContent<P extends ShareContent, E> implements Parcelable {
    public final Uri uri;
    public final List<String> keywords;
    public final String title;
    public final String author;
    public final String subtitle;

    public final ShareMetadata metadata;

    /**
     * Fields are read in exactly the order writeToParcel writes them. Changing only one of the two
     * orders would shift every later field.
     */
    public ShareContent(Parcel parcel) {
        this.uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        ArrayList arrayList = new ArrayList();
        parcel.readStringList(arrayList);
        // An empty keyword list is stored as null, and a non-empty one is wrapped as unmodifiable.
        this.keywords = arrayList.size() == 0 ? null : Collections.unmodifiableList(arrayList);
        this.title = parcel.readString();
        this.author = parcel.readString();
        this.subtitle = parcel.readString();

        // Only the source of a parceled ShareMetadata is copied into a new builder. When none was
        // written, the builder's defaults are used.
        ShareMetadata.Builder builder = new ShareMetadata.Builder();
        ShareMetadata shareMetadata = (ShareMetadata) parcel.readParcelable(ShareMetadata.class.getClassLoader());
        if (shareMetadata != null) {
            builder.source = shareMetadata.source;
        }
        this.metadata = new ShareMetadata(builder, null);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.uri, 0);
        parcel.writeStringList(this.keywords);
        parcel.writeString(this.title);
        parcel.writeString(this.author);
        parcel.writeString(this.subtitle);
        parcel.writeParcelable(this.metadata, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
