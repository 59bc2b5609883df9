/*
 * Parcelable snapshot of a fragment manager's state: active and saved fragment states, the names
 * of added, retained and removed fragments, the back stack records and entries, a target name and
 * bundles. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order, because a Parcel is read back by position. The CREATOR lets Android rebuild the object
 * from that stream.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

@SuppressLint("BanParcelableUsage")
public final class FragmentManagerState implements Parcelable {
    /**
     * Android needs this static CREATOR to unparcel the class. newArray only allocates an array of
     * the given size, with every slot null.
     */
    public static final Creator<FragmentManagerState> CREATOR = new Creator() {
        @Override
        public FragmentManagerState createFromParcel(Parcel in) {
            return new FragmentManagerState(in);
        }

        @Override
        public FragmentManagerState[] newArray(int size) {
            return new FragmentManagerState[size];
        }
    };
    public ArrayList<ActiveFragmentState> activeStates;
    public ArrayList<String> addedNames;
    /**
     * Unlike the other lists it has no initializer, so it stays null on an instance built with the
     * no-argument constructor until a value is assigned.
     */
    public ArrayList<FragmentManager.k> backStackEntries;
    public ArrayList<String> backStackNames;
    public BackStackRecordState[] backStackStates;
    public ArrayList<Bundle> bundles = new ArrayList<>();
    public int backStackIndex;
    public String targetName = null;
    public ArrayList<String> retainedNames = new ArrayList<>();
    public ArrayList<SavedFragmentState> savedStates = new ArrayList<>();
    public ArrayList<String> removedNames = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the read contract: moving, adding or removing any write needs the
        // same change in the Parcel constructor, or every later field is read from the wrong
        // bytes.
        dest.writeTypedList(activeStates);
        dest.writeStringList(addedNames);
        dest.writeStringList(backStackNames);
        dest.writeTypedArray(backStackStates, flags);
        dest.writeInt(backStackIndex);
        dest.writeString(targetName);
        dest.writeStringList(retainedNames);
        dest.writeTypedList(savedStates);
        dest.writeStringList(removedNames);
        dest.writeTypedList(bundles);
        dest.writeTypedList(backStackEntries);
    }

    /**
     * Reads fields in the order writeToParcel wrote them. A list written as null comes back as
     * null, so after unparceling the initializers' empty lists can be replaced with null.
     */
    public FragmentManagerState(Parcel in) {
        this.activeStates = in.createTypedArrayList(ActiveFragmentState.CREATOR);
        this.addedNames = in.createStringArrayList();
        this.backStackNames = in.createStringArrayList();
        this.backStackStates = in.createTypedArray(BackStackRecordState.CREATOR);
        this.backStackIndex = in.readInt();
        this.targetName = in.readString();
        this.retainedNames = in.createStringArrayList();
        this.savedStates = in.createTypedArrayList(SavedFragmentState.CREATOR);
        this.removedNames = in.createStringArrayList();
        this.bundles = in.createTypedArrayList(Bundle.CREATOR);
        this.backStackEntries = in.createTypedArrayList(FragmentManager.k.CREATOR);
    }

    /**
     * Keeps the field initializers: four empty lists, a null targetName, a back stack index of 0,
     * and the other references null.
     */
    public FragmentManagerState() {
    }
}
