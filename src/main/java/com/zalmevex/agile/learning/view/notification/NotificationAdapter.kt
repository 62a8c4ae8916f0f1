/*
 * Binds a list of NotificationModuleData to notification rows. Each row gets a background colour
 * from its read flag, the title and description, a relative time, and an icon loaded by Glide. The
 * icon comes either from a remote URL, fetched with the app token from the fragment's sharedPrefs,
 * or from a drawable chosen by type. Tapping a row first checks connectivity, then packs the
 * item's non-null fields into a Bundle for NavigationRouting.navigateFromMain. If the item was
 * unread, it is marked read: locally, in the MainActivity badge, and through
 * DashboardViewModel.readFromList. When offline, a snackbar is shown through the fragment instead.
 */
package com.zalmevex.agile.learning.view.notification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.data.network.NetworkInterceptor
import com.zalmevex.agile.learning.notification.NavigationRouting
import com.zalmevex.agile.learning.util.Const
import com.zalmevex.agile.learning.util.TimeAgoLib
import com.zalmevex.agile.learning.view.comman.BaseActivity
import com.zalmevex.agile.learning.view.dashboard.DashboardViewModel
import com.zalmevex.agile.learning.view.dashboard.MainActivity
import com.zalmevex.agile.learning.widget.CustomTextView
import com.bumptech.glide.Glide
import java.util.ArrayList

/**
 * dataList must be non-null: getItemCount dereferences it with !!. The context is the hosting
 * MainActivity or NotificationActivity.
 */
