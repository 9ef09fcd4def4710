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
        a_2 state = new a_2(bundle("parent", "kept"));
        state.d.put("first", bundle("text", "one"));
        state.d.put("second", bundle("text", "two"));

        for (ClassLoader loader : new ClassLoader[]{null, a_2.class.getClassLoader()}) {
            Parcel parcel = Parcel.obtain();
            state.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            a_2 read = loader == null ? a_2.CREATOR.createFromParcel(parcel)
                    : ((android.os.Parcelable.ClassLoaderCreator<a_2>) a_2.CREATOR).createFromParcel(parcel, loader);
            parcel.recycle();

            assertEquals(2, read.d.size());
            assertEquals("one", read.d.get("first").getString("text"));
            assertEquals("two", read.d.get("second").getString("text"));
            assertEquals("kept", ((Bundle) read.getSuperState()).getString("parent"));
        }
    }
}
