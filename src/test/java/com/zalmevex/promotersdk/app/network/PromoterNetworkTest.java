package com.zalmevex.promotersdk.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.squareup.otto.Subscribe;
import com.zalmevex.promotersdk.app.ApiRequestHelper;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
import com.zalmevex.promotersdk.app.network.factory.FactoryMain;
import com.zalmevex.promotersdk.app.network.factory.OnResponse;
import com.zalmevex.promotersdk.app.network.factory.PayloadType;
import com.zalmevex.promotersdk.app.network.factory.RequestIds;
import com.zalmevex.promotersdk.app.otp.GatewayConstants;
import com.zalmevex.promotersdk.app.otp.GatewayRequestModel;
import com.zalmevex.promotersdk.app.security.AesUtil;
import com.zalmevex.promotersdk.app.task.StringVollyRequest;
import com.zalmevex.promotersdk.app.vo.ClientCommonVo;
import com.zalmevex.promotersdk.app.vo.LoginVO;
import com.zalmevex.promotersdk.app.vo.OttoEvent;
import com.zalmevex.promotersdk.app.vo.UserProfileVO;
import com.zalmevex.promotersdk.sdk.PromoterInitCallback;
import com.zalmevex.promotersdk.sdk.PromoterSdk;

import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Requests through the project's network layer to the stand-in backend (stubs/backend, started by
 * the build) and back, decrypted and parsed.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoterNetworkTest {
    private static final String GATEWAY = "https://gateway.example:9443/Gateway/action/consumeAPI";

    /** What reached an OnResponse listener. */
    static class Result implements OnResponse {
        Object success, error;
        String tokenStatus;

        public void onError(Object t) { error = t; }
        public void onSuccess(Object t) { success = t; }
        public void onTokenInvalid(boolean isTokenInvalid, String status) { tokenStatus = status; }

        boolean done() { return success != null || error != null || tokenStatus != null; }
    }

    @BeforeClass
    public static void waitForBackend() throws Exception {
        for (int i = 0; ; i++) {
            try (Socket ignored = new Socket("gateway.example", 9443)) {
                return;
            } catch (Exception e) {
                if (i > 120) throw e;
                Thread.sleep(500);
            }
        }
    }

    @Before
    public void setUp() {
        PromoterSdk.initialise((Application) ApplicationProvider.getApplicationContext(), new HashMap<>(), new PromoterInitCallback() {
            public void onInitialiseSuccess() { }
            public void onInitialiseFailure(Exception errorResponse) { throw new AssertionError(errorResponse); }
        });
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("no reply from the backend", done.getAsBoolean());
    }

    private Result viaFactoryMain(ClientCommonVo request) throws InterruptedException {
        Result result = new Result();
        FactoryMain.newInstance().request(result, request);
        await(result::done);
        return result;
    }

    private Result login(String userName, String password) throws InterruptedException {
        return viaFactoryMain(GatewayConstants.getLoginRequestParams(ApplicationProvider.getApplicationContext(),
                "authenticateUser", userName, password, LoginVO.LoginBody.class));
    }

    @Test
    public void signInThroughFactoryMainComesBackParsed() throws Exception {
        Result result = login("promoter1", "Promo@123");
        LoginVO.LoginBody body = (LoginVO.LoginBody) result.success;
        assertEquals("promoter1", body.getUserDetail().getUserName());
        assertEquals("8", body.getUserDetail().getRole());
        assertFalse(body.getAccessToken().isEmpty());
    }

    @Test
    public void errorReplyTakesTheErrorPath() throws Exception {
        Result result = login("promoter1", "wrong-password");
        assertEquals("400 :: Invalid user name or password", result.error);
    }

    @Test
    public void endedSessionTakesTheTokenPath() throws Exception {
        LoginVO.LoginBody body = (LoginVO.LoginBody) login("tm1", "Tm@12345").success;
        String token = body.getAccessToken();
        Result logout = viaFactoryMain(GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json",
                new HashMap<>(), token, "1004", null, "userLogout/1004", RequestIds.ID_LOGOUT));
        assertEquals("Logged out", logout.success);

        Result menu = viaFactoryMain(GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json",
                null, token, "1004", null, "users/menu", RequestIds.ID_LOGOUT));
        assertEquals("ERR_TOKEN_EXPIRED", menu.tokenStatus);
    }

    @Test
    public void gatewayRequestThroughStringVollyRequestIsPostedOnTheBus() throws Exception {
        String token = ((LoginVO.LoginBody) login("fse1", "Fse@1234").success).getAccessToken();
        List<OttoEvent> events = new ArrayList<>();
        Object subscriber = new Object() {
            @Subscribe
            public void on(OttoEvent event) {
                events.add(event);
            }
        };
        BusProvider.getInstance().register(subscriber);
        try {
            GatewayRequestModel envelope = new GatewayRequestModel();
            envelope.setAction("consumeAPI");
            envelope.setMethod("get");
            envelope.setEndPointUrl("circle/C1/lobs/2/role/9/approvers/1002");
            envelope.setTokenID(token);
            envelope.setUserIdentifier("1002");
            ApiRequestHelper.sendRequest(GATEWAY, envelope, StringVollyRequest.ID_GET_TM_LIST_2_TRANSFER, ThreadUtils.getDefaultExecutorService());
            await(() -> !events.isEmpty());
        } finally {
            BusProvider.getInstance().unregister(subscriber);
        }
        OttoEvent event = events.get(0);
        assertEquals(StringVollyRequest.ID_GET_TM_LIST_2_TRANSFER, event.getId());
        @SuppressWarnings("unchecked")
        List<UserProfileVO> approvers = (List<UserProfileVO>) event.getResponse().getBody();
        // the AES TMs of the FSE's circle
        assertEquals(new TreeSet<>(List.of("1003", "1009")), approvers.stream().map(UserProfileVO::getUserId).collect(Collectors.toSet()));
    }

    @Test
    public void tamperedReplyDoesNotDecrypt() throws Exception {
        ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json",
                null, "", "1001", null, "users/menu", 0);
        PromoterBodyRequest<JSONObject> volleyRequest = new PromoterBodyRequest<>(request, response -> { }, error -> { });
        byte[] sealed = new AesUtil().encrypt("{\"code\":200,\"body\":\"ok\"}").getBytes(StandardCharsets.UTF_8);
        assertNotNull(volleyRequest.parseNetworkResponse(new NetworkResponse(sealed)).result);

        byte[] tampered = sealed.clone();
        tampered[tampered.length / 2] = (byte) (tampered[tampered.length / 2] == 'A' ? 'B' : 'A');
        com.android.volley.Response<JSONObject> failed = volleyRequest.parseNetworkResponse(new NetworkResponse(tampered));
        assertTrue(failed.error instanceof ParseError);
    }
}
