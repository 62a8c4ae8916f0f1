package com.zalmevex.agile.learning.view.comman

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.util.Const
import com.zalmevex.agile.learning.view.moduelDetail.ModuleDetailActivity
import com.zalmevex.agile.learning.widget.CustomTextView
import java.util.ArrayList

/**
 * Pages of the home carousel, one per prime module: its thumbnail and name; a tap opens the
 * module's detail screen.
 */
class MainPagerAdapter(private val moduleList: ArrayList<ModuleData>, private val token: String) : PagerAdapter() {

    override fun getCount(): Int = moduleList.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val data = moduleList[position]
        val view = LayoutInflater.from(container.context).inflate(R.layout.lnd_latest_view_row, container, false)
        view.findViewById<CustomTextView>(R.id.title)?.text = data.moduleName
        val image = view.findViewById<ImageView>(R.id.imageView)
        image.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT // Glide loads at the page's size, not the row's 120dp
        Const.loadImage(container.context, data.thumbnail, token, image)
        view.setOnClickListener {
            val intent = Intent(container.context, ModuleDetailActivity::class.java)
            intent.putExtra("data", data)
            container.context.startActivity(intent)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}

/**
 * Runs action with the position of each page the pager settles on.
 */
fun ViewPager.onPageSelected(action: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            action(position)
        }
    })
}
