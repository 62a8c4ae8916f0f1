// Stand-in for the view properties that the kotlin-android-extensions plugin generated for
// layout lnd_web_view (the plugin does not exist for this Kotlin): each looks its view up by id in the
// fragment's view. Only the properties the learning screens use.
package kotlinx.android.synthetic.main.lnd_web_view

import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.github.barteksc.pdfviewer.PDFView
import com.zalmevex.agile.learning.R

val Fragment.webView: WebView get() = requireView().findViewById(R.id.webView)
val Fragment.imageView: ImageView get() = requireView().findViewById(R.id.imageView)
val Fragment.pdfView: PDFView get() = requireView().findViewById(R.id.pdfView)
val Fragment.include: ProgressBar get() = requireView().findViewById(R.id.include)
val Fragment.loadingView: ProgressBar get() = requireView().findViewById(R.id.loadingView)
