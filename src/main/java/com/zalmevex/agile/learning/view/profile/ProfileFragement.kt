/*
 * Shows the signed-in user's profile and lets the user set the date of birth and gender once. The
 * profile is read from a JSON string cached in shared preferences, or fetched through the view
 * model when that cache is empty. The fetch observer stores the response as JSON and redraws from
 * the cache. A submit builds a ProfileData from the views, and the edit observer caches it, hides
 * submit and locks both fields. The view model comes from a lazy companion chain that needs a
 * context set before first use.
 */
package com.zalmevex.agile.learning.view.profile

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.Spinner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.enums.StatusType
import com.zalmevex.agile.learning.models.common.BaseResponse
import com.zalmevex.agile.learning.models.profile.ProfileData
import com.zalmevex.agile.learning.util.ValidationUtil
import com.zalmevex.agile.learning.util.hideProgressBar
import com.zalmevex.agile.learning.util.showProgressBar
import com.zalmevex.agile.learning.util.toJson
import com.zalmevex.agile.learning.view.comman.BaseFragment
import com.google.gson.Gson
import kotlinx.android.synthetic.main.lnd_my_profile.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ProfileFragement : BaseFragment(), View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Necessary object for fragment.
     */
    lateinit var profileViewModel: ProfileViewModel
    /**
     * Assigned only in submitProfileData; the edit success branch reads it to refresh the cache,
     * so that branch depends on a submit having happened first.
     */
    lateinit var param : ProfileData
    /**
     * Index into items; 0 is the prompt entry, which submitProfileData rejects.
     */
    var selectedPos: Int = 0
    /**
     * The order matters: setGenderValue maps Male to 1 and Female to 2.
     */
    val items = arrayOf("Select Gender", "Male", "Female")
    /**
     * Holds the last picked birth date and is where the picker opens; until a pick it holds the
     * current time.
     */
    val calendar = Calendar.getInstance()
    /**
     * Set only by the spinner listener to the text of the chosen entry, and sent as the gender on
     * submit.
     */
    var gender = ""
    var currentTime = ""

    /**
     * Each lazy value is built once per process on first access, in the chain service, then
     * repository, then factory. Reading viewModelFactory before instance is set makes instance!!
     * throw, and later setActivity calls do not rebuild the chain.
     */
    companion object Injection {
        @SuppressLint("StaticFieldLeak")
        var instance: Context? = null

        val service by lazy { NetworkModule(instance!!) }
        val repository by lazy { ProfileRepository(service) }
        val viewModelFactory by lazy { ProfileFactory(repository) }

        /**
         * Set master activity via this method before trying to access viewModelFactory instance.
         */
        fun setActivity(context: Context) = apply {
            // Keeps the application context, so the static field does not hold an activity.
            this.instance = context.applicationContext
        }
    }

    override fun getFragLayoutId(): Int =
        R.layout.lnd_my_profile

    /**
     * Initialize view with attached method
     *
     * @param view  as view to apply
     */
    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // apply returns the companion after storing the context, so viewModelFactory is first read
        // with instance already set.
        profileViewModel = ViewModelProviders.of(this, setActivity(activity!!).viewModelFactory)
            .get(ProfileViewModel::class.java)

        changePassword.setOnClickListener(this)
        submit.setOnClickListener(this)
        dob.setOnClickListener(this)
        if (sharedPrefs.isOLMUserLogIn()) {
            changePassword.visibility = View.GONE
            olm_header.hint ="OLM ID"
        }
       // A cached profile is shown directly; otherwise a fetch starts and the observer draws it
       // when the response arrives.
       if (sharedPrefs.profileData.isNullOrEmpty())
           getProfileData()
       else
        setProfileData()

        // setProfileData posts the spinner selection 500 ms later, so the adapter set here is in
        // place by then.
        setSpinner()

        // Once the profile has been edited, it cannot be submitted again.
        if (sharedPrefs.isProfileEdited())
            submit.visibility = View.GONE

        addObserver()
        addObserverEditProfile()
    }

    private fun addObserver() {
        profileViewModel.profileData.observe(viewLifecycleOwner, Observer { response ->
            loadingView.hideProgressBar()
            when (response.status) {
                StatusType.SUCCESS -> {
                    // toJson is skipped for a null payload; the cache then keeps its previous
                    // value, and setProfileData redraws from that.
                    val employee = (response.data as ProfileData?)?.toJson()
                    if (employee != null) {
                        sharedPrefs.profileData = employee
                    }
                    setProfileData()
                }
                StatusType.ERROR -> errorHandler(response.message, response.code)
                else -> {
                }
            }
        })
    }

    private fun addObserverEditProfile() {
        // If changePassword is null, no edit result is observed.
        profileViewModel.changePassword?.observe(viewLifecycleOwner, Observer { response ->
            loadingView.hideProgressBar()
            when (response.status) {
                StatusType.SUCCESS -> {
                    (response.data as BaseResponse<*>?)?.result?.message?.let { showSnackBar(it) }
                    // Marks the profile edited, caches the submitted values and locks the inputs,
                    // matching what initialize and setProfileData do on the next visit.
                    sharedPrefs.setProfileEdited(true)
                    sharedPrefs.profileData = param.toJson()
                    submit.visibility = View.GONE
                    disableDob()
                    disableSpinner()
                }
                StatusType.ERROR -> errorHandler(response.message, response.code)
                else -> {
                }
            }
        })
    }

    private fun getProfileData() {
        // The progress bar stays up until the addObserver callback hides it.
        loadingView.showProgressBar()
        profileViewModel.getProfileData()
        addObserver()
    }

    /**
     * Handle click events
     * @param view as view
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.dob -> showDatePickerView()
            // Assumes the host activity is a ProfileActivity; any other host makes the cast throw.
            R.id.changePassword -> (activity as ProfileActivity).navigateChangePasswordView()
            R.id.submit -> submitProfileData()
        }
    }

    /**
     * Disable dob after edit first time
     */
    private fun disableDob() {
        dob.isClickable = false
        dob.setCompoundDrawables(null, null, null, null)
    }

    /**
     * Disable Spinner after edit first time
     */
    private fun disableSpinner() {
        // A CLEAR filter with colour 0 makes the spinner background draw transparent.
        spinner.background.setColorFilter(
            0, PorterDuff.Mode.CLEAR)
        spinner.isEnabled = false
    }

    /**
     * Set Profile Data into necessary view
     */
    private fun setProfileData() {
        try {
            // A JSON null makes !! throw, which the catch below absorbs.
            val data = sharedPrefs.profileData?.let { Gson().fromJson(it, ProfileData::class.java)!! }
            name.setText(data?.name)
            user_id.setText(data?.userId)
            mobile_number.setText(data?.mobileNumber)
            dob.text = data?.dob
            // A null gender selects the prompt entry.
            setGenderValue(data?.gender ?: "")
            // A date of birth or gender already on record is locked right away.
            if (data?.dob?.isNotEmpty() == true)
                disableDob()
            if (data?.gender?.isNotEmpty() == true)
                disableSpinner()
        } catch (e: Exception) {
            // Unreadable stored profile data leaves the views as they are
        }
    }

    /**
     * Set gender value
     */
    private fun setGenderValue(gender: String) {
        when {
            // The match ignores case, so "male" selects position 1.
            gender.equals("Male", ignoreCase = true) -> setSelection(1)
            gender.equals("Female", ignoreCase = true) -> setSelection(2)
            else -> setSelection(0)
        }
    }

    /**
     * Set selection in gender spinner
     */
    private fun setSelection(pos: Int) {
        selectedPos = pos
        // The selection is applied 500 ms later on the thread that made the Handler. If the
        // fragment's view is gone by then, view? skips it. selectedPos changes at once.
        Handler().postDelayed({ view?.findViewById<Spinner>(R.id.spinner)?.setSelection(pos) }, 500)
    }

    /**
     * set spinner for gender
     */
    private fun setSpinner() {
        val adapter = ArrayAdapter(getBaseActivity(), R.layout.lnd_spinner_item, items)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Also runs for programmatic selections, including the posted one from
                // setSelection, so gender follows the restored value.
                selectedPos = position
                gender = parent.getItemAtPosition(position) as String
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    /**
     * Show DatePicker
     */
    private fun showDatePickerView() {
        val datePickerDialog = DatePickerDialog(getBaseActivity(),
            R.style.Lnd_DialogTheme1, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        // The latest date allowed is one second before now, so future dates cannot be chosen.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis() - 1000
        datePickerDialog.show()

    }

    /**
     * On DatePicker Date Set
     */
    @SuppressLint("DefaultLocale")
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        calendar[Calendar.DAY_OF_MONTH] = day
        // The picker's month is zero-based, as Calendar.MONTH expects, so it is stored unchanged.
        calendar[Calendar.MONTH] = month
        calendar[Calendar.YEAR] = year
        val d = Date()
        d.time = calendar.timeInMillis
        updateDateInView()
    }

    /**
     * Handle selected date value
     */
    private fun updateDateInView() {
        // For example, year 1990, month 4 and day 7 format as 07/05/1990, because month 4 is May.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        currentTime = sdf.format(calendar.time)
        dob.text = currentTime
    }

    /**
     * Submit edited profile data
     */
    private fun submitProfileData() {
        // Submits only when a real gender entry is selected and the date-of-birth view is not
        // empty per ValidationUtil; otherwise a validation message is shown.
        if (selectedPos != 0 && !ValidationUtil.isNullOrEmpty(dob)) {
            loadingView.showProgressBar()
            param = ProfileData(
                ValidationUtil.getStringText(name),
                null,
                ValidationUtil.getStringText(user_id),
                ValidationUtil.getStringText(mobile_number),
                gender,
                dob.text.toString())
            // The cache gets the edited profile once the success observer sees the server accept it.
            profileViewModel.editProfile(param)

        }else showSnackBar(getString(R.string.lnd_valid_data))
    }

}
