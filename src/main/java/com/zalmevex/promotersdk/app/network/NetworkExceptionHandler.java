/*
 * Turns a Volley failure, a JSON reply or a raw reply string into one status holder with a code,
 * an error code and a user-facing message. Each constructor fills the fields its own way.
 * isSuccessful then treats only code 0 as success, and toString prefers the stored exception when
 * one is set.
 */
package com.zalmevex.promotersdk.app.network;

import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkExceptionHandler {

	/**
	 * Field initializers run before every constructor body, so the string constructor's success
	 * path keeps error code "0" and an empty message from them.
	 */
	protected int mCode = 1;
	protected String mErrCode = "0";
	protected String mMessage = "";
	protected Exception mSysErr = null;

	private static final String LOG_TAG = "AM_RESPONSE";

	protected JSONObject mResponse = new JSONObject();

	private static final String DEFAULT_ERROR_MESSAGE = "Your request could not serverd. Please try again later.";
	private static final String NETWORK_ERROR_MESSAGE = "No network connection. Please try again later.";
	private static final String TIMEOUT_ERROR_MESSAGE = "Request timed out. Please try again later.";

	public NetworkExceptionHandler(Exception volleyError) {

		mCode = -1;
		mErrCode = "0";
		mMessage = getErrorMessage(volleyError);
	}

	public int getCode() {
		return mCode;
	}

	public String getErrorCode() {
		return mErrCode;
	}

	/**
	 * The checks run in order: NoConnectionError extends NetworkError in Volley, so it already
	 * matches the first test. Any type not listed, including a null argument, keeps the default
	 * message.
	 */
	public String getErrorMessage(Exception volleyError) {

		String errorMessage = DEFAULT_ERROR_MESSAGE;

		if (volleyError instanceof NetworkError) {
			errorMessage = NETWORK_ERROR_MESSAGE;
		} else if (volleyError instanceof ServerError) {
			errorMessage = DEFAULT_ERROR_MESSAGE;
		} else if (volleyError instanceof AuthFailureError) {
			errorMessage = DEFAULT_ERROR_MESSAGE;
		} else if (volleyError instanceof ParseError) {
			errorMessage = DEFAULT_ERROR_MESSAGE;
		} else if (volleyError instanceof NoConnectionError) {
			errorMessage = NETWORK_ERROR_MESSAGE;
		} else if (volleyError instanceof TimeoutError) {
			errorMessage = TIMEOUT_ERROR_MESSAGE;
		}

		return errorMessage;
	}

	public String getMessageText() {
		return mMessage;
	}

	public Exception getSysErr() {
		return mSysErr;
	}

	public boolean isSuccessful() {
		return (mCode == 0);
	}

	public String toString() {
		if (mSysErr != null) {
			return (mSysErr.getClass().getName() + "\n" + mSysErr.getMessage());
		} else {
			return (String.format("{code:%d,\nerrCode:%s,\nmessage:%s}", mCode, mErrCode, mMessage));
		}
	}

	public NetworkExceptionHandler(JSONObject response) {
		super();

		try {
			mResponse = response;
			// A missing or non-integer code throws JSONException and drops to the catch with code
			// -1; optString gives an empty string when messageText is absent.
			mCode = mResponse.getInt("code");
			mErrCode = mResponse.optString("errorCode", "0");
			mMessage = mResponse.optString("messageText");
		} catch (JSONException jEx) {
			mCode = -1;
			mErrCode = "0";
			mMessage = DEFAULT_ERROR_MESSAGE;
		}
	}

	public NetworkExceptionHandler(String response) {
		super();

		// The code becomes 0 only when CommonUtility.checkForNull returns true; otherwise it is -1
		// with an empty message.
		if (!CommonUtility.checkForNull(response)) {
			mCode = -1;
			mErrCode = "0";
			mMessage = "";
		} else {
			mCode = 0;
		}
	}

}
