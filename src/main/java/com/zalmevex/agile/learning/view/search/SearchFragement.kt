/*
 * Lets the user search modules from a toolbar SearchView and lists the matches in a RecyclerView.
 * A submitted query flows through onQueryTextSubmit and getModuleData, which checks connectivity,
 * shows the progress bar and passes an offset/limit/searchString map to
 * SearchViewModel.getSearchData. The LiveData observer in addObserver then refills the shared
 * searchData list and rebuilds the adapter on success. The query text is kept in the
 * activity-scoped view model so the SearchView can be refilled when the menu is rebuilt. The
 * companion object builds its network, repository and factory objects lazily from an application
 * context, so setActivity has to run before the factory is first read.
 */
package com.zalmevex.agile.learning.view.search

import android.app.SearchManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.agile.learning.R
import com.zalmevex.agile.learning.data.network.NetworkInterceptor
import com.zalmevex.agile.learning.di.modules.NetworkModule
import com.zalmevex.agile.learning.enums.StatusType
import com.zalmevex.agile.learning.models.dashboard.ModuleData
import com.zalmevex.agile.learning.util.ApiConstants
import com.zalmevex.agile.learning.util.hideKeyboard
import com.zalmevex.agile.learning.util.hideProgressBar
import com.zalmevex.agile.learning.util.hideRecycleView
import com.zalmevex.agile.learning.util.showProgressBar
import com.zalmevex.agile.learning.util.showRecycleView
import com.zalmevex.agile.learning.view.comman.BaseFragment
import com.zalmevex.agile.learning.view.coures.ViewAllModuleAdapter
import com.zalmevex.agile.learning.view.dashboard.MainActivity

