/*
 * Declares Retrofit calls that each take a full URL per request and return the unparsed response
 * body, so callers parse the result themselves.
 */
package com.zalmevex.ihelp.delegates;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RetroService {
    int LOCATION_TOKEN = 10001;
    int LOCATION_DATA = 10002;
    int SUBMIT_FTR = 10003;

    @GET
    public Call<ResponseBody> getApiCall(@Url String url);

    /**
     * The map becomes the request body through the converter the Retrofit instance was built with.
     */
    @POST
    public Call<ResponseBody> postApiCall(@Url String url, @Body HashMap<String, Object> request);

    @PUT
    public Call<ResponseBody> putApiCall(@Url String url, @Body HashMap<String, Object> request);

    /**
     * Headers and query parameters come from the two maps, and each value is turned into a string.
     */
    @GET
    public Call<ResponseBody> getApiCallQuery(@Url String url, @HeaderMap HashMap<String, Object> header, @QueryMap HashMap<String, Object> request);

    @FormUrlEncoded
    @POST
    public Call<ResponseBody> postApiCallFormUrlEncoded(@Url String url, @FieldMap HashMap<String, Object> request);

}
