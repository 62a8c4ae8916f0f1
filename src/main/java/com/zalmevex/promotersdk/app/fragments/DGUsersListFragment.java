/*
 * Loads two pages of promoter users from the gateway, one for registered users and one for
 * whitelisted users, and shows them in a tabbed pager whose tab titles carry each group's record
 * count. On a fresh view, the registered request runs first. Its response, success or failure,
 * chains the whitelisted request unless it was a load-more. The whitelisted response builds the
 * pager and the tab counts. Requests are Callables run on a shared executor that enqueue Volley
 * requests. Parsed results travel as RegisteredPromoterList events into the two onXxxListReceived
 * handlers, which either hand lists to registered load-more listeners or fill the cached bodies
 * and counts. Paging offsets are static, so every instance shares them.
 */
package com.zalmevex.promotersdk.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalmevex.promotersdk.app.R;
import com.zalmevex.promotersdk.app.adapter.DGUsersPagerAdapter;
import com.zalmevex.promotersdk.app.commonutils.CommonUtility;
import com.zalmevex.promotersdk.app.commonutils.ConnectionManager;
import com.zalmevex.promotersdk.app.commonutils.KeyBoardUtil;
import com.zalmevex.promotersdk.app.commonutils.LogUtils;
import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.network.BaseVolleyResponseListener;
import com.zalmevex.promotersdk.app.network.PromoterBodyRequest;
import com.zalmevex.promotersdk.app.network.VolleyErrorHelper;
import com.zalmevex.promotersdk.app.network.VolleySingleton;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.otp.GatewayRequestModel;
import com.zalmevex.promotersdk.app.otp.StatusModelData;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.DGRegisteredPromotersVO;
import com.zalmevex.promotersdk.app.vo.DGUserBody;
import com.zalmevex.promotersdk.app.vo.UserProfileVO;
import com.zalmevex.promotersdk.ottoevents.RegisteredPromoterList;
import com.zalmevex.promotersdk.v2.feature.mainControler.MainControler;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Hosts the registered/whitelisted pager and acts as the adapter's tab-change listener, so
 * switching tabs hides the keyboard.
 */
public class DGUsersListFragment extends BaseFragment implements DGUsersPagerAdapter.OnTabChangeListener {

	private static final String TAG = "DGUsersListFragment";
	/**
	 * Root view captured in onViewCreated; findViewsById, setUpTabViewPager and the keyboard
	 * helpers all look up or pass this view, so they must not run before onViewCreated.
	 */
	private View mView;
	public TextView errorLabel;
	public ViewPager viewPager;
    public DGUsersPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    /**
     * When true, the next error routed through setmTvErrorLabel is shown as a status dialog and
     * the flag is reset; when false, such errors are not displayed.
     */
    public boolean searchingUser = false;

	private ArrayList<UserProfileVO> mRegisteredPromotersList;
	private ArrayList<UserProfileVO> mWhitelistedPromotersList;
    /**
     * Cached response bodies; when registeredBody is already set on view creation, the pager is
     * rebuilt from these instead of refetching.
     */
    public DGUserBody registeredBody, whitelistedBody;
    /**
     * Record counts as strings, used as tab titles; an empty value is shown as "0".
     */
    public String registeredCount, whitelistedCount;
	/**
	 * Static page offsets shared by all instances; they are inserted as the last path segment of
	 * the registered and whitelisted requests, and both are reset to 1 before an initial
	 * (non-load-more) fetch.
	 */
	public static int regOffset = 1, whlOffset = 1;
	/**
	 * True while the latest registered or whitelisted request is a load-more; it suppresses the
	 * chained whitelisted fetch, the pager rebuild and the tab-title refresh.
	 */
	public boolean registeredRequestFlag = false;
	public boolean whitelistedRequestFlag = false;


