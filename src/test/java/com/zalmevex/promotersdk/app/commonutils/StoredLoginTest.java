package com.zalmevex.promotersdk.app.commonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.zalmevex.promotersdk.app.vo.LoginVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoredLoginTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void storedLoginSurvivesRoundTrip() {
        LoginVO.LoginBody body = new LoginVO.LoginBody();
        body.setVariance(250);
        LocalPersistence.witeObjectToFile(app, body, "loginVo");
        PreferenceManager.setLogin(app, true);
        PreferenceManager.setVerificationToken(app, "token-1");
        PreferenceManager.putUserSelection(app, "DOST");

        LoginVO.LoginBody read = (LoginVO.LoginBody) LocalPersistence.readObjectFromFile(app, "loginVo");
        assertEquals(250, read.getVariance());
        assertTrue(PreferenceManager.isUserLoggedIn(app));
        assertEquals("token-1", PreferenceManager.getVerificationToken(app));
        assertEquals("DOST", PreferenceManager.getUserSelection(app));
    }

    @Test
    public void clearedLoginReadsAsAbsent() {
        LocalPersistence.witeObjectToFile(app, new LoginVO.LoginBody(), "loginVo");
        PreferenceManager.setLogin(app, true);
        PreferenceManager.putUserSelection(app, "DOST");

        LocalPersistence.witeObjectToFile(app, null, "loginVo");
        PreferenceManager.clearPreference(app);

        assertNull(LocalPersistence.readObjectFromFile(app, "loginVo"));
        assertFalse(PreferenceManager.isUserLoggedIn(app));
        assertEquals("invalid", PreferenceManager.getUserSelection(app));
    }
}
