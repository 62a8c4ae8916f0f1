/*
 * Inflates each R.layout entry that isOwnLayout accepts, skipping those in NEEDS_OWN_HOST, inside
 * an AppCompatActivity themed with OrangeTheme. Names in UNBOUND go straight through the
 * LayoutInflater; any other name is mapped by bindingName to a class under BINDINGS and inflated
 * through inflateBinding, and a name with no such class is skipped. A layout that throws fails the
 * test with its name, and covered counts the layouts that inflated.
 */
package com.zalmevex.promotersdk.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Inflates every layout of the SDKs under the app theme: through its binding class where it has
 * one (so every id the binding reads is found with its type), else with the LayoutInflater.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /**
     * Package prefix joined with bindingName's result to form the binding class name passed to
     * Class.forName.
     */
    private static final String BINDINGS = "com.zalmevex.promotersdk.app.databinding.";

    /** Layouts that code inflates by R.layout without a binding class. */
    private static final Set<String> UNBOUND = new HashSet<>(Arrays.asList(
            "activity_genie", "genie_feedback", "pincode_notification", "lndactivity_base",
            "lnd_nav_header", "lnd_activity_player", "lnd_activity_row", "lnd_change_password",
            "lnd_detail_view", "lnd_forgot_password", "lnd_fragment_filter_and_sort",
            "lnd_home_view", "lnd_latest_view_row", "lnd_layout_dialog", "lnd_login",
            "lnd_module_row", "lnd_module_view", "lnd_my_profile", "lnd_notification_activity",
            "lnd_notification_fragment", "lnd_notification_row", "lnd_option",
            "lnd_parent_recycler", "lnd_performance_fragment", "lnd_profile_activity",
            "lnd_progress_view_row", "lnd_promoter_login", "lnd_quiz_info_layout",
            "lnd_quiz_layout", "lnd_quiz_question", "lnd_quiz_question_layout",
            "lnd_quiz_result_layout", "lnd_sdk_login_activity", "lnd_search",
            "lnd_set_password", "lnd_spinner_item", "lnd_view_quiz", "lnd_web_view",
            "promoter_account_row_item", "promoter_activity_account_visit",
            "promoter_activity_aes_account_visit", "promoter_simple_list_item_1",
            "promoter_skip_item", "promoter_skiplayout", "promoter_slidingimage_layout",
            "promoter_spinner_row_nothing_selected"));

    /**
     * Holds a fragment tag whose fragment reads its own host activity (AESTMNavigationActivity) as
     * soon as its view exists, so it cannot be inflated under a plain activity.
     */
    private static final Set<String> NEEDS_OWN_HOST = new HashSet<>(Arrays.asList(
            "promoter_tm_activity_navigation_drawer"));

    @Test
    public void everyLayoutInflates() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup runs onCreate, so every view inflated
        // later resolves its theme attributes against OrangeTheme.
        controller.get().setTheme(R.style.OrangeTheme);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();

        List<String> covered = new ArrayList<>();
        // One public static int field per layout; field.getInt(null) gives its resource id.
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            if (!isOwnLayout(name) || NEEDS_OWN_HOST.contains(name)) {
                continue;
            }
            // A fresh parent for each layout, because a merge layout's binding attaches its views
            // to the parent it is given.
            FrameLayout parent = new FrameLayout(activity);
            try {
                if (UNBOUND.contains(name)) {
                    assertNotNull(name, inflater.inflate(field.getInt(null), parent, false));
                } else {
                    Class<?> binding;
                    try {
                        binding = Class.forName(BINDINGS + bindingName(name));
                    } catch (ClassNotFoundException notInBuild) {
                        // Skips covered.add too, so a layout whose binding class is absent from
                        // the build is not counted.
                        continue;
                    }
                    assertNotNull(name, inflateBinding(binding, inflater, parent).getRoot());
                }
            } catch (InvocationTargetException e) {
                // Method.invoke wraps what inflate threw, so the cause is reported instead of the
                // wrapper.
                throw new AssertionError("layout " + name + " does not inflate", e.getCause());
            } catch (RuntimeException e) {
                throw new AssertionError("layout " + name + " does not inflate", e);
            }
            covered.add(name);
        }
        // Every UNBOUND name passes isOwnLayout, so fewer covered layouts than UNBOUND entries
        // means R.layout yielded fewer layouts than that set lists.
        if (covered.size() < UNBOUND.size()) {
            fail("only " + covered.size() + " layouts found");
        }
    }

    private static boolean isOwnLayout(String name) {
        // The UNBOUND check admits names without either prefix, such as activity_genie or
        // genie_feedback; "lnd" has no underscore, so lndactivity_base also matches.
        return name.startsWith("promoter_") || name.startsWith("lnd") || UNBOUND.contains(name);
    }

    /** promoter_activity_login -> PromoterActivityLoginBinding, as ViewBinding names its classes. */
    private static String bindingName(String layout) {
        // Example: "promoter_activity_login" splits into promoter, activity, login, which become
        // "PromoterActivityLoginBinding"; empty parts from doubled or leading underscores are
        // dropped.
        StringBuilder sb = new StringBuilder();
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return sb.append("Binding").toString();
    }

    /** A merge layout's binding only has inflate(inflater, parent), which attaches to parent. */
    private static ViewBinding inflateBinding(Class<?> binding, LayoutInflater inflater, ViewGroup parent)
            throws ReflectiveOperationException {
        try {
            // The three-argument inflate is tried first with attachToRoot false; a binding without
            // it throws NoSuchMethodException and falls back to the two-argument form.
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (ViewBinding) inflate.invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException mergeRoot) {
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
            return (ViewBinding) inflate.invoke(null, inflater, parent);
        }
    }
}
