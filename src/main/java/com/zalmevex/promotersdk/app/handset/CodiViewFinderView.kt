package com.zalmevex.promotersdk.app.handset

import android.content.Context
import androidx.core.content.ContextCompat
import com.zalmevex.promotersdk.app.R
import me.dm7.barcodescanner.core.ViewFinderView

/**
 * The handset QR scanner's viewfinder: the library's frame, laser and mask drawn in the app's
 * colours (red laser, white border); the activity sets the mask colour and the border shape.
 */
class CodiViewFinderView(context: Context?) : ViewFinderView(context) {
    init {
        if (context != null) {
            setLaserColor(ContextCompat.getColor(context, R.color.promoter_airtel_red_color))
            setBorderColor(ContextCompat.getColor(context, R.color.promoter_white))
        }
    }
}
