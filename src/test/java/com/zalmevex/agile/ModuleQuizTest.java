package com.zalmevex.agile;

import static com.zalmevex.agile.SdkLoginTest.await;
import static com.zalmevex.agile.SdkLoginTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.agile.learning.R;
import com.zalmevex.agile.learning.data.db.SharedPrefs;
import com.zalmevex.agile.learning.exoplayer.PlayerFragment;
import com.zalmevex.agile.learning.models.quiz.QuizResultResponse;
import com.zalmevex.agile.learning.util.Const;
import com.zalmevex.agile.learning.view.dashboard.HomeFragement;
import com.zalmevex.agile.learning.view.dashboard.MainActivity;
import com.zalmevex.agile.learning.view.moduelDetail.ModuleDetailActivity;
import com.zalmevex.agile.learning.view.moduelDetail.ModuleDetailFragement;
import com.zalmevex.agile.learning.view.moduelDetail.WebViewFragement;
import com.zalmevex.agile.learning.view.quiz.QuizActivity;
import com.zalmevex.agile.learning.view.quiz.QuizFragment;
import com.zalmevex.agile.learning.view.quiz.QuizInfoFragment;
import com.zalmevex.agile.learning.view.quiz.QuizQuestionFragment;
import com.zalmevex.agile.learning.view.quiz.QuizResultFragment;
import com.zalmevex.agile.learning.view.quiz.ViewQuizFragment;
import com.zalmevex.promotersdk.example.HostExample;
import com.zalmevex.promotersdk.example.MainScreen;
import com.zalmevex.promotersdk.example.Screens;
import com.zalmevex.promotersdk.sdk.ShadowFusedLocation;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A module's activities in lock order with progress sent, and a quiz taken and its result, from
 * the prime carousel of the home screen (module 1: a timed video, a document, a quiz, lock order on),
 * by a promoter who signs up to learning from the host's menu 199 (SdkLoginTest's sign-up page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostExample.class, shadows = ShadowFusedLocation.class, instrumentedPackages = "com.google.android.gms.location")
public class ModuleQuizTest {

    /** The learning server's answer to a request made with the learner's session. */
    static String server(String method, String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://api.example:8081/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String progressOfModule1(String token) throws Exception {
        return server("GET", "lp-learner/learnerApp/learnerContent/getModuleActivitiesProgressOfTheLearner?moduleId=1", token, null);
    }

    /** Opens module 1 from the home screen's prime carousel and waits for its activity list. */
    static ModuleDetailActivity openModule1(MainActivity main) throws Exception {
        HomeFragement home = (HomeFragement) shown(main);
        ViewPager prime = home.requireView().findViewById(R.id.pager);
        await(() -> prime.getAdapter() != null && prime.getChildCount() > 0);
        Screens.tap(Screens.shownPage(prime));
        Intent opened = shadowOf(main).getNextStartedActivity();
        ModuleDetailActivity detail = Robolectric.buildActivity(ModuleDetailActivity.class, opened).setup().get();
        ModuleDetailFragement page = (ModuleDetailFragement) shown(detail);
        RecyclerView rows = page.requireView().findViewById(R.id.itemList);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        return detail;
    }

    @After
    public void closeTheHost() {
        MainScreen.close();
    }

