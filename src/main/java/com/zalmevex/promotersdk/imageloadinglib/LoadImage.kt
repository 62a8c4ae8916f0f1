/*
 * Loads remote images into ImageViews with Glide for profile approval, banner and circular profile
 * screens. Each entry point first checks the URL with URLUtil and, when it is not valid, swaps in
 * the matching ImagePlaceHolders resource id as text. Valid profile URLs are wrapped by
 * ImageUtils.getGlideUrl so the auth headers go with the request, while banner URLs are loaded
 * without them. Failures fall back on ErrorImagePlaceHolders, and the banner and circular paths
 * also call loadingPlaceHolder to paint a fallback resource. A view the caller passes in is set to
 * GONE once a request ends, whether it succeeded or failed.
 */
package com.zalmevex.promotersdk.imageloadinglib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

object LoadImage {

    /**
     * Loads with no disk or memory caching, so each call fetches the image again; imageUrl must be
     * a String or the cast below throws ClassCastException.
     */
    fun loadingImageForProfileApprovals(
        fragmentActivity: FragmentActivity,
        imageUrl: Any,
        token: String,
        imageHolder: ImageView,
        view: View
    ) {

        // invalid URLs fall back to the placeholder resource id
        val glideUrl =
            if (URLUtil.isValidUrl(imageUrl as String)) ImageUtils.getGlideUrl(imageUrl, token)
            else ImagePlaceHolders.PROFILE_APPROVAL.getImage().toString()

        val requestOption = RequestOptions()
        // Requests a 600 by 200 pixel target size, which fitCenter then scales the image into
        // while keeping its aspect ratio.
        requestOption.override(600, 200)

        Glide.with(fragmentActivity)
            .load(glideUrl)
            .fitCenter()
            .timeout(ImageLoadingConstants.PROFILE_APPROVAL_TIMEOUT)  //timeout 5 seconds
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .apply(requestOption)
            .placeholder(ImagePlaceHolders.PROFILE_APPROVAL.getImage())
            .error(ErrorImagePlaceHolders.PROFILE_APPROVAL.getImage())
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide carry on and show the error drawable; the view is
                // hidden on failure just as it is on success.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    if (view != null && fragmentActivity != null)
                        view.visibility = View.GONE

                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (view != null && fragmentActivity != null) {
                        view.visibility = View.GONE
                    }
                    return false
                }
            })
            .into(imageHolder)


    }

    fun loadingBannerImage(
        context: Context,
        imageUrl: String?,
        imageHolder: ImageView
    ) {

        // A null or malformed URL fails isValidUrl, so Glide gets the placeholder id as decimal
        // text instead of a URL; valid URLs go out without the auth headers used for profile
        // images.
        val glideUrl = if (!URLUtil.isValidUrl(imageUrl))
            ImagePlaceHolders.BANNER_IMAGE.getImage().toString()
        else
            imageUrl

        // Decodes to a Bitmap into a custom target, so the target below, not Glide, puts the
        // result into imageHolder; ALL caches both the source data and the decoded result on disk.
        Glide.with(context)
            .asBitmap()
            .load(glideUrl)
            .fitCenter()
            .timeout(5000)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(ImagePlaceHolders.BANNER_IMAGE.getImage())
            .error(ErrorImagePlaceHolders.BANNER_IMAGE.getImage())
            .into(object : CustomTarget<Bitmap?>() {
                // On failure the background colour is loaded through loadingPlaceHolder, which
                // needs a FragmentActivity, so a context of any other type throws
                // ClassCastException here.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    if (imageHolder != null) {
                        loadingPlaceHolder(
                            context as FragmentActivity,
                            ErrorImagePlaceHolders.BACKGROUND_PH_COLOR.getImage(),
                            imageHolder, null
                        )
                    }
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    imageHolder.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // this is called when imageView is cleared on lifecycle call or for
                    // some other reason.
                    // if you are referencing the bitmap somewhere else too other than this imageView
                    // clear it here as you can no longer have the bitmap
                }
            })
    }


    /**
     * Loads a resource id rather than a URL, using the same id as placeholder and error image so
     * the holder shows it whatever happens; view, when not null, is set to GONE on either outcome,
     * and the false returns let Glide set the drawable itself.
     */
    fun loadingPlaceHolder(
        fragmentActivity: FragmentActivity,
        placeHolderType: Int,
        imageHolder: ImageView,
        view: View?
    ) {
        Glide.with(fragmentActivity)
            .load(placeHolderType)
            .fitCenter()

            .timeout(5000)  //timeout 5 seconds
            .placeholder(placeHolderType)
            .error(placeHolderType)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    if (view != null && fragmentActivity != null) {
                        view.visibility = View.GONE
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (view != null && fragmentActivity != null) {
                        view.visibility = View.GONE
                    }
                    return false
                }
            })
            .into(imageHolder)
    }




    /**
     * Loads a profile image cropped to a circle; a null imageUrl is allowed and takes the
     * placeholder branch, since URLUtil.isValidUrl returns false for null.
     */
    fun loadingCircularImageForProfile(
        fragmentActivity: FragmentActivity,
        imageUrl: Any?,
        token: String,
        imageHolder: ImageView?,
        view: View?
    ) {



        val glideUrl = if (!URLUtil.isValidUrl(imageUrl as String?))
            ImagePlaceHolders.CIRCULAR_IMAGE.getImage().toString()
        else
            ImageUtils.getGlideUrl(imageUrl,token)



        // Any exception raised while building or starting the request is caught and dropped, so
        // imageHolder keeps whatever it showed before.
        try {
            Glide.with(fragmentActivity!!)
                .asBitmap()
                .load(glideUrl)
                .apply(RequestOptions.circleCropTransform()) // crops the image to a circle
                .timeout(5000)  //timeout 5 seconds
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(ImagePlaceHolders.CIRCULAR_IMAGE.getImage())
                .error(ErrorImagePlaceHolders.CIRCULAR_IMAGE.getImage())
                .into(object : CustomTarget<Bitmap?>() {
                    // Hides the view, then repaints the circular error drawable through
                    // loadingPlaceHolder, which loads it without the circle crop and hides the
                    // view once more when done.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        if (view != null && fragmentActivity != null) {
                            view.visibility = View.GONE
                        }
                        if (imageHolder != null) {
                            loadingPlaceHolder(
                                fragmentActivity,
                                ErrorImagePlaceHolders.CIRCULAR_IMAGE.getImage(), imageHolder,
                                view
                            )
                        }
                    }

                    // The bitmap arrives already cropped by circleCropTransform, so it is set on
                    // the holder as it is.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        if (view != null && fragmentActivity != null) {
                            view.visibility = View.GONE
                        }
                        if (imageHolder != null) {
                            imageHolder.setImageBitmap(resource)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        } catch (ex: Exception) {
        }
    }

}
