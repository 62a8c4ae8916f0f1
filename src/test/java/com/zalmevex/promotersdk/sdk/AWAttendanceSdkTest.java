package com.zalmevex.promotersdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.sdk.awrepository.AWImageUploadAsyncRepository;
import com.zalmevex.promotersdk.sdk.model.AttendanceRequestVO;
import com.zalmevex.promotersdk.sdk.network.AWNetworkModule;
import com.zalmevex.promotersdk.sdk.roomdb.AddAsyncFileData;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The AW attendance SDK against the stand-in backend (stubs/backend/AttendanceBackend.java).
 */
@RunWith(RobolectricTestRunner.class)
public class AWAttendanceSdkTest {

    @BeforeClass
    public static void waitForBackend() throws Exception {
        for (int i = 0; ; i++) {
            try (Socket ignored = new Socket("media-upload.example", 443)) {
                return;
            } catch (Exception e) {
                if (i > 120) throw e;
                Thread.sleep(500);
            }
        }
    }

    /** A number from the stand-in's state (stand-in/state on the tracking host). */
    public static int state(String key) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + System.getProperty("promoter.track.host") + ":8080/stand-in/state").openConnection();
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getInt(key);
        }
    }

    public static void post(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
    }

    /** Runs the main looper until the condition holds (replies of Retrofit and Volley arrive there). */
    public static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static File jpeg(Context context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    @Test
    public void failedUploadStaysInTheTableAndIsRetried() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        PreferenceManager.putString(context, "SDK_CREATED_DATE", System.currentTimeMillis() + "_LOGIN_T9");
        PreferenceManager.putString(context, "FILE_BUCKET_NAME", "attendance");
        PreferenceManager.putString(context, "SDK_MSISDN_KEY", "9990001001");
        File image = jpeg(context, "attendance.jpg");
        AttendanceRequestVO request = new AttendanceRequestVO(false, image.getPath(), "28.6139", "77.2090", "210.0",
                "8.43", "9990001001", "9990001001");
        AddAsyncFileData table = new AddAsyncFileData();

        AWImageUploadAsyncRepository repository = new AWImageUploadAsyncRepository(context, new AWNetworkModule(context), request);
        repository.saveAsyncRequestInDB();
        assertEquals(1, table.getDataListInTable(context).size());

        int uploads = state("uploads");
        post("https://media-upload.example/media/v3/outage?count=1");
        repository.uploadAttendanceAsyncImage();
        await(() -> {
            try {
                return state("mediaOutage") == 0;
            } catch (Exception e) {
                return false;
            }
        });
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the failed upload stays queued", 1, table.getDataListInTable(context).size());

        // the next start uploads what the table holds
        new AWImageUploadAsyncRepository(context, new AWNetworkModule(context), null).uploadAttendanceAsyncImage();
        await(() -> table.getDataListInTable(context).isEmpty());
        assertEquals(0, table.getDataListInTable(context).size());
        assertEquals(uploads + 1, state("uploads"));
    }
}