    /**
     * A promoter new to learning (the DG promoter 1006, once the day's attendance is marked) signs up
     * from the host's menu 199 and takes module 1 as one learner's progress goes: the document waits
     * for the video, the video plays out, the document is read, then the quiz is taken and passed.
     */
    @Test
    public void newPromoterSignsUpThenTakesModule1InLockOrderAndItsQuiz() throws Exception {
        MainScreen.markAttendance("dgpromoter", "Dg@12345");
        MainActivity main = SdkLoginTest.signUp("9990001006", "learner6");
        String token = new SharedPrefs(main).getAppToken();
        ModuleDetailActivity detail = openModule1(main);

        Screens.tapRow(detail.findViewById(R.id.itemList), 1);   // the document waits for the video
        assertTrue(shown(detail) instanceof ModuleDetailFragement);
        assertFalse(progressOfModule1(token).contains("IN_PROGRESS"));

        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Screens.tapRow(detail.findViewById(R.id.itemList), 0);
        await(() -> shown(detail) instanceof PlayerFragment);
        assertTrue(progressOfModule1(token).matches(".*\"activityId\":11[^}]*\"activityProgressStatus\":\"IN_PROGRESS\".*"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the video plays to its end
        View next = detail.findViewById(R.id.actionNext);
        assertEquals(View.VISIBLE, next.getVisibility());
        Screens.tap(next);
        await(() -> shown(detail) instanceof WebViewFragement);
        String progress = progressOfModule1(token);
        assertTrue(progress, progress.matches(".*\"activityId\":11[^}]*\"activityProgressStatus\":\"COMPLETED\".*"));
        assertTrue(progress, progress.matches(".*\"activityId\":12[^}]*\"activityProgressStatus\":\"IN_PROGRESS\".*"));
        // the document arrives from the media server and is kept for the viewer
        File pdf = new File(detail.getExternalFilesDir(Environment.DIRECTORY_DCIM), "activity-12.pdf.pdf");
        await(pdf::exists);
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII).startsWith("%PDF-"));
        // Robolectric's PdfRenderer opens no file, so the viewer's "read" is sent as the screen sends it;
        // the module opened again from home then lets the quiz open
        server("POST", "lp-learner/learnerApp/learnerContent/update/learnerActivityProgress", token,
                "{\"activityId\":12,\"audioVideoLastSeek\":0,\"activityProgressStatus\":\"COMPLETED\"}");
        Screens.leave(detail);
        ModuleDetailActivity again = openModule1(main);
        Screens.tapRow(again.findViewById(R.id.itemList), 2);
        await(() -> shown(again) instanceof QuizFragment);
        QuizFragment quiz = (QuizFragment) shown(again);
        await(() -> quiz.getChildFragmentManager().findFragmentById(R.id.container) instanceof QuizInfoFragment);
        Screens.tap(quiz.getChildFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.start));
        await(() -> quiz.getChildFragmentManager().findFragmentById(R.id.container) instanceof QuizQuestionFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // question 1's timer counts its seconds
        assertEquals("3", ((TextView) quiz.getChildFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.timer_text)).getText().toString());

