package com.zalmevex.promotersdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test support shared by the tests: follows the screens the program opens in Robolectric, taps and
 * types as a finger does, reads what they and their dialogs show, draws them, sets up the device
 * (location, apps) and talks to the stand-in backend's stores (stubs/backend).
 */
public final class Screens {
    private Screens() {
    }

    public static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Waits until the stand-in backend serves: its learning port, the last it opens (PromoterBackend.serve). */
    public static void waitForBackend() throws Exception {
        for (int i = 0; ; i++) {
            try (Socket ignored = new Socket("api.example", 8081)) {
                return;
            } catch (Exception e) {
                if (i > 120) throw e;
                Thread.sleep(500);
            }
        }
    }

    /** Retrofit hands replies to the main thread, as on a device, only when it sees Android's VM name; it looks once. */
    public static void retrofitRepliesOnMainThread() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Screens.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** The device state of a user who has granted what the app asks for. */
    public static void grantRequestedPermissions() throws Exception {
        String[] requested = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (requested != null) shadowOf(app()).grantPermissions(requested);
    }

    /** An app of the device whose activity of that name answers the intent (a camera, another company's app). */
    public static void installApp(Intent intent, String packageName, String name) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(app);
        ResolveInfo answers = new ResolveInfo();
        answers.activityInfo = new ActivityInfo();
        answers.activityInfo.packageName = packageName;
        answers.activityInfo.name = name;
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(intent, answers);
    }

    /** FileProvider keeps each authority's file roots in a static cache; each test has new file dirs. */
    public static void forgetFileRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The device's GPS and network on, with a fix at that place, which the fused location gives too. */
    public static void deviceAt(double latitude, double longitude) {
        LocationManager manager = app().getSystemService(LocationManager.class);
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            Location location = ShadowFusedLocation.location(latitude, longitude, System.currentTimeMillis());
            location.setProvider(provider);
            shadowOf(manager).setProviderEnabled(provider, true);
            shadowOf(manager).simulateLocation(location);
        }
        ShadowFusedLocation.lastLocation = ShadowFusedLocation.location(latitude, longitude, System.currentTimeMillis());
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

    /** Waits until the condition, which asks the backend, holds. */
    public static boolean awaitBackend(Callable<Boolean> condition) throws Exception {
        return await(() -> {
            try {
                return condition.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Runs the main looper for about the given time. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() > end);
    }

    /** The user presses Back till the screen closes (five times at most), back to the screen under it. */
    public static void leave(Activity screen) {
        for (int i = 0; i < 5 && !screen.isFinishing(); i++) back();
    }

    /** The user presses Back once, as a device sends it: to the window on top (a dialog there takes it). */
    public static void back() {
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) topWindow().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the program started, created and shown; null when none in about 30 s. */
    public static Activity nextScreen() throws Exception {
        if (!await(() -> shadowOf(app()).peekNextStartedActivity() != null)) return null;
        Intent next = shadowOf(app()).getNextStartedActivity();
        @SuppressWarnings("unchecked") Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, next).setup();
        SCREENS.add(screen);
        return screen.get();
    }

    /** What the program started and no test took, the last first: each screen's class, or its action when it names none. */
    public static List<String> started() {
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; )
            started.add(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction());
        return started;
    }

    private static final List<ActivityController<? extends Activity>> SCREENS = new ArrayList<>();

    /** Closes the screens nextScreen opened in this test, so that they leave the shared bus and their late replies go nowhere. */
    public static void closeScreens() {
        for (ActivityController<? extends Activity> screen : SCREENS)
            if (screen.get().getApplication() == app()) screen.pause().stop().destroy();
        SCREENS.clear();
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

    /** A finger's swipe over the window from one point to another of it, in a quarter of a second. */
    public static void swipe(View window, float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        frames(window);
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

    /** Types the text into a field a finger can reach, in place of what it held; a disabled field takes none. */
    public static void type(TextView field, String text) {
        reach(field);
        if (!field.isEnabled()) throw new AssertionError(name(field) + " is disabled");
        field.setText(text);
    }

    /** Types the text into the field of that id under root. */
    public static void type(View root, int id, String text) {
        type((TextView) root.findViewById(id), text);
    }

    /**
     * A plain view put into the map's container that takes all the height it is offered, as a device's map view
     * measures; this host draws only Play services' one-line notice in the map's place.
     */
    public static View deviceMap(View container) {
        View map = new View(container.getContext());
        ((ViewGroup) container).addView(map, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return map;
    }

    /** What shows of the view in its window once its scrolling parents have scrolled to it; fails when it does not show with a size. */
    public static Rect reach(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));   // a layout pass of what changed
        try {
            await(() -> !waiting());   // the program's wait on top, which a finger waits out, and what its reply shows
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        for (int frame = 0; frame < 60 && view.getRootView().getWidth() == 0; frame++)   // a window just shown is laid out at its first frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        if (!view.isShown()) throw new AssertionError(name(view) + " is not shown");
        View top = topWindow();
        if (view.getRootView() != top) throw new AssertionError(name(view) + " lies under the window on top, which shows " + texts(top));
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

    /**
     * The window a finger reaches: the top one shown that takes the touches outside it too (a dialog, a spinner's list;
     * not a field's error popup). An activity's dialogs and popups lie over it, in the order they came, and a later
     * activity over all of them; a finishing activity's windows are going, and an earlier test's are of another app.
     */
    public static View topWindow() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View top = null;
        for (int i = 0, topRank = -1; i < windows.size(); i++) {
            View window = windows.get(i);
            Context owner = (window instanceof ViewGroup && ((ViewGroup) window).getChildCount() > 0 ? ((ViewGroup) window).getChildAt(0) : window).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            int passesOutside = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            if (!window.isShown() || (((WindowManager.LayoutParams) window.getLayoutParams()).flags & passesOutside) != 0
                    || owner instanceof Activity && (((Activity) owner).isFinishing() || ((Activity) owner).isDestroyed() || ((Activity) owner).getApplication() != app())) continue;
            View base = owner instanceof Activity ? ((Activity) owner).getWindow().peekDecorView() : window;
            int rank = (windows.contains(base) ? windows.indexOf(base) : i) * 1000 + (window == base ? 0 : 1 + i);
            if (rank > topRank) {
                top = window;
                topRank = rank;
            }
        }
        return top;
    }

    /** The dialog on top, when a dialog is the top window. */
    public static Dialog dialog() {
        View top = topWindow();
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.getWindow().getDecorView() == top).findFirst().orElse(null);
    }

    /** Whether the program's wait is on top: a progress dialog, or a dialog that holds a shown progress bar (ProgressSheetHandler's). */
    public static boolean waiting() {
        Dialog top = dialog();
        return top instanceof ProgressDialog || top != null && find(top.getWindow().getDecorView(), v -> v instanceof ProgressBar && v.isShown()) != null;
    }

    /** The showing dialog one of whose texts holds that text, once it shows; fails when none does in about 30 s. */
    public static Dialog dialogWith(String text) throws InterruptedException {
        return dialogWith("\"" + text + "\"", d -> texts(d.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text)));
    }

    /** The showing dialog that holds a view of that id (a progress dialog may be shown above it), once it shows. */
    public static Dialog dialogWith(int id) throws InterruptedException {
        return dialogWith(app().getResources().getResourceEntryName(id), d -> d.findViewById(id) != null);
    }

    private static Dialog dialogWith(String what, Predicate<Dialog> match) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        if (!await(() -> (found[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && match.test(d)).findFirst().orElse(null)) != null))
            throw new AssertionError("no dialog with " + what + " shows");
        return found[0];
    }

    /** The row, of a list shown on screen under root, one of whose texts holds that text, once listed there. */
    public static View row(View root, String text) throws Exception {
        View[] row = new View[1];
        if (!await(() -> (row[0] = find(root, v -> (v.getParent() instanceof AdapterView || v.getParent() instanceof RecyclerView) && v.isShown()
                && v.getGlobalVisibleRect(new Rect()) && texts(v).stream().anyMatch(t -> t.contains(text)))) != null)) throw new AssertionError("no row " + text);
        return row[0];
    }

    /** Taps that row (see row) on the text, as a finger taps what it reads, and waits for what the tap opens. */
    public static void tapRow(View root, String text) throws Exception {
        tap(find(row(root, text), v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)));
        settle(300);
    }

    /** The first view under view (or view) that matches, or null. */
    public static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the row of a list that shows this adapter position, the list scrolled to it. */
    public static void tapRow(RecyclerView list, int position) {
        tap(row(list, position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the spinner's entry with that text as a finger does: taps the spinner, then the entry in the list it shows. */
    public static void pick(Spinner spinner, String text) throws Exception {
        int[] entry = {-1};
        if (!await(() -> {
            for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++)
                if (String.valueOf(spinner.getAdapter().getItem(i)).equals(text)) entry[0] = i;
            return entry[0] >= 0;
        })) throw new AssertionError("no " + text + " to pick");
        tap(spinner);
        View[] shown = new View[1];
        await(() -> (shown[0] = topWindow()) != spinner.getRootView() && !waiting());   // the list it shows, once no wait lies over it
        ListView list = shown[0] == spinner.getRootView() ? null : (ListView) find(shown[0], v -> v instanceof ListView);
        if (list == null) throw new AssertionError("the spinner shows no list");
        list.setSelection(entry[0]);
        reach(list);   // its layout pass, which puts the entry's row among its children
        tap(list.getChildAt(entry[0] - list.getFirstVisiblePosition()));
        settle(300);
    }

    /** The row of a list that shows this adapter position, the list scrolled to it. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        reach(list);   // its layout pass, which binds the row scrolled to
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The page a view pager shows. */
    public static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        throw new AssertionError("the pager shows no page");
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

    /** The OTP that the stand-in's store ("app", "cp") sent under that key, once it is sent. */
    public static String otp(String store, String key) throws Exception {
        if (!awaitBackend(() -> store("GET", store).getJSONObject("otps").has(key))) throw new AssertionError("no OTP sent for " + key);
        return store("GET", store).getJSONObject("otps").getString(key);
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

    /**
     * A store of the stand-in backend (stubs/backend: "app" the start store, "main", "cp", "state", ...);
     * POST with a query changes it.
     */
    public static JSONObject store(String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + System.getProperty("promoter.track.host") + ":8080/stand-in/" + path).openConnection();
        c.setRequestMethod(method);
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
