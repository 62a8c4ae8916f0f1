/*
 * Binds handset products to RecyclerView rows, each showing an image, name with model, colour, two
 * prices and a discount label. A null list gives zero rows. The image loads through Glide only
 * when its URL is valid and CommonUtility reports a network, and the background colour resource is
 * shown otherwise. Tapping a row passes that product to the hosting HandSetActivity.
 */
package com.zalmevex.promotersdk.app.handset

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.commonutils.CommonUtility
import com.zalmevex.promotersdk.customviews.CustomTextView
import com.zalmevex.promotersdk.v2.displaymodel.HandSetDetailModel
import com.bumptech.glide.Glide

class HandsetAdapter(private val handsetList: List<HandSetDetailModel>?, private val context: Context) : RecyclerView.Adapter<HandsetAdapter.CertificateViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CertificateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.promoter_handset_item, parent, false)
        return CertificateViewHolder(view)
    }

    override fun getItemCount(): Int {
        return handsetList?.size?:0
    }

    override fun onBindViewHolder(holder: CertificateViewHolder, position: Int) {
        val productImage = handsetList?.get(position)?.productImageurl
        // The else branch also resets recycled holders, so a row never keeps an image from the
        // product it showed before.
        if (URLUtil.isValidUrl(productImage) && CommonUtility.isNetworkAvailable(context)) {
            Glide.with(context).load(productImage).fitCenter().placeholder(R.color.promoter_new_app_bg)
                    .error(R.color.promoter_new_app_bg).into(holder.thumbnail)
        } else {
            holder.thumbnail.setImageResource(R.color.promoter_new_app_bg)
        }
        val productName = handsetList?.get(position)?.productName
        val productModel = handsetList?.get(position)?.productModel
        // String templates render null fields as the text "null", for example "null X1" when only
        // the name is missing.
        holder.phoneName.text = "$productName $productModel"
        val productColor = handsetList?.get(position)?.productColor
        holder.color.text= "($productColor)"
        val productActualPrice = handsetList?.get(position)?.productActualPrice
        holder.price.text = "₹$productActualPrice"
        val productOfferPrice = handsetList?.get(position)?.productOfferPrice
        holder.discountPrice.text = "₹$productOfferPrice"
        // The offer price is the one shown struck through, and this call replaces any other paint
        // flags on that view.
        holder.discountPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        holder.offer.text = handsetList?.get(position)?.discount
        holder.itemView.setOnClickListener {
            // The context given to the adapter must be a HandSetActivity, or this cast fails on
            // tap.
            val activity: HandSetActivity = context as HandSetActivity
            // The position is fixed at bind time, and the non-null assertion throws if the list is
            // null.
            activity.callProductDetailPage(handsetList?.get(position)!!)
        }
    }

    /**
     * Looks up each child view once, when the holder is created, so binding only sets values and
     * skips repeated findViewById calls.
     */
    inner class CertificateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var thumbnail: ImageView
        var phoneName: CustomTextView
        var color: CustomTextView
        var price: TextView
        var discountPrice: TextView
        var offer: TextView

        init {
            thumbnail = itemView.findViewById<View>(R.id.thumbnail) as ImageView
            phoneName = itemView.findViewById<View>(R.id.phoneName) as CustomTextView
            color = itemView.findViewById<View>(R.id.color) as CustomTextView
            price = itemView.findViewById<View>(R.id.price) as TextView
            discountPrice = itemView.findViewById<View>(R.id.discountPrice) as TextView
            offer = itemView.findViewById<View>(R.id.offer) as TextView
        }
    }
}
