/*
 * Maps each loading case to the resource id Glide shows while a request runs; every constant
 * returns the same id as its namesake in ErrorImagePlaceHolders.
 */
package com.zalmevex.promotersdk.imageloadinglib

import com.zalmevex.promotersdk.app.R

enum class ImagePlaceHolders {
    PROFILE_APPROVAL {
        override fun getImage(): Int {
            return R.drawable.promoter_profile_img
        }
    }, CIRCULAR_IMAGE {
        override fun getImage(): Int {
            return R.drawable.promoter_profile_img
        }
    }, BANNER_IMAGE {
        override fun getImage(): Int {
            return R.color.promoter_imagePlaceholder
        }
    }, BACKGROUND_PH_COLOR {
        override fun getImage(): Int {
            return R.color.promoter_new_app_bg
        }
    };

    abstract fun getImage(): Int

}
