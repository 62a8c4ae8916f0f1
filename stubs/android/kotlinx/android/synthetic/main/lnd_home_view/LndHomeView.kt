// Stand-in for the view properties that the kotlin-android-extensions plugin generated for
// layout lnd_home_view (the plugin does not exist for this Kotlin): each looks its view up by id in the
// fragment's view. Only the properties the learning screens use.
package kotlinx.android.synthetic.main.lnd_home_view

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.afollestad.viewpagerdots.DotsIndicator
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.widget.CustomTextView

val Fragment.refreshView: SwipeRefreshLayout get() = requireView().findViewById(R.id.refreshView)
val Fragment.notification: ImageView get() = requireView().findViewById(R.id.notification)
val Fragment.pager: ViewPager get() = requireView().findViewById(R.id.pager)
val Fragment.dots: DotsIndicator get() = requireView().findViewById(R.id.dots)
val Fragment.retry: CustomTextView get() = requireView().findViewById(R.id.retry)
val Fragment.actionPerformance: CustomTextView get() = requireView().findViewById(R.id.actionPerformance)
val Fragment.view_latest_module: CustomTextView get() = requireView().findViewById(R.id.view_latest_module)
val Fragment.latestList: RecyclerView get() = requireView().findViewById(R.id.latestList)
val Fragment.group1: Group get() = requireView().findViewById(R.id.group1)
val Fragment.view_progress_module: CustomTextView get() = requireView().findViewById(R.id.view_progress_module)
val Fragment.progressList: RecyclerView get() = requireView().findViewById(R.id.progressList)
val Fragment.group2: Group get() = requireView().findViewById(R.id.group2)
val Fragment.courseList: RecyclerView get() = requireView().findViewById(R.id.courseList)
val Fragment.group3: Group get() = requireView().findViewById(R.id.group3)
val Fragment.loadingView1: ProgressBar get() = requireView().findViewById(R.id.loadingView1)
val Fragment.loadMoreView: ProgressBar get() = requireView().findViewById(R.id.loadMoreView)
