package com.zalmevex.promotersdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test support for the start run and the start tests: follows the screens the program opens in
 * Robolectric, reads what they show, draws them, and talks to the stand-in backend's start store
 * (stubs/backend/StartBackend.java).
 */
public final class Screens {
    private Screens() {
    }

    public static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    public static void waitForBackend() throws Exception {
        for (int i = 0; ; i++) {
            try (Socket ignored = new Socket("gateway.example", 8443)) {
                return;
            } catch (Exception e) {
                if (i > 120) throw e;
                Thread.sleep(500);
            }
        }
    }

    /** The device state of a user who has granted what the app asks for. */
    public static void grantRequestedPermissions() throws Exception {
        String[] requested = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (requested != null) shadowOf(app()).grantPermissions(requested);
    }

    /** Runs the main looper until the condition holds or about 30 s pass. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));   // and the frame that lays out what changed
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        return condition.getAsBoolean();
    }

    /** Runs the main looper for about the given time. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() > end);
    }

    /** The next activity the program started, created and shown; null when none in about 30 s. */
    public static Activity nextScreen() throws Exception {
        if (!await(() -> shadowOf(app()).peekNextStartedActivity() != null)) return null;
        Intent next = shadowOf(app()).getNextStartedActivity();
        @SuppressWarnings("unchecked") Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * A finger's tap on the view: it shows, is wider and higher than 0 and, once its scrolling
     * parents have scrolled to it, lies inside its window; the touch lands on the middle of what
     * shows of it and goes to whatever the window holds there.
     */
    public static void tap(View view) {
        Rect shown = reach(view);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, shown.exactCenterX(), shown.exactCenterY(), 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));   // the tap's delayed click and pressed state
    }

    /**
     * The frames a device draws while the views of the view's window scroll or slide (a scroll view's
     * smooth scroll, a drawer shutting, a pager turning its page), which Robolectric does not draw:
     * each steps its scroll, frame by frame, until nothing has moved for a quarter of a second (a
     * second at most), when such a scroll has ended.
     */
    public static void frames(View view) {
        View window = view.getRootView();
        String before = places(window, new StringBuilder()).toString();
        for (int frame = 0, still = 0; frame < 60 && still < 16; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            places(window, null);
            String now = places(window, new StringBuilder()).toString();
            still = now.equals(before) ? still + 1 : 0;
            before = now;
        }
    }

    /** Where the views under this one lie and how far each is scrolled; with no builder, each steps its scroll. */
    private static StringBuilder places(View view, StringBuilder places) {
        if (places == null) view.computeScroll();
        else places.append(view.getLeft()).append(',').append(view.getTop()).append(',').append(view.getScrollX()).append(',').append(view.getScrollY()).append(';');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) places(((ViewGroup) view).getChildAt(i), places);
        return places;
    }

    /** Types the text into a field a finger can reach, in place of what it held. */
    public static void type(TextView field, String text) {
        reach(field);
        field.setText(text);
    }

    /** What shows of the view in its window once its scrolling parents have scrolled to it; fails when it does not show with a size. */
    public static Rect reach(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // a layout pass of what changed
        if (!view.isShown()) throw new AssertionError(name(view) + " is not shown");
        frames(view);   // what the window still scrolls or slides ends first, as a finger waits for it
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Rect shown = new Rect();
        if (view.getWidth() <= 0 || view.getHeight() <= 0 || !view.getGlobalVisibleRect(shown) || shown.isEmpty())
            throw new AssertionError(name(view) + " (" + view.getWidth() + "x" + view.getHeight() + ") lies outside its window " + shown);
        return shown;
    }

    private static String name(View view) {
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + " " + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }

    /** The dialog on top, when one is showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Draws a window's views into a PNG file. */
    public static File png(View root, File file) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080, height = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The start store of the stand-in backend; POST with a query changes it. */
    public static JSONObject store(String method, String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + System.getProperty("promoter.track.host") + ":8080/stand-in/app" + (query == null ? "" : "?" + query)).openConnection();
        c.setRequestMethod(method);
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
