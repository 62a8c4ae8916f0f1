/*
 * Shows one ViewPager page per banner in the list, with the image loaded only when that banner's
 * URL passes URLUtil validation. A tap reaches the listener only when that item's isClickable
 * equals 1. Every non-null touch event is also passed to the listener first, and the view then
 * handles it as usual. Pages are added to and removed from the container directly, and the
 * inflated layout serves as the page key.
 */
package com.zalmevex.promotersdk.app.CustomerEngagement

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.vo.BannerMasterVO
import com.zalmevex.promotersdk.imageloadinglib.LoadImage

class SlidingBannerAdapter(
    private var context: Context,
    private var imageModelArrayList: ArrayList<BannerMasterVO>,
    var onItemClickListener: onViewPagerItemClick,
) : PagerAdapter() {

    @SuppressLint("ClickableViewAccessibility")
    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)!!
        val imageLayout =
            inflater.inflate(R.layout.promoter_slidingimage_layout, view, false)!!
        val imageView = imageLayout.findViewById<View>(R.id.image) as ImageView

        val url = imageModelArrayList[position].bannerImageURL
        if (URLUtil.isValidUrl(url)) {
            LoadImage.loadingBannerImage(context, url, imageView)
        }

        imageView.setOnClickListener {
            // The position is fixed when the page is created, so a tap reads whatever item sits at
            // that index in the list when it happens.
            if (imageModelArrayList[position].isClickable == 1) {
                onItemClickListener.onItemClick(imageModelArrayList[position])
            }
        }
        imageView.setOnTouchListener { v, event ->
            if (event != null) {
                onItemClickListener.onTouchListener(event)
            }
            // Returning the view's own onTouchEvent result keeps normal click handling, so the
            // click listener above still fires after the event is forwarded.
            v?.onTouchEvent(event) ?: true
        }


        view.addView(imageLayout, 0)
        return imageLayout
    }

    override fun getCount(): Int {
        return imageModelArrayList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key returned by instantiateItem is the layout itself, so a page matches only its own
        // view.
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * No state is kept, so after a restore the pages are built again from the current list.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

    override fun saveState(): Parcelable? {
        return null
    }

}
