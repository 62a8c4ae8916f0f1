package com.zalmevex.promotersdk.app.commonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilityTest {

    @Test
    public void phoneNumberNeedsTenDigitsStartingSixToNine() {
        assertTrue(CommonUtility.isValidPhoneNumber("9876543210"));
        assertFalse(CommonUtility.isValidPhoneNumber("5876543210"));
        assertFalse(CommonUtility.isValidPhoneNumber("987654321"));
        assertFalse(CommonUtility.isValidPhoneNumber("98765x3210"));
        assertFalse(CommonUtility.isValidPhoneNumber(null));
    }

    @Test
    public void olmIdIsAOrBAndSevenMore() {
        assertTrue(CommonUtility.isValidOLMId("B0123456"));
        assertTrue(CommonUtility.isValidOLMId("A1234567"));
        assertFalse(CommonUtility.isValidOLMId("C1234567"));
        assertFalse(CommonUtility.isValidOLMId("B123456"));
        assertFalse(CommonUtility.isValidOLMId("9876543210"));
    }

    @Test
    public void passwordNeedsEightCharactersWithLetterAndDigit() {
        assertTrue(CommonUtility.isValidPassword("secret12"));
        assertFalse(CommonUtility.isValidPassword("secret1"));
        assertFalse(CommonUtility.isValidPassword("12345678"));
        assertFalse(CommonUtility.isValidPassword("password"));
    }

    @Test
    public void emailValidation() {
        assertTrue(CommonUtility.isEmailValid("first.last@example.com"));
        assertFalse(CommonUtility.isEmailValid("first.last@example"));
        assertFalse(CommonUtility.isEmailValid("first last@example.com"));
        assertFalse(CommonUtility.isEmailValid(""));
    }

    @Test
    public void tokenExpiredReplyIsCaughtAndItsStatusKept() throws Exception {
        JSONObject reply = new JSONObject("{\"status\":{\"status\":\"ERR_TOKEN_EXPIRED\",\"message\":\"Token expired\"}}");
        assertTrue(CommonUtility.isTokenValid(new Gson(), reply));
        assertEquals("ERR_TOKEN_EXPIRED", CommonUtility.mGatewayStatusCode);
    }

    @Test
    public void tamperedRequestReplyIsNotATokenFailure() throws Exception {
        CommonUtility.mGatewayStatusCode = null;
        JSONObject reply = new JSONObject("{\"status\":{\"status\":\"392\",\"message\":\"Data tampered\"}}");
        assertFalse(CommonUtility.isTokenValid(new Gson(), reply));
        assertEquals("392", CommonUtility.mGatewayStatusCode);

        JSONObject body = new JSONObject("{\"code\":\"200\",\"body\":{}}");
        CommonUtility.mGatewayStatusCode = null;
        assertFalse(CommonUtility.isTokenValid(new Gson(), body));
        assertNull(CommonUtility.mGatewayStatusCode);
    }
}
