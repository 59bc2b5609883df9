package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {
   @Override
    public final Object createFromParcel(Parcel parcel) {
      int position = ViewExtensions.readHeader(parcel);
      String language = null;
      float angle = 0.0F;
      String text = null;
      ParcelableRect bgRect = null;
      ParcelableRect fgRect = null;
      ParcelableMarker[] markers = null;
      boolean valid = false;
      while(parcel.dataPosition() < position) {
         int header = parcel.readInt();
         switch((char)header) {
            case '\u0002':
               markers = ViewExtensions.createTypedArray(parcel, header, ParcelableMarker.CREATOR);
               break;
            case '\u0003':
               bgRect = ViewExtensions.createParcelable(parcel, header, ParcelableRect.CREATOR);
               break;
            case '\u0004':
               fgRect = ViewExtensions.createParcelable(parcel, header, ParcelableRect.CREATOR);
               break;
            case '\u0005':
               text = ViewExtensions.createString(parcel, header);
               break;
            case '\u0006':
               angle = ViewExtensions.readFloat(parcel, header);
               break;
            case '\u0007':
               language = ViewExtensions.createString(parcel, header);
               break;
            case '\b':
               valid = ViewExtensions.readBoolean(parcel, header);
               break;
            default:
               ViewExtensions.skipUnknownField(parcel, header);
         }
      }
      ViewExtensions.finishHeader(parcel, position);
      return new ResultBlock(markers, bgRect, fgRect, text, angle, language, valid);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ResultBlock[size];
   }
}