    /**
     * Builds the fragment with the given arguments attached through setArguments.
     */
    public static DGUsersListFragment newInstance(Bundle args) {
        LogUtils.logD(TAG, "newInstance");
        DGUsersListFragment fragment = new DGUsersListFragment();
        fragment.setArguments(args);
        return fragment;
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		LogUtils.logD(TAG, "onActivityCreated");
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Starts the first registered fetch only when no registered body is cached. Otherwise it
	 * rebuilds the pager and tab titles from the cached bodies and counts. Any exception during
	 * this setup is swallowed.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		LogUtils.logD(TAG, "onViewCreated");
		super.onViewCreated(view, savedInstanceState);
		mView = view;

		try {
			findViewsById();
			// The registered offset is reset to 1 so the first page is requested, with an empty
			// search keyword and load-more off, which makes the response chain on to the
			// whitelisted request.
			if (registeredBody == null) {
				DGUsersListFragment.setRegOffset(1);
				requestRegisteredUsers("",false);
			} else {
				setUpTabViewPager();
				updateTableLayout(registeredCount, whitelistedCount);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * initialising the components used
	 */
	private void findViewsById() {
	    errorLabel = (TextView) mView.findViewById(R.id.tv_error_label);
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		LogUtils.logD(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.promoter_layout_tabs_with_pager, null);
        return view;
    }
	

	/**
	 * Replaces each tab's view with the adapter's custom tab view for that index, built from the
	 * title array; it does nothing until setUpTabViewPager has assigned tabLayout.
	 */
	private void updatePagerTtl(String[] ttlName) {
		if (tabLayout != null) {
			for (int i = 0; i < tabLayout.getTabCount(); i++) {
				//Update Tab name
				tabLayout.getTabAt(i).setCustomView(pagerAdapter.getTabView(i,ttlName));
			}
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode) {
		
	}

	@Override
	public final <T> void onResponse(T response, int requestCode) {
		
	}
    
    /**
     * prepration of the data for the table layout
     * updating the table layout
     * @param regCRecord count of registered users
     * @param wtLCRecord count of whitelisted users
     */
    public void updateTableLayout(String regCRecord, String wtLCRecord) {
        // Index 0 is the registered count and index 1 the whitelisted count, so ("12", null)
        // yields titles {"12", "0"}.
        String[] tableLabels = new String[]{TextUtils.isEmpty(regCRecord) ? "0" : regCRecord,
                TextUtils.isEmpty(wtLCRecord) ? "0" : wtLCRecord};
        updatePagerTtl(tableLabels);
    }

    /**
     * Creates a fresh adapter on each call and hands it whichever cached bodies are non-null, so a
     * body missing because its request failed leaves that page without users.
     */
    private void setUpTabViewPager() {
        errorLabel.setVisibility(View.GONE);
		viewPager = (ViewPager) mView.findViewById(R.id.viewpager);
		pagerAdapter = new DGUsersPagerAdapter(getChildFragmentManager(), getActivity());
		if(registeredBody != null)
			pagerAdapter.setRegisteredUsers(registeredBody);
		if(whitelistedBody != null)
			pagerAdapter.setWhitelistedUsers(whitelistedBody);
		pagerAdapter.setOnTabChangeListener(this);
		viewPager.setAdapter(pagerAdapter);
		tabLayout = (TabLayout) mView.findViewById(R.id.sliding_tabs);
        // setupWithViewPager recreates the tabs from the adapter, which is why updatePagerTtl runs
        // only after this and replaces the tab views.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                KeyBoardUtil.hideKeyboard(getContext(), mView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Every page event hides the keyboard, including onPageScrolled, which fires repeatedly
        // during a swipe.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                KeyBoardUtil.hideKeyboard(getContext(), mView);
            }

            @Override
            public void onPageSelected(int position) {
                KeyBoardUtil.hideKeyboard(getContext(), mView);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                KeyBoardUtil.hideKeyboard(getContext(), mView);
            }
        });
    }

	@Override
	public void onTabChange() {
        KeyBoardUtil.hideKeyboard(getContext(), mView);
	}
	
	/**
	 * Shows the error only while a search is flagged, as "code  ::  message", then clears the flag
	 * so only the first error of that search is shown; callers pass " " when no code exists,
	 * giving "   ::  message".
	 */
	private void setmTvErrorLabel(String errorMessage, String errorCode) {
        if (isSearchingUser()) {
            setSearchingUser(false);
            CommonUtility.displayStatus(getActivity(), getString(R.string.promoter_error), errorCode.concat("  ::  ").concat(errorMessage));
        }
    }
	
	/**
	 * for getting users list based on the text user have typed
	 * @param filterText: text using which we have to search users
	 * @param isLoadMore: This varaiable tells us that whether we want to perform load more operation or filter
	 */
	public void requestRegisteredUsers(String filterText, boolean isLoadMore) {
		// Record whether this is a load-more before any early return, because the response
		// handlers read this flag later.
		registeredRequestFlag = isLoadMore;
		try {
			// Percent-encodes the keyword for the query string, for example "a b" becomes "a+b";
			// if encoding throws, the raw text is used.
			filterText = URLEncoder.encode(filterText, "utf-8");
		} catch (Exception e) {

		}
		// When offline, no request is sent and no progress indicator is shown, so the whitelisted
		// chain and the pager setup do not happen either.
		if(!ConnectionManager.getSingletonInstance().isConnectingToInternet(getContext())) {
			return;
		}
		this.showDotsProgress(this.getActivity());
		// Path is users/{userId}/{userType}/{selection}/1/{regOffset}?searchKeyword={keyword}; the
		// "1" segment selects registered users, while the whitelisted request uses "0".
		String path = "users/" + ((MainControler)getActivity()).getUserId_2()
				+ "/" + CommonUtility.getUserType(((MainControler)getActivity()).getmLoginVo()) + "/"
				+ PreferenceManager.getUserSelection(getActivity()) + "/1/" + DGUsersListFragment.getRegOffset() + "?searchKeyword=" + filterText;

		// GET request with a JSON content type, authorised with the stored verification token and
		// the activity's user id; the activity must be a MainControler or the casts above throw.
		ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null, PreferenceManager.getVerificationToken(getActivity()), ((MainControler)getActivity()).getUserId_2(), null, path, 0);
		// The task only builds and enqueues the Volley request, and the answer arrives later
		// through the task's listener.
		ThreadUtils.getDefaultExecutorService().submit(new RequestRegisteredUsersTask(request));

	}

