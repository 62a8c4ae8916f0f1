/*
 * Two Retrofit calls share the query map built by queryOf. autoComplete runs on each non-blank
 * text change in suggestion mode; searchForPlace runs from the search icon or from a tapped
 * suggestion's description. Both fill the same PlacesSearchAdapter through PlacesItemVO, with one
 * side set per row, and a row tap comes back through onPlaceClick. In suggestion mode a search
 * never lists its results and returns the first match at once.
 */
package com.zalmevex.promotersdk.v2.feature.cp_activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmevex.promotersdk.app.R
import com.zalmevex.promotersdk.app.databinding.PromoterActivityPlacesSearchBinding
import com.zalmevex.promotersdk.v2.api.api.PlacesSearchAPI
import com.zalmevex.promotersdk.v2.model.cp_activities.PlaceRecommendationItemVO
import com.zalmevex.promotersdk.v2.model.cp_activities.PlaceRecommendationResponseVO
import com.zalmevex.promotersdk.v2.model.cp_activities.PlacesItemVO
import com.zalmevex.promotersdk.v2.model.cp_activities.PlacesSearchItemVO
import com.zalmevex.promotersdk.v2.model.cp_activities.PlacesSearchResponseVO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Finds a place for the location assignment screen. With "isAutoCompleteRequest" the typed text
 * lists suggestions and a tapped suggestion is looked up; otherwise the search icon looks the
 * text up and lists the places found. The chosen place goes back as RESULT_OK under "result".
 */
class PlacesSearchActivity : AppCompatActivity(), OnPlaceClick {

    private lateinit var binding: PromoterActivityPlacesSearchBinding
    /**
     * isAutoCompleteRequest and onPlaceClick are set on the adapter in onCreate, before any rows
     * are shown.
     */
    private val adapter = PlacesSearchAdapter()
    private var isAutoCompleteRequest = false
    private lateinit var placesApi: PlacesSearchAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PromoterActivityPlacesSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A client is built for each activity against BASE_URL, with Gson parsing the JSON replies
        // into the response classes.
        placesApi = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PlacesSearchAPI::class.java)
        isAutoCompleteRequest = intent.getBooleanExtra("isAutoCompleteRequest", false)
        adapter.isAutoCompleteRequest = isAutoCompleteRequest
        adapter.onPlaceClick = this
        binding.rvSearchResults.layoutManager = LinearLayoutManager(this)
        binding.rvSearchResults.adapter = adapter
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.ivSearch.setOnClickListener { searchForPlace(binding.etSearch.text.toString()) }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Blank text sends nothing, so clearing the box leaves the last suggestions on
                // screen.
                if (isAutoCompleteRequest && !s.isNullOrBlank()) autoComplete(s.toString())
            }
        })
    }

    /**
     * Every request carries the typed text and the maps key read from resources.
     */
    private fun queryOf(input: String): HashMap<String, String> =
        hashMapOf("input" to input, "key" to getString(R.string.promoter_maps_api_key))

    private fun autoComplete(input: String) {
        placesApi.autoCompletePlace(queryOf(input)).enqueue(object : Callback<PlaceRecommendationResponseVO> {
            override fun onResponse(call: Call<PlaceRecommendationResponseVO>, response: Response<PlaceRecommendationResponseVO>) {
                // A reply for older text may arrive after a newer one; only the current text counts.
                if (input != binding.etSearch.text.toString()) return
                // A reply without a body or predictions sets the list to null.
                adapter.list = response.body()?.predictions?.map { PlacesItemVO(null, it) }
            }

            // Errors only toast their message; the list stays as it was.
            override fun onFailure(call: Call<PlaceRecommendationResponseVO>, t: Throwable) = showError(t)
        })
    }

    private fun searchForPlace(input: String) {
        if (input.isBlank()) return
        val query = queryOf(input)
        // These two entries make the request a text query that asks only for the address, name and
        // geometry the returned place carries.
        query["inputtype"] = "textquery"
        query["fields"] = "formatted_address,name,geometry"
        placesApi.searchForPlace(query).enqueue(object : Callback<PlacesSearchResponseVO> {
            override fun onResponse(call: Call<PlacesSearchResponseVO>, response: Response<PlacesSearchResponseVO>) {
                val places = response.body()?.placeList
                // An empty reply only toasts. In suggestion mode the screen stays open so another
                // suggestion can be tapped.
                if (places.isNullOrEmpty()) {
                    Toast.makeText(this@PlacesSearchActivity, "No place found", Toast.LENGTH_SHORT).show()
                } else if (isAutoCompleteRequest) {
                    // A suggestion was tapped: its first match is the answer.
                    returnPlace(places[0])
                } else {
                    adapter.list = places.map { PlacesItemVO(it, null) }
                }
            }

            override fun onFailure(call: Call<PlacesSearchResponseVO>, t: Throwable) = showError(t)
        })
    }

    private fun showError(t: Throwable) {
        Toast.makeText(this, t.message, Toast.LENGTH_SHORT).show()
    }

    private fun returnPlace(place: PlacesSearchItemVO) {
        // The whole PlacesSearchItemVO is the extra, so the caller gets every field the search
        // asked for.
        setResult(Activity.RESULT_OK, Intent().putExtra("result", place))
        finish()
    }

    override fun onPlaceClick(recommendation: PlaceRecommendationItemVO?, place: PlacesSearchItemVO?) {
        // A found place returns at once. A suggestion runs a text search of its description, which
        // in suggestion mode returns its first match.
        if (place != null) returnPlace(place)
        else recommendation?.description?.let { searchForPlace(it) }
    }

    companion object {
        const val BASE_URL = "https://maps.googleapis.com/"
    }
}
