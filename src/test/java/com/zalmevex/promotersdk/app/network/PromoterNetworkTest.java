/*
 * Sends requests through the project's network layer to the backend and checks the decrypted,
 * parsed replies. Each test first waits for the backend and initialises the SDK with empty init
 * data. Sign-in, a wrong password and an ended session go through FactoryMain, and each outcome
 * lands on a different OnResponse path. Gateway requests go through ApiRequestHelper and come back
 * as OttoEvents on the shared bus, which a temporary subscriber collects. A last test feeds
 * PromoterBodyRequest an AES-sealed body directly, once intact and once with one byte changed.
 */
package com.zalmevex.promotersdk.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.squareup.otto.Subscribe;
import com.zalmevex.promotersdk.app.ApiRequestHelper;
import com.zalmevex.promotersdk.app.commonutils.BusProvider;
import com.zalmevex.promotersdk.app.commonutils.ThreadUtils;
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
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.PromoterSdk;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Requests through the project's network layer to the stand-in backend (stubs/backend, started by
 * the build) and back, decrypted and parsed.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoterNetworkTest {
    /**
     * Every gateway request here is posted to this one address; the envelope's end point URL
     * selects the service.
     */
    private static final String GATEWAY = "https://gateway.example:9443/Gateway/action/consumeAPI";

    @Before
    public void setUp() throws Exception {
        Screens.waitForBackend();
        // HostExample.CALLBACK throws on an initialisation failure, so a failed start fails the
        // test already in setup.
        PromoterSdk.initialise(Screens.app(), new HashMap<>(), HostExample.CALLBACK);
    }

    @Test
    public void signInThroughFactoryMainComesBackParsed() throws Exception {
        // MainScreen.login already asserts that the success value is a LoginBody; these checks
        // cover the parsed user details and token.
        LoginVO.LoginBody body = MainScreen.login("promoter1", "Promo@123");
        assertEquals("promoter1", body.getUserDetail().getUserName());
        assertEquals("8", body.getUserDetail().getRole());
        assertFalse(body.getAccessToken().isEmpty());
    }

    @Test
    public void errorReplyTakesTheErrorPath() throws Exception {
        // reply waits until any of the three callbacks fires. Here onError gets the code and
        // message joined as "400 :: message".
        MainScreen.Result result = MainScreen.reply(GatewayConstants.getLoginRequestParams(Screens.app(),
                "authenticateUser", "promoter1", "wrong-password", LoginVO.LoginBody.class));
        assertEquals("400 :: Invalid user name or password", result.error);
    }

    @Test
    public void endedSessionTakesTheTokenPath() throws Exception {
        String token = MainScreen.login("tm1", "Tm@12345").getAccessToken();
        // The logout has to succeed first; the same token is then reused.
        MainScreen.Result logout = MainScreen.reply(GatewayConstants.getRequest(PayloadType.BODY, Request.Method.POST, "application/json",
                new HashMap<>(), token, "1004", null, "userLogout/1004", RequestIds.ID_LOGOUT));
        assertEquals("Logged out", logout.success);

        // After the logout, the old token routes the menu request to onTokenInvalid, whose status
        // string is checked. The request id plays no part in that.
        MainScreen.Result menu = MainScreen.reply(GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json",
                null, token, "1004", null, "users/menu", RequestIds.ID_LOGOUT));
        assertEquals("ERR_TOKEN_EXPIRED", menu.tokenStatus);
    }

    @Test
    public void gatewayRequestThroughStringVollyRequestIsPostedOnTheBus() throws Exception {
        String token = MainScreen.login("fse1", "Fse@1234").getAccessToken();
        List<OttoEvent> events = new ArrayList<>();
        Object subscriber = collector(events);
        // The registration and the unregister in finally keep this subscriber on the shared bus
        // only for this test, even when the await fails.
        BusProvider.getInstance().register(subscriber);
        try {
            GatewayRequestModel envelope = consumeApi("circle/C1/lobs/2/role/9/approvers/1002", token);
            // The id passed here comes back as the event's id, and that is how replies are told
            // apart.
            ApiRequestHelper.sendRequest(GATEWAY, envelope, StringVollyRequest.ID_GET_TM_LIST_2_TRANSFER, ThreadUtils.getDefaultExecutorService());
            // The event arrives asynchronously; this waits until the first one is collected.
            assertTrue(Screens.await(() -> !events.isEmpty()));
        } finally {
            BusProvider.getInstance().unregister(subscriber);
        }
        OttoEvent event = events.get(0);
        assertEquals(StringVollyRequest.ID_GET_TM_LIST_2_TRANSFER, event.getId());
        // The event body is typed Object, so it is cast to the approvers list.
        @SuppressWarnings("unchecked")
        List<UserProfileVO> approvers = (List<UserProfileVO>) event.getResponse().getBody();
        // the AES TMs of the FSE's circle
        assertEquals(new TreeSet<>(List.of("1003", "1009")), approvers.stream().map(UserProfileVO::getUserId).collect(Collectors.toSet()));
    }

    @Test
    public void twoGatewayRequestsInFlightEachComeBackUnderTheirOwnId() throws Exception {
        String token = MainScreen.login("fse1", "Fse@1234").getAccessToken();
        List<OttoEvent> events = new ArrayList<>();
        Object subscriber = collector(events);
        BusProvider.getInstance().register(subscriber);
        try {
            GatewayRequestModel approvers = consumeApi("circle/C1/lobs/2/role/9/approvers/1002", token);
            GatewayRequestModel banners = consumeApi("aes/banner/circle/C1", token);
            // Both requests are in flight at once, and the events can arrive in either order.
            ApiRequestHelper.sendRequest(GATEWAY, approvers, StringVollyRequest.ID_GET_TM_LIST_2_TRANSFER, ThreadUtils.getDefaultExecutorService());
            ApiRequestHelper.sendRequest(GATEWAY, banners, StringVollyRequest.ID_COMMON_BANNERS_WITH_VIDEO, ThreadUtils.getDefaultExecutorService());
            assertTrue(Screens.await(() -> events.size() >= 2));
        } finally {
            BusProvider.getInstance().unregister(subscriber);
        }
        // The approvers event is looked up by id, not by position. orElse(null) followed by
        // assertNotNull turns a missing event into a clear failure.
        OttoEvent approversEvent = events.stream().filter(e -> e.getId() == StringVollyRequest.ID_GET_TM_LIST_2_TRANSFER).findFirst().orElse(null);
        assertNotNull(approversEvent);
        @SuppressWarnings("unchecked")
        List<UserProfileVO> list = (List<UserProfileVO>) approversEvent.getResponse().getBody();
        assertEquals(new TreeSet<>(List.of("1003", "1009")), list.stream().map(UserProfileVO::getUserId).collect(Collectors.toSet()));
        // The banner reply is only checked for having arrived under its own id.
        assertTrue(events.stream().anyMatch(e -> e.getId() == StringVollyRequest.ID_COMMON_BANNERS_WITH_VIDEO));
    }

    @Test
    public void tamperedReplyDoesNotDecrypt() throws Exception {
        // This request is never sent. It only supplies the settings of the PromoterBodyRequest
        // whose parseNetworkResponse is called directly, hence the empty token and id 0.
        ClientCommonVo request = GatewayConstants.getRequest(PayloadType.BODY, Request.Method.GET, "application/json",
                null, "", "1001", null, "users/menu", 0);
        PromoterBodyRequest<JSONObject> volleyRequest = new PromoterBodyRequest<>(request, response -> { }, error -> { });
        // The encrypted string is wrapped in UTF-8 bytes, the same way a network body would
        // arrive.
        byte[] sealed = new AesUtil().encrypt("{\"code\":200,\"body\":\"ok\"}").getBytes(StandardCharsets.UTF_8);
        // A non-null result shows that the intact body decrypts and parses.
        assertNotNull(volleyRequest.parseNetworkResponse(new NetworkResponse(sealed)).result);

        byte[] tampered = sealed.clone();
        // The middle byte is always changed: an 'A' becomes 'B' and anything else becomes 'A'. For
        // a 64-byte body that is index 32.
        tampered[tampered.length / 2] = (byte) (tampered[tampered.length / 2] == 'A' ? 'B' : 'A');
        com.android.volley.Response<JSONObject> failed = volleyRequest.parseNetworkResponse(new NetworkResponse(tampered));
        // The altered body must fail as a ParseError, not yield a result.
        assertTrue(failed.error instanceof ParseError);
    }

    /** A bus subscriber that keeps every OttoEvent posted. */
    private static Object collector(List<OttoEvent> events) {
        // Otto finds the handler by its @Subscribe annotation and its OttoEvent parameter, so an
        // anonymous object is enough.
        return new Object() {
            @Subscribe
            public void on(OttoEvent event) {
                events.add(event);
            }
        };
    }

    /** A gateway GET of the FSE fse1 (user 1002) for the given end point. */
    private static GatewayRequestModel consumeApi(String endPointUrl, String token) {
        // Builds a consumeAPI GET envelope with the caller's token and a fixed user identifier of
        // "1002", the same id the approvers path ends with.
        GatewayRequestModel envelope = new GatewayRequestModel();
        envelope.setAction("consumeAPI");
        envelope.setMethod("get");
        envelope.setEndPointUrl(endPointUrl);
        envelope.setTokenID(token);
        envelope.setUserIdentifier("1002");
        return envelope;
    }
}
