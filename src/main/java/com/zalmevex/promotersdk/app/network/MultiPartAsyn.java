/*
 * Uploads one file as a multipart request on a background thread and posts the parsed reply on the
 * shared event bus. doInBackground runs request, which sends the file through MultipartUtility
 * with the user id. The joined reply text then reaches onPostExecute on the main thread, where the
 * request id picks the reply type and the event class.
 */
package com.zalmevex.promotersdk.app.network;

import android.os.AsyncTask;

import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.ResponseView;
import com.zalmevex.promotersdk.ottoevents.CreateProfileEvent;
import com.zalmevex.promotersdk.ottoevents.PromoterAttendanceEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;

public class MultiPartAsyn extends AsyncTask<String, String, String> {

	private String mRequestUrl;
	private String userId;
	private File mFile;
	private int mRequestId;
	private String resp;

	/**
	 * A request id of 0 selects the profile-creation reply; any other value selects the attendance
	 * reply.
	 */
	public MultiPartAsyn(int requestId, String requestUrl, String userId, File file) {

		mRequestUrl = requestUrl;
		this.userId = userId;
		mFile = file;
		mRequestId = requestId;
	}

	@Override
	public final void onPreExecute() {
		
	}

	@Override
	public final String doInBackground(String... args) {

		// Any exception leaves the response null, so onPostExecute always runs and posts null
		// data in place of a parsed JSON body.
		try {
			resp = request(mRequestUrl, mFile);
		} catch (Exception e) {
			resp = null;
		}
		return resp;
	}

	/**
	 * Parses the upload response and posts it on the event bus.
	 * **/
	@Override
	public final void onPostExecute(String response) {
		LoginVO data = null;
		ResponseView viewData = null;
        Gson gson = new Gson();
		// A null response makes Gson return null, so the event is still posted, carrying null
		// data.
		if (mRequestId==0){
			Type type = new TypeToken<ResponseView>() {}.getType();
			viewData = gson.fromJson(response, type);
			BusProvider.getInstance().post(new CreateProfileEvent(viewData));
		}else {
			Type type = new TypeToken<LoginVO>() {}.getType();
			data = gson.fromJson(response, type);
			BusProvider.getInstance().post(new PromoterAttendanceEvent(data));
		}
	}
	
	@Override
	public final void onProgressUpdate(String... values) {
	}

	public String request(String rUrl, File imagePath) {
		MultipartUtility multipart;
        StringBuilder stringBuilder = new StringBuilder();

		try {
			// An IOException here is caught below, so the text built so far, possibly empty, is
			// returned in place of an error.
			multipart = new MultipartUtility(rUrl, "UTF-8", userId);
			multipart.addFilePart("file", imagePath);
            // The reply lines are joined with no separator between them.
            for (String obj: multipart.finish()) {
                stringBuilder.append(obj);
            }
		} catch (IOException ex) {
		}
		return stringBuilder.toString();
	}
}
