package b.b.b.b.s;

import androidx.collection.SimpleArrayMap;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved state that carries a keyed map of Bundles on top of the parent's state, written and read
 * back in the same order.
 */
public class a_2 extends androidx.customview.view.AbsSavedState {

    public static final Creator<a_2> CREATOR = new ClassLoaderCreator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in) {
            return new a_2(in, null);
        }

        @Override
        public a_2 createFromParcel(Parcel in, ClassLoader loader) {
            return new a_2(in, loader);
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };
    public final SimpleArrayMap<String, Bundle> d;

    private a_2(Parcel in, ClassLoader loader) {
        super(in, loader);

        // The count written first sizes both arrays, so keys and Bundles must be read in exactly
        // the order writeToParcel wrote them.
        int size = in.readInt();
        String[] keys = new String[size];
        in.readStringArray(keys);

        Bundle[] states = new Bundle[size];
        in.readTypedArray(states, Bundle.CREATOR);

        d = new SimpleArrayMap<>(size);
        for (int i = 0; i < size; i++) {
            d.put(keys[i], states[i]);
        }
    }

    public a_2(Parcelable superState) {
        super(superState);
        d = new SimpleArrayMap<>();

    }

    @Override
    public String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states="
                + d + "}";
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Keys and values are copied into parallel arrays by index, so keys[i] always pairs with
        // states[i] on read.
        int size = d.size();
        dest.writeInt(size);

        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];

        for (int i = 0; i < size; i++) {
            keys[i] = d.keyAt(i);
            states[i] = d.valueAt(i);
        }

        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }
}