	/**
	 * Same flow as requestRegisteredUsers but uses the whitelisted offset and flag, the "0" path
	 * segment, and the whitelisted task.
	 */
	public void requestWhitelistedUsers(String filterText, boolean isLoadMore) {
		whitelistedRequestFlag = isLoadMore;
		try {
			filterText = URLEncoder.encode(filterText, "utf-8");
		} catch (Exception e) {

		}
		if(!ConnectionManager.getSingletonInstance().isConnectingToInternet(getContext())) {
			return;
		}
		this.showDotsProgress(this.getActivity());
		String path = "users/" + ((MainControler)getActivity()).getUserId_2()+ "/" + CommonUtility.getUserType(((MainControler)getActivity()).getmLoginVo()) + "/" + PreferenceManager.getUserSelection(getActivity()) + "/0/" + getWhlOffset() + "?searchKeyword=" + filterText;

		ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json", null, PreferenceManager.getVerificationToken(getActivity()), ((MainControler)getActivity()).getUserId_2(), null, path, 0);
		ThreadUtils.getDefaultExecutorService().submit(new DGWhitelistedPromotersFragment(request));
	}

	/**
	 * Shows the no-internet text only when offline and the label is currently hidden, so an
	 * already visible label keeps its existing text.
	 */
	public void checkInternetConnectivity() {
		if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
			LogUtils.logD(TAG, "checkInternetConnectivity" + " :: No internet");
			if (errorLabel != null && errorLabel.getVisibility() == View.GONE) {
				errorLabel.setVisibility(View.VISIBLE);
				errorLabel.setText(getString(R.string.promoter_no_internet));
			} else {
				LogUtils.logD(TAG, "checkInternetConnectivity" + " :: mTvErrorLabel is " + errorLabel);
			}
		}
	}

	private void displayMsg(String errorStr) {
		if (errorLabel != null) {
			errorLabel.setVisibility(View.VISIBLE);
			errorLabel.setText(errorStr);
		} else {
			LogUtils.logD(TAG, "mTvErrorLabel is null");
		}
    }
    
    /**
     * Executor task for one registered-users request; its listener parses the reply and, for
     * non-load-more requests, starts the whitelisted request.
     */
    public class RequestRegisteredUsersTask implements Callable<Void> {

		private Context _context;
		public ClientCommonVo request;
		private String mRequestUrl;
		private GatewayRequestModel mGatewayRequestModel;

		public RequestRegisteredUsersTask(String requestUrl, GatewayRequestModel requestModel, int failedCount) {
			mRequestUrl = requestUrl;
			mGatewayRequestModel = requestModel;
		}

		/**
		 * The only constructor used in this class; it leaves mRequestUrl null, so the URL log line
		 * in call prints null.
		 */
		public RequestRegisteredUsersTask(ClientCommonVo request) {
			this.request = request;
		}

		@Override
		public Void call() {
			LogUtils.logD(TAG, "call");
			LogUtils.logD(TAG, this.mRequestUrl);
			Request<JSONObject> httpRequest = new PromoterBodyRequest<JSONObject>(request, mBaseVolleyResponseListener,
					mBaseVolleyResponseListener);
			// 50-second initial timeout with one retry; Volley grows the timeout by timeout times
			// the multiplier, so the retry waits up to 100 seconds.
			httpRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
			// Adding request to volley request queue
			VolleySingleton.getInstance().getRequestQueue().add(httpRequest);
			LogUtils.logD(TAG, "call end");
			return null;
		}

		/**
		 * Field initialiser, so it is in place before call passes it as both the success and the
		 * error listener.
		 */
		private BaseVolleyResponseListener<JSONObject> mBaseVolleyResponseListener = new BaseVolleyResponseListener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				LogUtils.logD(TAG, response.toString());
				cancelDotsProgress();
				Gson gson = new Gson();//to parse the json response
				// When CommonUtility.isTokenValid returns true, the login flag is cleared and the
				// activity is finished, and neither parsing nor the whitelisted request happens.
				boolean isTokenValid = CommonUtility.isTokenValid(gson, response);
				if (isTokenValid) {
					PreferenceManager.setLogin(getActivity(), false);
					getActivity().finish();
				} else {
					getRegisteredPromotersList(gson, response);
					// Only an initial load chains the whitelisted request; load-more pages refresh
					// only the registered list.
					if (!registeredRequestFlag) {
						DGUsersListFragment.setWhlOffset(1);
						requestWhitelistedUsers("",false);
					}
				}
			}//end of onResponse method

			// A failed registered request still chains the whitelisted request for an initial
			// load, so the pager is built even when this half failed.
			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.logD(TAG, error.getMessage());
				cancelDotsProgress();
				errorOnActiveProList(error);
				if (!registeredRequestFlag) {
					DGUsersListFragment.setWhlOffset(1);
					requestWhitelistedUsers("",false);
				}
			}//end of onErrorResponse method
		}; //end of mBaseVolleyResponseListener
	}

    /**
     * Converts a Volley error into a message-only event and sends it through the same handler as
     * parsed responses.
     */
    private void errorOnActiveProList(VolleyError error) {
        LogUtils.logD(TAG, "errorOnActiveProList");
		String errorType = VolleyErrorHelper.getMessage(error);
        LogUtils.logD(TAG, "errorType " + errorType);
		RegisteredPromoterList registeredPromoterList = new RegisteredPromoterList(errorType);
		onActiveProListReceived(registeredPromoterList);
	}

    /**
     * This method will parse the response and set the vo for the response.
     * 
     * @param gson : gson object
     * @param response : response json
     */
    private void getRegisteredPromotersList(Gson gson, JSONObject response) {

        DGRegisteredPromotersVO listVo = null;
		RegisteredPromoterList event;

        try {
			// A Gson parse failure sends an event built from the string "error" and stops.
			listVo = gson.fromJson(response.toString(), DGRegisteredPromotersVO.class);

		} catch (Exception e) {
			RegisteredPromoterList registeredPromoterList = new RegisteredPromoterList("error");
            onActiveProListReceived(registeredPromoterList);
            return;
        }
            // Check for response object not null
		if (listVo != null) {
			String code = listVo.getCode();
			String statusMsg = listVo.getDescription();
			// A body with no code, no description and no body is read a second time as a gateway
			// exception payload, so its status can be reported; any other shape is passed on as a
			// list.
			if (TextUtils.isEmpty(code) && TextUtils.isEmpty(statusMsg) && listVo.getBody() == null) {
				StringVollyRequest.GatewayExceptionResponse gatewayRes = gson.fromJson(response.toString(), StringVollyRequest.GatewayExceptionResponse.class);
				event = new RegisteredPromoterList(gatewayRes);
			} else {
				event = new RegisteredPromoterList(listVo);
			}
			onActiveProListReceived(event);
		}
	}

	/**
	 * for registered Users request
	 * @param event: getting the resulting value as an object after the network request
	 */
    public void onActiveProListReceived(RegisteredPromoterList event) {
        // All handling is inside this try, so exceptions, including one thrown by a null response
        // code, are reported through setmTvErrorLabel. Going offline returns early and skips the
        // count update at the end.
        try {
            String statusMsg;
            LogUtils.logD(TAG, "onWhiteListedNumbersReceived");

            // Check network
            if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
                LogUtils.logD(TAG, " :: No internet");
                setmTvErrorLabel(getString(R.string.promoter_no_internet), " ");
                return;
            }

            // Check for response object not null
            if (event != null) {
				DGRegisteredPromotersVO listVo = event.getListVo();
				// Events without a list VO carry either a gateway response or an exception text,
				// and proceedWithResponseFailure prefers the gateway status.
				if (listVo == null) {
                    StringVollyRequest.GatewayExceptionResponse gatewayRes = event.getGatewayRes();
                    String exception = event.getException();
                    proceedWithResponseFailure(gatewayRes, exception);
                } else {
                    String errorCode = listVo.getCode();
                    statusMsg = listVo.getDescription();
                    // Only the exact string "200" counts as success; any other code is shown
                    // directly with displayStatus, whether or not a search is in progress.
                    if (errorCode.equals("200")) {
                        registeredBody = listVo.getBody();
						// A null body returns at once, leaving the earlier registeredBody value in
						// place and skipping the count update.
						if(registeredBody == null) {
							return;
						}
                        mRegisteredPromotersList = registeredBody.getList();
						if (mRegisteredPromotersList != null) {
							if (mRegisteredPromotersList.size() > 0) {

								// Hides the error label before the connectivity check, so the
								// label reappears only if the device went offline meanwhile.
								errorLabel.setVisibility(View.GONE);
								checkInternetConnectivity();
								// When a load-more listener is registered, the page is handed to
								// it with the server's load-more flag, and the return skips the
								// registered count update below.
								if (loadMoreListener != null) {
                                    loadMoreListener.onLoadMore(mRegisteredPromotersList, registeredBody.isLoadMore());
                                    return;
                                }
							} else {
								// An empty list and a missing list both show the same "No USER
								// found" alert, and the count update still runs.
								CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error), "No USER found", false, "");
							}// end size>0
						} else {
							CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error),
									"No USER found", false, "");
						}// end promoters not null
					} else {
						statusMsg = TextUtils.isEmpty(statusMsg) ? "statusMsg is null" : statusMsg;
						CommonUtility.displayStatus(getActivity(), getString(R.string.promoter_error),
								errorCode.concat("  ::  ").concat(statusMsg));
					} // end #error
				}
			} else {
				setmTvErrorLabel("Event is null", " ");
            }// end non null event
        } catch (Exception e) {
			LogUtils.logD(TAG, e.getMessage());
			setmTvErrorLabel(e.getMessage(), " ");
        }
		// Reached after errors too; it refreshes the count from whatever registeredBody is cached,
		// which may be from an earlier response.
		if (registeredBody != null) {
			setRegisterUserList(Integer.toString(registeredBody.getNoOfRecords()));
		}
	}

	/**
	 * for proceeding with the error
	 * response code related to registered user request
	 * @param gatewayRes GatewayExceptionResponse
	 * @param exception Exception
	 */
	private void proceedWithResponseFailure(StringVollyRequest.GatewayExceptionResponse gatewayRes, String exception) {
		// Reports a failed response through setmTvErrorLabel, so it is only visible while a search
		// is flagged; it uses the gateway status code and message when present, otherwise the
		// exception text with a blank code.
		LogUtils.logD(TAG, "proceedWithResponseFailure");
		try {
			String errorMsg;
			if (gatewayRes != null) {
				StatusModelData status = gatewayRes.getStatus();
				if (status != null) {
					String errorCode = status.getStatus();
					errorMsg = status.getMessage();
					setmTvErrorLabel(errorMsg, errorCode);
				} else
					setmTvErrorLabel(exception, " ");
			} else {
				errorMsg = exception;
				setmTvErrorLabel(errorMsg, " ");
			}
		} catch (Exception e) {
			LogUtils.logE(TAG, e.getMessage());
			setmTvErrorLabel(e.getMessage(), " ");
		}
	}

	public String getmReg() {
		return registeredCount;
	}

	public String getmWhtlstd() {
		return whitelistedCount;
	}

	/**
	 * Static accessors, so the offset set by one instance affects requests from every instance.
	 */
	public static int getRegOffset() {
        return regOffset;
    }
    
    public static void setRegOffset(int mRegOffset) {
		regOffset = mRegOffset;
	}

	public static int getWhlOffset() {
		return whlOffset;
	}

	public static void setWhlOffset(int mRegOffset) {
		whlOffset = mRegOffset;
	}
    
    /**
     * Stores the registered count but updates the tabs only when this is not a load-more and the
     * whitelisted count already exists. On the initial load it does not exist yet, so the titles
     * are set later by setWhtlstdUserList.
     */
    public void setRegisterUserList(String registeredCount) {
        this.registeredCount = registeredCount;
        if(!registeredRequestFlag && !TextUtils.isEmpty(whitelistedCount)) {
        	this.updateTableLayout(this.registeredCount, whitelistedCount);        	
        }
    }
    
    /**
     * Completes the tab titles after the whitelisted response and uses "0" for the registered
     * count when none was stored, for example when the registered request failed. It is gated on
     * the registered load-more flag.
     */
    public void setWhtlstdUserList(String whtlstdUserList) {
        this.whitelistedCount = whtlstdUserList;
        if(TextUtils.isEmpty(this.registeredCount)) {
        	this.registeredCount = "0";
        }
        if(!registeredRequestFlag) {
        	this.updateTableLayout(this.registeredCount, this.whitelistedCount);
        }
    }
    
    /**
     * Optional receivers for result pages. When set, successful non-empty lists go to them instead
     * of the cached-count path.
     */
    public OnLoadMoreResult loadMoreListener;
	public OnWhitelistedLoadMoreResult whitelistedLoadMoreListener;
    
    public void setOnLoadMoreListener(OnLoadMoreResult listener) {
		loadMoreListener = listener;
	}

	public interface OnLoadMoreResult {
        void onLoadMore(ArrayList<UserProfileVO> moreUserProfileVOList, boolean isLoadMore);
    }
	
	public void setOnWhitelistedLoadMoreListener(OnWhitelistedLoadMoreResult listener) {
		whitelistedLoadMoreListener = listener;
	}

	public interface OnWhitelistedLoadMoreResult {
        void onLoadMore(ArrayList<UserProfileVO> moreUserProfileVOList, boolean isLoadMore);
    }
	
	/**
	 * Executor task for one whitelisted-users request, structured like RequestRegisteredUsersTask,
	 * but its listener ends the chain: parsing leads to onWhitelistedProListReceived, which builds
	 * the pager.
	 */
	public class DGWhitelistedPromotersFragment implements Callable<Void> {

		public ClientCommonVo request;
		private Context _context;
		private String mRequestUrl;
		private GatewayRequestModel mGatewayRequestModel;

		public DGWhitelistedPromotersFragment(String requestUrl, GatewayRequestModel requestModel, int failedCount) {
			mRequestUrl = requestUrl;
			mGatewayRequestModel = requestModel;
		}

		public DGWhitelistedPromotersFragment(ClientCommonVo request) {
			this.request = request;
		}

		@Override
		public Void call() {
			LogUtils.logD(TAG, "call");
			LogUtils.logD(TAG, this.mRequestUrl);
			Request<JSONObject> httpRequest = new PromoterBodyRequest<JSONObject>(request, mBaseVolleyResponseListener,
					mBaseVolleyResponseListener);
			// Same retry policy as the registered request: 50 seconds, one retry at up to 100
			// seconds.
			httpRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0F));
			// Adding request to volley request queue
			VolleySingleton.getInstance().getRequestQueue().add(httpRequest);
			LogUtils.logD(TAG, "call end");
			return null;
		}


		private BaseVolleyResponseListener<JSONObject> mBaseVolleyResponseListener = new BaseVolleyResponseListener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				LogUtils.logD(TAG, response.toString());
				cancelDotsProgress();
				Gson gson = new Gson();//to parse the json response
				boolean isTokenValid = CommonUtility.isTokenValid(gson, response);
				// As in the registered task, a true result from isTokenValid logs the user out by
				// finishing the activity instead of parsing the list.
				if (isTokenValid) {
					PreferenceManager.setLogin(getActivity(), false);
					getActivity().finish();
				} else {
					getWhitelistedPromotersList(gson, response);
				}
			}//end of onResponse method

			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.logD(TAG, error.getMessage());
				cancelDotsProgress();
				errorOnWhitelistedProList(error);
			}//end of onErrorResponse method
		}; //end of mBaseVolleyResponseListener

		/**
		 * Wraps the Volley error message in an event so failures take the same path as responses,
		 * which still builds the pager for an initial load.
		 */
		private void errorOnWhitelistedProList(VolleyError error) {
			LogUtils.logD(TAG, "errorOnActiveProList");
			String errorType = VolleyErrorHelper.getMessage(error);
			LogUtils.logD(TAG, "errorType " + errorType);
			RegisteredPromoterList registeredPromoterList = new RegisteredPromoterList(errorType);
			onWhitelistedProListReceived(registeredPromoterList);
		}


		/**
		 * This method will parse the response and set the vo for the response.
		 *
		 * @param gson : gson object
		 * @param response : response json
		 */
		private void getWhitelistedPromotersList(Gson gson, JSONObject response) {

			DGRegisteredPromotersVO listVo = null;
			RegisteredPromoterList event;

			try {
				// Parsing mirrors the registered path: an exception sends an "error" event, and a
				// reply with no code, description or body is re-read as a gateway exception.
				listVo = gson.fromJson(response.toString(), DGRegisteredPromotersVO.class);

			} catch (Exception e) {
				RegisteredPromoterList registeredPromoterList = new RegisteredPromoterList("error");
				onWhitelistedProListReceived(registeredPromoterList);
				return;
			}
			// Check for response object not null
			if (listVo != null) {
				String code = listVo.getCode();
				String statusMsg = listVo.getDescription();
				if (TextUtils.isEmpty(code) && TextUtils.isEmpty(statusMsg) && listVo.getBody() == null) {
					StringVollyRequest.GatewayExceptionResponse gatewayRes = gson.fromJson(response.toString(), StringVollyRequest.GatewayExceptionResponse.class);
					event = new RegisteredPromoterList(gatewayRes);
				} else {
					event = new RegisteredPromoterList(listVo);
				}
				onWhitelistedProListReceived(event);
			}
		}
	}

	/**
	 * for whitelisted Users request
	 * @param event: getting the resulting value as an object after the network request
	 */
    public void onWhitelistedProListReceived(RegisteredPromoterList event) {
        // Unlike the registered handler, a non-200 code goes through setmTvErrorLabel, so it is
        // shown only while a search is flagged, and a null body is ignored rather than returning
        // early.
        try {
            String statusMsg;
            LogUtils.logD(TAG, "onWhiteListedNumbersReceived");

            // Check network
            if (!ConnectionManager.getSingletonInstance().isConnectingToInternet(getActivity())) {
                LogUtils.logD(TAG, " :: No internet");
                setmTvErrorLabel(getString(R.string.promoter_no_internet), " ");
                return;
            }

            // Check for response object not null
            if (event != null) {
				DGRegisteredPromotersVO listVo = event.getListVo();
				if (listVo == null) {
                    StringVollyRequest.GatewayExceptionResponse gatewayRes = event.getGatewayRes();
                    String exception = event.getException();
                    proceedWithResponseFailure(gatewayRes, exception);
                } else {
                    String code = listVo.getCode();
                    statusMsg = listVo.getDescription();
                    if (code.equals("200")) {
                        whitelistedBody = listVo.getBody();
                        if (whitelistedBody != null) {
                            // Fill promoters list
                            mWhitelistedPromotersList = whitelistedBody.getList();
							if (mWhitelistedPromotersList != null) {
								if (mWhitelistedPromotersList.size() > 0) {

									errorLabel.setVisibility(View.GONE);
									// A registered whitelisted load-more listener takes the page,
									// and the return skips the connectivity check, the pager setup
									// and the count update below.
									if (whitelistedLoadMoreListener != null) {
                                        whitelistedLoadMoreListener.onLoadMore(mWhitelistedPromotersList, whitelistedBody.isLoadMore());
                                        return;
                                    }
									checkInternetConnectivity();

								} else {
									CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error), "No USER found", false, "");
								}// end size>0
							} else {
								CommonUtility.createAlert(getActivity(), getString(R.string.promoter_error),
										"No USER found", false, "");
							}// end promoters not null
                        }
					} else {
						statusMsg = TextUtils.isEmpty(statusMsg) ? "statusMsg is null" : statusMsg;
                        setmTvErrorLabel(statusMsg, code);
					} // end #error
				}
			} else {
				setmTvErrorLabel("Event is null", " ");
            }// end non null event
        } catch (Exception e) {
			LogUtils.logD(TAG, e.getMessage());
			setmTvErrorLabel(e.getMessage(), " ");
        }
        // For an initial load, the pager is rebuilt here after both requests have been answered,
        // so both cached bodies are available to the adapter. Exceptions from the rebuild are
        // swallowed so the count update still runs.
        try {
			if (!whitelistedRequestFlag) {
				setUpTabViewPager();
			}
        } catch (Exception e) {

        }
        // Sets the whitelisted count, or "0" when no body is cached, which triggers the tab-title
        // refresh through setWhtlstdUserList.
        if (!whitelistedRequestFlag) {
			if (whitelistedBody != null) {
				setWhtlstdUserList(Integer.toString(whitelistedBody.getNoOfRecords()));
			} else {
				setWhtlstdUserList("0");
			}
		}
	}
    
    /**
     * Callers set this before a search request so that its errors surface as a dialog through
     * setmTvErrorLabel.
     */
    public boolean isSearchingUser() {
		return searchingUser;
	}
	
	public void setSearchingUser(boolean searchingUser) {
		this.searchingUser = searchingUser;
	}
}
