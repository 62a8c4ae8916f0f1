/*
 * Tests the queued upload of attendance images against a local backend whose state is read and
 * changed over HTTP through Screens.store and post. The first test saves a request to the
 * AddAsyncFileData table and makes one media upload fail. It then checks that the row is still
 * queued, and that a fresh repository built with a null request uploads it and raises the backend
 * upload count by one. The second test checks that FileMeta entries count as equal by key. Both
 * helpers are public and are also used by other tests to make image files.
 */
package com.zalmevex.promotersdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zalmevex.promotersdk.app.commonutils.PreferenceManager;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.awrepository.AWImageUploadAsyncRepository;
import com.zalmevex.promotersdk.sdk.model.AttendanceRequestVO;
import com.zalmevex.promotersdk.sdk.model.FileMeta;
import com.zalmevex.promotersdk.sdk.network.AWNetworkModule;
import com.zalmevex.promotersdk.sdk.roomdb.AddAsyncFileData;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The AW attendance SDK against the stand-in backend (stubs/backend/AttendanceBackend.java).
 */
@RunWith(RobolectricTestRunner.class)
public class AWAttendanceSdkTest {

    /**
     * Sends a bodiless POST and fails the test on any status other than 200; used to switch
     * backend behaviour.
     */
    public static void post(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
    }

    public static File jpeg(Context context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        // Encodes a fresh 640x480 RGB image as JPEG and returns the file, so callers can pass its
        // path or rename it into place.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    @Test
    public void failedUploadStaysInTheTableAndIsRetried() throws Exception {
        Screens.waitForBackend();
        Context context = Screens.app();
        // These preferences are written before the repository is built.
        PreferenceManager.putString(context, "SDK_CREATED_DATE", System.currentTimeMillis() + "_LOGIN_T9");
        PreferenceManager.putString(context, "FILE_BUCKET_NAME", "attendance");
        PreferenceManager.putString(context, "SDK_MSISDN_KEY", "9990001001");
        File image = jpeg(context, "attendance.jpg");
        AttendanceRequestVO request = new AttendanceRequestVO(false, image.getPath(), "28.6139", "77.2090", "210.0",
                "8.43", "9990001001", "9990001001");
        AddAsyncFileData table = new AddAsyncFileData();

        AWImageUploadAsyncRepository repository = new AWImageUploadAsyncRepository(context, new AWNetworkModule(context), request);
        repository.saveAsyncRequestInDB();
        // Saving the request queues exactly one row.
        assertEquals(1, table.getDataListInTable(context).size());

        // The upload count before the attempt; after the retry it must be exactly one higher.
        int uploads = Screens.store("GET", "state").getInt("uploads");
        // Starts a media-upload outage with count=1; the wait below ends when the backend's
        // mediaOutage value reads 0.
        post("https://media-upload.example/media/v3/outage?count=1");
        repository.uploadAttendanceAsyncImage();
        Screens.awaitBackend(() -> Screens.store("GET", "state").getInt("mediaOutage") == 0);
        // The sleep and main-looper idle let work posted after the failed response run before the
        // table is checked.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the failed upload stays queued", 1, table.getDataListInTable(context).size());

        // the next start uploads what the table holds
        new AWImageUploadAsyncRepository(context, new AWNetworkModule(context), null).uploadAttendanceAsyncImage();
        // Polls until the table is empty; the asserts below then confirm that and that one more
        // upload reached the backend.
        Screens.await(() -> table.getDataListInTable(context).isEmpty());
        assertEquals(0, table.getDataListInTable(context).size());
        assertEquals(uploads + 1, Screens.store("GET", "state").getInt("uploads"));
    }

    /** Upload entries are equal by their key, so a set holds one entry per key whatever their action or file id. */
    @Test
    public void fileMetaEntriesWithOneKeyAreOneInASet() {
        // The two entries differ only in their first two arguments.
        FileMeta first = new FileMeta("C1", "1", null, "9990001001", "LOGIN", "T9", "attendance", null, null, null, null, null, null, null);
        FileMeta second = new FileMeta("C2", "2", null, "9990001001", "LOGIN", "T9", "attendance", null, null, null, null, null, null, null);
        assertEquals(first, second);
        // A HashSet keeps just one of the two only if hashCode agrees as well as equals.
        assertEquals(1, new HashSet<>(Arrays.asList(first, second)).size());
    }
}
