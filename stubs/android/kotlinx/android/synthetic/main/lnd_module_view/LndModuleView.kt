// Stand-in for the view properties that the kotlin-android-extensions plugin generated for
// layout lnd_module_view (the plugin does not exist for this Kotlin): each looks its view up by id in the
// fragment's view. Only the properties the learning screens use.
package kotlinx.android.synthetic.main.lnd_module_view

import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.widget.CustomTextView

val Fragment.filter_view: LinearLayout get() = requireView().findViewById(R.id.filter_view)
val Fragment.sortClick: CustomTextView get() = requireView().findViewById(R.id.sortClick)
val Fragment.filterClick: CustomTextView get() = requireView().findViewById(R.id.filterClick)
val Fragment.loadingView: ProgressBar get() = requireView().findViewById(R.id.loadingView)
val Fragment.loadMoreView: ProgressBar get() = requireView().findViewById(R.id.loadMoreView)
val Fragment.list: RecyclerView get() = requireView().findViewById(R.id.list)
