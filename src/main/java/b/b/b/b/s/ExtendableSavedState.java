/*
 * Saved view state that carries the parent's state plus a map from string keys to Bundles, so
 * separate parts of a view can each save state under their own key. writeToParcel writes a count,
 * then a key array, then a Bundle array in the same index order. The private Parcel constructor
 * reads them back in that order and rebuilds the map.
 */
package b.b.b.b.s;

import androidx.collection.SimpleArrayMap;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ExtendableSavedState extends androidx.customview.view.AbsSavedState {

    /**
     * The one-argument createFromParcel passes a null class loader through to the parent
     * constructor.
     */
    public static final Creator<ExtendableSavedState> CREATOR = new ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
            return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };
    public final SimpleArrayMap<String, Bundle> extendableStates;

    private ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);

        // The count must be read first, because both arrays are sized from it before
        // readStringArray and readTypedArray fill them.
        int size = in.readInt();
        String[] keys = new String[size];
        in.readStringArray(keys);

        Bundle[] states = new Bundle[size];
        in.readTypedArray(states, Bundle.CREATOR);

        extendableStates = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            extendableStates.put(keys[i], states[i]);
        }
    }

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        extendableStates = new SimpleArrayMap<>();

    }

    @Override
    public String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states="
                + extendableStates + "}";
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        int size = extendableStates.size();
        dest.writeInt(size);

        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];

        // keyAt and valueAt share index i, so keys[i] stays paired with states[i] when the arrays
        // are read back.
        for (int i = 0; i < size; i++) {
            keys[i] = extendableStates.keyAt(i);
            states[i] = extendableStates.valueAt(i);
        }

        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }
}