        answer(quiz, 1, 0);                                         // single answer: the first option
        answer(quiz, 2, 0, 1);                                      // multiple answers: the first two
        await(() -> quiz.getChildFragmentManager().findFragmentById(R.id.container) instanceof QuizResultFragment);
        QuizResultResponse result = quiz.getChildFragmentManager().findFragmentById(R.id.container).requireArguments().getParcelable("result");
        assertEquals("pass", result.getResult());
        View shown = quiz.getChildFragmentManager().findFragmentById(R.id.container).requireView();
        await(() -> ((TextView) shown.findViewById(R.id.gesture)).length() > 0);
        assertEquals("Congratulations!", ((TextView) shown.findViewById(R.id.gesture)).getText().toString());
        assertEquals("5/5", result.getDisplayScore());
        assertEquals(2, result.getCorrectAnswers());
        assertTrue(progressOfModule1(token).matches(".*\"activityId\":13[^}]*\"activityProgressStatus\":\"COMPLETED\".*"));
    }

    /** The screen a quiz shows in its container. */
    static Fragment child(QuizFragment quiz) {
        return quiz.getChildFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The quiz screen opened on its own with module 1's quiz in its "data" bundle, for a learner the
     * server takes in by a new mobile number (its token request as the host's sign-in sends it): the quiz's info page.
     */
    static QuizFragment openQuiz(String mobile) throws Exception {
        SdkLoginTest.keptModulesUseThisTest();
        String login = server("POST", "lp-oauth/oauth/token", "", "{\"sdkClientToken\":\"host\",\"sdkClient\":\"PROMOTER\",\"isNewUser\":\"1\","
                + "\"username\":\"learner\",\"mobileNumber\":\"" + mobile + "\"}");
        new SharedPrefs(ApplicationProvider.getApplicationContext()).setAppToken("Bearer " + login.replaceFirst(".*\"access_token\":\"([^\"]+)\".*", "$1"));
        Bundle data = new Bundle();
        data.putString("quizId", "13");
        data.putString("moduleId", "1");
        data.putString("quizName", "Agile quiz");
        QuizActivity screen = Robolectric.buildActivity(QuizActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), QuizActivity.class).putExtra("data", data)).setup().get();
        await(() -> shown(screen) instanceof QuizFragment);
        QuizFragment quiz = (QuizFragment) shown(screen);
        await(() -> child(quiz) instanceof QuizInfoFragment && child(quiz).getView() != null);
        return quiz;
    }

    /** The quiz screen opened with a quiz's data starts that quiz: its info page, then its first question. */
    @Test
    public void quizScreenStartsTheQuizOfItsData() throws Exception {
        QuizFragment quiz = openQuiz("9990002071");
        Screens.tap(child(quiz).requireView().findViewById(R.id.start));
        await(() -> child(quiz) instanceof QuizQuestionFragment && child(quiz).getView() != null);
        assertTrue(((TextView) child(quiz).requireView().findViewById(R.id.question)).getText().toString().startsWith("Question 1 "));
    }

    /** A question left to run out of time shows its right option in green when the learner views the answers. */
    @Test
    public void skippedQuestionShowsItsRightOptionAmongTheAnswers() throws Exception {
        QuizFragment quiz = openQuiz("9990002081");
        Screens.tap(child(quiz).requireView().findViewById(R.id.start));
        await(() -> child(quiz) instanceof QuizQuestionFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));   // question 1's 30 s run out, nothing picked
        answer(quiz, 2, 0, 1);
        await(() -> child(quiz) instanceof QuizResultFragment && child(quiz).getView() != null
                && ((TextView) child(quiz).requireView().findViewById(R.id.gesture)).length() > 0);   // the result shown
        Screens.tap(child(quiz).requireView().findViewById(R.id.view_answer));
        assertTrue(Screens.await(() -> child(quiz) instanceof ViewQuizFragment && child(quiz).getView() != null
                && ((ViewPager) child(quiz).requireView().findViewById(R.id.view_quiz_pager)).getChildCount() > 0));
        View page = Screens.shownPage(child(quiz).requireView().findViewById(R.id.view_quiz_pager));
        TextView right = Screens.row((RecyclerView) page.findViewById(R.id.recyclerView), 0).findViewById(R.id.text_option);
        assertEquals("Individuals and interactions", right.getText().toString());
        assertEquals(0xFF00FF00, right.getCurrentTextColor());
    }

    /** An activity type from the server that the app does not know gets the fallback icon. */
    @Test
    public void unknownActivityTypeGetsTheFallbackIcon() {
        assertEquals(R.drawable.lnd_gallery_icon, Const.INSTANCE.getIconType("PRESENTATION"));
    }

    /** Waits for question n, picks the options and submits. */
    static void answer(QuizFragment quiz, int n, int... options) throws Exception {
        await(() -> {
            Fragment f = quiz.getChildFragmentManager().findFragmentById(R.id.container);
            return f instanceof QuizQuestionFragment && f.getView() != null
                    && ((android.widget.TextView) f.requireView().findViewById(R.id.question)).getText().toString().startsWith("Question " + n + " ");
        });
        QuizQuestionFragment question = (QuizQuestionFragment) quiz.getChildFragmentManager().findFragmentById(R.id.container);
        for (int option : options) {
            Screens.tapRow(question.requireView().findViewById(R.id.recyclerView), option);
            Thread.sleep(150);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Screens.tap(question.requireView().findViewById(R.id.submit));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
