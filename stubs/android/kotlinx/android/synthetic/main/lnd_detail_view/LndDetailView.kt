// Stand-in for the view properties that the kotlin-android-extensions plugin generated for
// layout lnd_detail_view (the plugin does not exist for this Kotlin): each looks its view up by id in the
// fragment's view. Only the properties the learning screens use.
package kotlinx.android.synthetic.main.lnd_detail_view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.widget.CustomTextView

val Fragment.loadingView: ProgressBar get() = requireView().findViewById(R.id.loadingView)
val Fragment.topView: View get() = requireView().findViewById(R.id.topView)
val Fragment.imageView: ImageView get() = requireView().findViewById(R.id.imageView)
val Fragment.playIcon: ImageView get() = requireView().findViewById(R.id.playIcon)
val Fragment.titleModule: CustomTextView get() = requireView().findViewById(R.id.titleModule)
val Fragment.status: CustomTextView get() = requireView().findViewById(R.id.status)
val Fragment.statusIcon: ImageView get() = requireView().findViewById(R.id.statusIcon)
val Fragment.detail_text: CustomTextView get() = requireView().findViewById(R.id.detail_text)
val Fragment.activityCount: CustomTextView get() = requireView().findViewById(R.id.activityCount)
val Fragment.itemList: RecyclerView get() = requireView().findViewById(R.id.itemList)
