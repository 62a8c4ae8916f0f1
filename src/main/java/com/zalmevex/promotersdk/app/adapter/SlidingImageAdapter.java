/*
 * Feeds a ViewPager with one image page per Base64 string. instantiateItem inflates a page,
 * decodes the string at that position into a bitmap with CommonUtility.decodeBase64, adds the page
 * to the container and returns the page view itself as the key object. destroyItem removes that
 * same view, and isViewFromObject matches a view to its key by equality. No pager state is saved
 * or restored.
 */
package com.zalmevex.promotersdk.app.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;

import java.util.ArrayList;

/**
 * Adapter class to display the
 * Images in the form of sliding.
 */
public class SlidingImageAdapter extends androidx.viewpager.widget.PagerAdapter {
    private ArrayList<String> IMAGES;
    private LayoutInflater inflater;
    private Context context;

    public SlidingImageAdapter(Context context, ArrayList<String> IMAGES) {
        this.context = context;
        this.IMAGES = IMAGES;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = inflater.inflate(R.layout.promoter_layout_slidingimages, container, false);
        assert imageLayout != null;
        ImageView imageView = imageLayout.findViewById(R.id.image);
        // Decoding happens each time a page is created, so pages the pager drops and recreates are
        // decoded again.
        imageView.setImageBitmap(CommonUtility.decodeBase64(IMAGES.get(position)));
        container.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // With null returned, no adapter state is kept, and restoreState ignores what it is given.
        return null;
    }
}
