/*
 * Feeds a ViewPager one page per string in urls. Each page is a slidingimages_layout whose text
 * view shows that string and scrolls when the text is long. instantiateItem creates each page,
 * adds it to the container and uses the page as its own key, and destroyItem removes it again. The
 * page count follows urls.size() each time the pager asks.
 */
package app.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import status.fadu.FaduAttitudeStatus.R;

public class ImagePagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private Context context;
    ArrayList<String> urls;
    String currentUrl;
    /**
     * Points to the text view of the page instantiated last. The pager creates neighbouring pages
     * ahead of time, so this may not be the page on screen.
     */
    public static TextView imageText;

    public ImagePagerAdapter(Context context, ArrayList<String> urls) {
        this.context = context;
        this.urls = urls;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        Log.e("adapter_imgsize", "" + urls.size());
        return this.urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so the two match only when they
        // are the same object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Log.e("position", "" + position);
        Log.e("container", "" + container);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, container, false);
        imageText = imageLayout.findViewById(R.id.image);
        currentUrl = urls.get(position);

        imageText.setMovementMethod(new ScrollingMovementMethod());
        imageText.setText(currentUrl);
        Log.e("bytearraydisp", "" + currentUrl);

        container.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}
