/*
 * Maps each failure case to an Android resource id that Glide shows when a load fails: the two
 * profile cases give a drawable, while banner and background give color resources.
 */
package com.zalmevex.promotersdk.imageloadinglib

import com.zalmevex.promotersdk.app.R

enum class ErrorImagePlaceHolders {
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
