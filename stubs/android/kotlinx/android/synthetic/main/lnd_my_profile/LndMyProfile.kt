// Stand-in for the view properties that the kotlin-android-extensions plugin generated for
// layout lnd_my_profile (the plugin does not exist for this Kotlin): each looks its view up by id in the
// fragment's view. Only the properties the learning screens use.
package kotlinx.android.synthetic.main.lnd_my_profile

import android.widget.ProgressBar
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.widget.CustomTextView

val Fragment.loadingView: ProgressBar get() = requireView().findViewById(R.id.loadingView)
val Fragment.olm_header: TextInputLayout get() = requireView().findViewById(R.id.olm_header)
val Fragment.user_id: TextInputEditText get() = requireView().findViewById(R.id.user_id)
val Fragment.name: TextInputEditText get() = requireView().findViewById(R.id.name)
val Fragment.mobile_number: TextInputEditText get() = requireView().findViewById(R.id.mobile_number)
val Fragment.dob: CustomTextView get() = requireView().findViewById(R.id.dob)
val Fragment.spinner: Spinner get() = requireView().findViewById(R.id.spinner)
val Fragment.changePassword: CustomTextView get() = requireView().findViewById(R.id.changePassword)
val Fragment.submit: CustomTextView get() = requireView().findViewById(R.id.submit)