class NotificationAdapter(
    private val dataList: ArrayList<NotificationModuleData>?,
    var notificationFragement: NotificationFragement,
    var context: Context
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    /**
     * Looks up each row's views once per inflated row, so later binds of a recycled row reuse
     * them.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title = view.findViewById<CustomTextView>(R.id.title)
        val description =
            view.findViewById<CustomTextView>(R.id.description)
        val icon = view.findViewById<ImageView>(R.id.icon)
        val time = view.findViewById<CustomTextView>(R.id.time)
        val rootview = view.findViewById<RelativeLayout>(R.id.rootview)
    }

    /**
     * Picks a local drawable by substring match, tested in order, and the first match wins. For
     * example, a type containing "MODULE_PENDING" gives pending. A null type arrives as the empty
     * string and falls through to lnd_icon_demo5, like any unmatched type.
     */
    private fun loadImageVieaType(type: String): Int {
        var imageViewType: Int
        if (type.contains("MODULE_CONTENT")) {
            imageViewType = R.drawable.pdf_n
        } else if (type.contains("MODULE_PENDING")) {
            imageViewType = R.drawable.pending

        } else if (type.contains("MODULE_EXPIRING")) {
            imageViewType = R.drawable.expiring
        } else if (type.contains("BROADCAST")) {
            imageViewType = R.drawable.lamp
        } else {
            imageViewType = R.drawable.lnd_icon_demo5
        }
        return imageViewType;
    }

    override fun getItemCount(): Int {
        return dataList!!.size
    }

    // Replace the contents of a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This same item object is captured by the click listener below, which changes its read
        // flag.
        var primeData = dataList?.get(position)

        // Three cases: read true gives lnd_black; read false or read null gives unselectedColor.
        if (primeData?.read != null)
            if (primeData?.read!!) {
                holder.rootview.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.lnd_black
                    )
                );
            } else {
                holder.rootview.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.unselectedColor
                    )
                )
            }
        else {
            holder.rootview.setBackgroundColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.unselectedColor
                )
            )
        }
        holder.title?.text = primeData?.fcmTitle
        holder.description?.text = primeData?.fcmDescription
        // The age is computed from createdDate against the current millis on each bind. The time
        // view is hidden when there is no date, so a recycled row does not keep another item's
        // time.
        if (primeData?.createdDate != null) {
            holder.time?.visibility = View.VISIBLE
            holder.time?.text =
                "" + TimeAgoLib.DateDifference(
                    primeData?.createdDate!!,
                    System.currentTimeMillis()
                )
        } else
            holder.time?.visibility = View.GONE


        // A remote icon is used only for a valid URL. It goes through Const.getGlideUrl with the
        // token, and if the token is null, no load is started for this row.
        if (primeData?.notificationIcon != null && URLUtil.isValidUrl(primeData?.notificationIcon)) {
            val authToken = notificationFragement.sharedPrefs.appToken
            authToken?.let {
                Glide.with(context!!)
                    .load(Const.getGlideUrl(primeData?.notificationIcon, it))
                    .timeout(60000)
                    .placeholder(R.drawable.lnd_icon_demo5)
                    .error(R.drawable.lnd_icon_demo5)
                    .into(holder.icon)
            }

        } else {
            // Without a usable URL, the drawable from loadImageVieaType is loaded, with the same
            // placeholder and error image as the remote path.
            Glide.with(context!!).load(loadImageVieaType(primeData?.type?:"")).timeout(60000).placeholder(R.drawable.lnd_icon_demo5)
                .error(R.drawable.lnd_icon_demo5)
                .into(holder.icon)
        }


        // The listener keeps the position and item from this bind.
        holder.itemView.setOnClickListener {
            // When offline, only the snackbar is shown: no navigation happens and the item is not
            // marked read.
            if (NetworkInterceptor(context!!).isConnectionOn()) {
                val navigationRouting =
                    NavigationRouting(context as BaseActivity)
                // Only non-null fields are put into the Bundle, so the receiver must treat each
                // key as optional.
                val notificationArgs = Bundle()
                if (dataList?.get(position)?.type != null)
                    notificationArgs.putString("type", dataList?.get(position)?.type)
                if (dataList?.get(position)?.moduleName != null)
                    notificationArgs.putString(
                        "moduleName", dataList?.get(position)?.moduleName
                    )
                if (dataList?.get(position)?.description != null)
                    notificationArgs.putString(
                        "description", dataList?.get(position)?.description
                    )
                if (dataList?.get(position)?.progressStatus != null)
                    notificationArgs.putString(
                        "progressStatus", dataList?.get(position)?.progressStatus
                    )
                if (dataList?.get(position)?.thumbnail != null)
                    notificationArgs.putString(
                        "thumbnail", dataList?.get(position)?.thumbnail
                    )
                if (dataList?.get(position)?.activityCount != null)
                    notificationArgs.putString(
                        "activityCount", dataList?.get(position)?.activityCount
                    )

                if (dataList?.get(position)?.fcmTitle != null)
                    notificationArgs.putString(
                        "fcmTitle", dataList?.get(position)?.fcmTitle
                    )
                if (dataList?.get(position)?.fcmDescription != null)
                    notificationArgs.putString(
                        "fcmDescription", dataList?.get(position)?.fcmDescription
                    )
                if (dataList?.get(position)?.moduleId != null)
                    notificationArgs.putInt(
                        "moduleId", dataList?.get(position)?.moduleId?.toInt()!!
                    )
                if (dataList?.get(position) != null)
                    notificationArgs.putBoolean(
                        "lockSequence", dataList?.get(position)?.lockSequence!!
                    )
                // Navigation happens before read marking, so the navigation arguments are built
                // from the item in its unread state.
                navigationRouting.navigateFromMain(notificationArgs)
                // Only items whose read is false and that have an id are marked. Items with read
                // null stay unmarked.
                if (primeData?.read != null && !primeData?.read!!) {
                    if (null != primeData?.id) {
                        // Setting read on the shared list item makes the rebind below, and any
                        // later bind, paint the row lnd_black.
                        primeData?.read = true
                        holder?.rootview?.setBackgroundColor(
                            ContextCompat.getColor(
                                context!!,
                                R.color.lnd_black
                            )
                        )
                        (context as? MainActivity)?.updateBadgeView()
                        // Rebinds the row through onBindViewHolder so its display follows the
                        // changed item.
                        notifyItemChanged(position)
                        // The view model is scoped to the hosting activity and built with
                        // MainActivity.setActivity(context).viewModelFactory2. It is then told to
                        // mark this id as read.
                        ViewModelProviders.of(context as BaseActivity, MainActivity.setActivity(context).viewModelFactory2)[DashboardViewModel::class.java].readFromList(primeData?.id!!)
                    }
                }
            } else {
                notificationFragement.showSnackBar(context.getString(R.string.lnd_no_internet_message))
            }
        }


    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view, which defines the UI of the list item
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.lnd_notification_row, parent, false)

        return ViewHolder(view)
    }
}