class SearchFragement : BaseFragment(), View.OnFocusChangeListener,
    SearchView.OnQueryTextListener, View.OnClickListener {
    lateinit var searchViewModel: SearchViewModel
    private lateinit var token: String
    /**
     * Stays null until the first SUCCESS emission, which is why onQueryTextChange and onResume use
     * safe calls on it.
     */
    private var searchAdapter: ViewAllModuleAdapter? = null
    /**
     * The adapter is handed this list itself, so clearing or editing it in place and then calling
     * notifyDataSetChanged updates what is shown.
     */
    var searchData = ArrayList<com.zalmevex.agile.learning.models.dashboard.ModuleData>()

    // Accepts only letters and digits
    var filter: InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        for (i in start until end) {
            if (!Character.isLetterOrDigit(source[i])) {
                return@InputFilter ""
            }
        }

        // If it reaches here, it means we've passed the
        // test. Return null, which means don't change
        // the text.
        null
    }

    override fun getFragLayoutId(): Int {
        return R.layout.lnd_search
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // The SUCCESS branch reads token, so a stored app token is needed before results arrive.
        sharedPrefs.appToken?.let {
            token = it
        }
        activity?.let {
            // Scoping the view model to the activity lets the query and results outlive this
            // fragment's view.
            searchViewModel = ViewModelProviders.of(
                it, Injection.setActivity(activity!!).viewModelFactory
            )
                .get(SearchViewModel::class.java)
            // Without this call onCreateOptionsMenu is not invoked and the search field never
            // appears.
            setHasOptionsMenu(true)
            addObserver()
        }
    }

    private fun addObserver() {
        searchViewModel.searchData
            .observe(viewLifecycleOwner, Observer { resource ->
                hideProgressBar(requireView().findViewById(R.id.loadingView))
                // Every emission empties the shared list first, so LOADING, FORCE_UPDATE and LOGOUT also
                // leave it empty.
                searchData.clear()
                when (resource.status) {

                    StatusType.SUCCESS -> {
                        val query: String? = (searchViewModel.query)
                        requireView().findViewById<RecyclerView>(R.id.searchlist).apply {
                            showRecycleView(
                                this,
                                requireView().findViewById(R.id.no_data)
                            )
                        }
                        requireView().findViewById<RecyclerView>(R.id.searchlist).apply {
                            hideProgressBar(requireView().findViewById(R.id.loadingView))
                            // Each success builds a new adapter over the same list and a new
                            // layout manager.
                            resource.data?.let { searchData.addAll(it) }
                            layoutManager = LinearLayoutManager(
                                activity,
                                LinearLayoutManager.VERTICAL, false
                            )
                            searchAdapter =
                                ViewAllModuleAdapter(searchData, token)
                            adapter = searchAdapter
                        }
                    }

                    StatusType.FORCE_UPDATE, StatusType.LOGOUT -> {
                    }

                    StatusType.LOADING -> {
                    }

                    StatusType.ERROR -> {
                        requireView().findViewById<RecyclerView>(R.id.searchlist).apply {
                            hideRecycleView(
                                this,
                                requireView().findViewById<TextView>(R.id.no_data)
                            )
                        }
                        // Only the FORCE_UPDATE code forwards the server message; any other code
                        // passes an empty string to errorHandler.
                        val str: String? = when (resource.code) {
                            ApiConstants.FORCE_UPDATE -> resource.message
                            else -> ""
                        }
                        errorHandler(
                            str,
                            resource.code
                        )
                    }
                }
            })
    }

    override fun onClick(p0: View?) {
        requireView().findViewById<RecyclerView>(R.id.searchlist).apply {
            showRecycleView(this, requireView().findViewById(R.id.no_data))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        getBaseActivity().menuInflater.inflate(R.menu.lnd_search_view, menu)

        val item = menu.findItem(R.id.action_search)

        val searchManager = getBaseActivity()
            .getSystemService(Context.SEARCH_SERVICE) as SearchManager

        val searchView = item?.actionView as SearchView
        searchView.queryHint = getString(R.string.lnd_search_text)
        changeSearchViewTextColor(searchView)
        var closeButton = searchView.findViewById(R.id.search_close_btn) as ImageView
        var searchIcon = searchView.findViewById(R.id.search_mag_icon) as ImageView
        searchIcon.setImageResource(R.drawable.lnd_search_icon)
        searchIcon.setPadding(8, 8, 8, 8)
        // Lets the expanded field stretch across the whole toolbar instead of the default width.
        searchView.maxWidth = Integer.MAX_VALUE
        searchView.setPadding(-32, 0, -8, 0)


        searchView.isIconified = true

        // Turning off iconified-by-default keeps the text field open instead of collapsing to an
        // icon.
        searchView.setIconifiedByDefault(false)
        closeButton.setImageResource(R.drawable.lnd_add_icon)
        // The close button shows the given drawable turned by 45 degrees.
        closeButton.rotation = 45f


        searchView.setSearchableInfo(
            searchManager
                .getSearchableInfo(getBaseActivity().componentName)
        )
        // The listener is set before setQuery below, so restoring the saved query also runs
        // onQueryTextChange, and an empty saved query clears the list.
        searchView.setOnQueryTextListener(this)
        super.onCreateOptionsMenu(menu, inflater)
        // Passing false restores the text without submitting, so no new request is made.
        searchView.setQuery(searchViewModel.query, false);
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        (activity as MainActivity).hideShowToolBar(false)
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        searchViewModel.query = newText
        // A null newText makes this false, so only an actually empty string clears the results.
        if (newText.equals("")) {
            searchData.clear()
            searchAdapter?.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.searchlist).apply {
                showRecycleView(this, requireView().findViewById(R.id.no_data))
            }
        }
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        hideKeyboard()
        if (query != null) {
            // For example "ab" only shows the message, while "abc" requests the first page with
            // offset 0 and limit 10; a null query does nothing.
            if (query.length >= 3) {
                getModuleData(0, 10, query)
            } else {
                showSnackBar("Please enter atleast 3 characters")
            }

        }
        return true
    }

    override fun onResume() {
        super.onResume()
        try {
            // When the flag is set, every cached module whose moduleId matches the stored one gets
            // the stored progress status; any exception here is ignored.
            if (sharedPrefs.isStatusUpdated()) {
                searchData.forEach { it ->
                    if ((it.moduleId == sharedPrefs.moduleId)) {
                        it.progressStatus = sharedPrefs.updatedStatusValue
                    }
                }
                searchAdapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Each lazy value is built once, on first access, and then shared by every instance of this
     * fragment.
     */
    companion object Injection {
        var instance: Context? = null
        val service: NetworkModule by lazy {
            // Reading service before setActivity has stored a context throws here, because
            // instance is still null.
            NetworkModule(instance!!)
        }

        val repository: SearchRepository by lazy {
            SearchRepository(service)
        }

        val viewModelFactory: SearchFactory by lazy {
            SearchFactory(repository)
        }

        fun setActivity(context: Context): Injection {
            // Keeping the application context rather than the activity avoids holding the activity
            // in this static object.
            instance = context.applicationContext
            return this
        }
    }


    /**
     * Walks the view tree depth first, so every TextView nested anywhere inside the SearchView
     * gets white text and gray hint.
     */
    private fun changeSearchViewTextColor(view: View?) {
        if (view != null) {
            if (view is TextView) {
                view.setTextColor(Color.WHITE)
                view.setHintTextColor(Color.GRAY)
                return
            } else if (view is ViewGroup) {
                val viewGroup = view as ViewGroup?
                val childCount = viewGroup!!.childCount
                for (i in 0 until childCount) {
                    changeSearchViewTextColor(viewGroup.getChildAt(i))
                }
            }
        }
    }

    override fun onFocusChange(p0: View?, p1: Boolean) {
    }


    private fun getModuleData(offSet: Int, limit: Int, tag: String) {

        activity?.let {
            // When offline only the message is shown; the progress bar stays hidden and no request
            // is sent.
            if (NetworkInterceptor(
                    it.applicationContext
                ).isConnectionOn()
            ) {
                // The observer hides this again on whatever status comes next.
                showProgressBar(requireView().findViewById(R.id.loadingView))
                val searchQueryItem: HashMap<String, String> = HashMap()
                searchQueryItem["offset"] = offSet.toString()
                searchQueryItem["limit"] = limit.toString()
                searchQueryItem["searchString"] = tag
                searchViewModel.getSearchData(searchQueryItem)

            } else {
                showSnackBar(getString(R.string.lnd_no_internet_message))
            }
        }
    }
}
