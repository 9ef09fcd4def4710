/*
 * Round-trips an ExtendableSavedState through a Parcel once with each creator entry point, the
 * plain one and the class-loader one. It checks that both keyed Bundles and the parent's state
 * come back intact.
 */
package b.b.b.b.s;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {

    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    @Test
    public void keyedBundlesSurviveAParcelWithAndWithoutAClassLoader() {
        // A Bundle serves as the parent state, so getSuperState() can later be cast back to Bundle
        // and its "parent" entry checked.
        ExtendableSavedState state = new ExtendableSavedState(bundle("parent", "kept"));
        state.extendableStates.put("first", bundle("text", "one"));
        state.extendableStates.put("second", bundle("text", "two"));

        for (ClassLoader loader : new ClassLoader[]{null, ExtendableSavedState.class.getClassLoader()}) {
            Parcel parcel = Parcel.obtain();
            state.writeToParcel(parcel, 0);
            // Writing leaves the position at the end of the data; rewinding to 0 lets the creator
            // read from the start, in the order writeToParcel wrote.
            parcel.setDataPosition(0);
            ExtendableSavedState read = loader == null ? ExtendableSavedState.CREATOR.createFromParcel(parcel)
                    : ((android.os.Parcelable.ClassLoaderCreator<ExtendableSavedState>) ExtendableSavedState.CREATOR).createFromParcel(parcel, loader);
            parcel.recycle();

            assertEquals(2, read.extendableStates.size());
            assertEquals("one", read.extendableStates.get("first").getString("text"));
            assertEquals("two", read.extendableStates.get("second").getString("text"));
            assertEquals("kept", ((Bundle) read.getSuperState()).getString("parent"));
        }
    }
}
