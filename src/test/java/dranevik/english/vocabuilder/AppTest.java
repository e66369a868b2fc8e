/*
 * Base class for the Robolectric tests: hostDoubles and closeDatabase clear the static database
 * and repository and install or reset the scheduler hooks around each test. start must run first,
 * since it builds the activity the helpers read. Click, tick and recreate each end in idle, which
 * drains the main looper and lays the window out, so assertions see the views after the change.
 * The other helpers find rows, the current screen and its destination, and read lessons and words
 * straight from the DAOs.
 */
package dranevik.english.vocabuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import dranevik.english.vocabuilder.data.database.AppDatabase;
import dranevik.english.vocabuilder.data.database.b.Lesson;
import dranevik.english.vocabuilder.data.database.b.Word;
import dranevik.english.vocabuilder.data.database.c.LessonRepository;
import dranevik.english.vocabuilder.ui.MainActivity;
import dranevik.english.vocabuilder.utils.DatabaseHelper;
import dranevik.english.vocabuilder.utils.tts.TtsManager;

/**
 * Starts the app as Android does (the manifest's MyApplication, then MainActivity) on a fresh copy
 * of the bundled database, with RxJava's timers on a test clock and Robolectric's media player
 * answering for every sound.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * RxJava timers on the computation scheduler fire only when tick advances this clock, so
     * question delays run on demand.
     */
    protected final TestScheduler clock = new TestScheduler();
    /**
     * Shadows of every MediaPlayer created in the test, in creation order; the last entry is the
     * newest sound.
     */
    protected final List<ShadowMediaPlayer> players = new ArrayList<>();
    protected MainActivity activity;
    private ActivityController<MainActivity> controller;

    @Before
    public void hostDoubles() throws Exception {
        // Clearing before the test as well as after keeps a test from reusing a database left open
        // by a failed one.
        forgetSingletons();
        // Only the computation scheduler is virtual; io and main-thread work runs at once on the
        // calling thread.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Every media source reports a 300 ms duration and no preparation delay, so prepareAsync
        // completes when the looper idles.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void closeDatabase() throws Exception {
        // Closes the database before its reference is dropped, so the next test's fresh copy is
        // not shared with an open connection.
        if (AppDatabase.Companion.getInstance() != null) AppDatabase.Companion.getInstance().close();
        forgetSingletons();
        // Resetting the hooks keeps later tests from inheriting the test clock and trampolines.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    // The app keeps its database and repository in statics, which outlive one test's files.
    private static void forgetSingletons() throws Exception {
        for (Class<?> c : new Class<?>[] {AppDatabase.class, LessonRepository.class}) {
            // The field is found by name on each class, so both classes must keep a static named
            // mInstance.
            java.lang.reflect.Field f = c.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    protected MainActivity start() {
        // setup drives the activity through create, start, resume and visible, so the nav host and
        // lesson list exist.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        // Room loads the lessons on its own thread.
        RecyclerView lessons = activity.findViewById(AppResources.ViewIds.rcvLesson);
        waitUntil(() -> lessons.getChildCount() > 0);
        return activity;
    }

    /** Recreates the activity as a rotation does, its fragments restored from their saved state. */
    protected void recreate() {
        controller.recreate();
        // After recreate the controller holds a new activity, so the field is reread before any
        // helper uses it.
        activity = controller.get();
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // A second idle runs whatever the measure and layout pass posted, such as RecyclerView
        // binding its rows.
        layout(activity.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a window out as a phone's screen of 1080×1920. */
    protected static void layout(View root) {
        // EXACTLY specs force the root to 1080 by 1920 whatever size its content asks for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    protected static void assertOnWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Passes only if the view has height and lies wholly inside 0 to 1920 vertically: a view
        // at y 1800 with height 200 ends at 2000 and fails.
        assertTrue("laid out off the window", view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= 1920);
    }

    protected void tick(long millis) {
        // Fires every timer due within the span, e.g. tick(2000) runs a 2 s delay, then idles so
        // the UI shows its effect.
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        idle();
    }

    protected void click(View view) {
        // performClick returns true only when an OnClickListener ran, so this also checks the view
        // has one.
        assertTrue(view.performClick());
        idle();
    }

    protected void waitUntil(BooleanSupplier condition) {
        // Polls up to 500 times with a real 10 ms sleep, about 5 s, because the awaited work runs
        // on a thread the test clock does not drive.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    protected View row(int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolling binds the row; without the idle that lays it out,
        // findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row at " + position, holder);
        return holder.itemView;
    }

    /** Opens one of a lesson row's screens by its button. */
    protected Fragment open(int lessonPosition, int buttonId) {
        click(row(AppResources.ViewIds.rcvLesson, lessonPosition).findViewById(buttonId));
        return screen();
    }

    protected Fragment screen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // Takes the first child fragment of the nav host as the screen on show.
        return host.getChildFragmentManager().getFragments().get(0);
    }

    protected int destination() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getNavController().getCurrentDestination().getId();
    }

    protected String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected String toolbarTitle() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    protected int cardColor(View root, int id) {
        // Reads the default color of the card's background ColorStateList, the one compared
        // against color().
        return ((CardView) root.findViewById(id)).getCardBackgroundColor().getDefaultColor();
    }

    protected int color(int colorRes) {
        return activity.getColor(colorRes);
    }

    protected String lastSpoken() {
        TextToSpeech tts = TtsManager.Companion.getOrCreateTextToSpeech(activity);
        // Returns the last text recorded by the shadow of the TextToSpeech that TtsManager hands
        // out.
        return shadowOf(tts).getLastSpokenText();
    }

    protected Lesson lesson(int id) {
        return DatabaseHelper.INSTANCE.getLessonDao(activity).getLesson(id);
    }

    /** Saves a lesson's four best scores as the test screens do. */
    protected void saveScores(int lessonId, int vocabulary, int meaning, int choosePronounce, int listenAndChoose) {
        Lesson lesson = lesson(lessonId);
        // Maps the four arguments onto scoreRemember1, scoreRemember2, scoreListen1 and
        // scoreListen2 in that order, then writes the lesson back through the DAO.
        lesson.scoreRemember1 = vocabulary;
        lesson.scoreRemember2 = meaning;
        lesson.scoreListen1 = choosePronounce;
        lesson.scoreListen2 = listenAndChoose;
        DatabaseHelper.INSTANCE.getLessonDao(activity).insertLesson(lesson);
    }

    protected void backToLessons() {
        // Back pops to the lesson list, where MainActivity's destination listener resets the title
        // to the app name.
        activity.onBackPressed();
        idle();
        assertEquals(R.id.lessonFragment, destination());
        assertEquals(activity.getString(R.string.app_name), toolbarTitle());
    }

    /**
     * The arrays are index-parallel: CARDS[i] shows CARD_TEXTS[i], and ANSWERS[i] shows
     * ANSWER_TEXTS[i].
     */
    static final int[] CARDS = {R.id.btnA, R.id.btnB, R.id.btnC, R.id.btnD};
    static final int[] CARD_TEXTS = {R.id.txtA, R.id.txtB, R.id.txtC, R.id.txtD};
    static final int[] SPEAKERS = {R.id.btnSpeakOne, R.id.btnSpeakTwo, R.id.btnSpeakThree, R.id.btnSpeakFour};
    static final int[] ANSWERS = {R.id.btnAnswerOne, R.id.btnAnswerTwo, R.id.btnAnswerThree, R.id.btnAnswerFour};
    static final int[] ANSWER_TEXTS = {R.id.tvAnswerOne, R.id.tvAnswerTwo, R.id.tvAnswerThree, R.id.tvAnswerFour};

    protected Word word(String wordOrMeaning) {
        // The tests pass either a word or a meaning read off the screen and expect the matching
        // Word back.
        return DatabaseHelper.INSTANCE.getWordDao(activity).getWord(wordOrMeaning);
    }

    /** Taps the right (or a wrong) answer of the remember test's question; returns the card tapped. */
    protected int answerRemember(boolean vocabulary, boolean right) {
        View view = screen().requireView();
        // The question text names the asked word; the vocabulary test's right card shows its
        // meaning, the meaning test's right card shows the word itself.
        Word asked = word(text(view, R.id.txtQuestion));
        String correct = vocabulary ? asked.meaning : asked.word;
        for (int i = 0; i < 4; i++) {
            // Clicks the first card whose match with the answer equals right: with right false,
            // the first card not showing the answer; with no such card the method throws.
            if (text(view, CARD_TEXTS[i]).equals(correct) == right) {
                click(view.findViewById(CARDS[i]));
                return CARDS[i];
            }
        }
        throw new AssertionError("no such answer");
    }

    protected static List<View> children(View group) {
        List<View> out = new ArrayList<>();
        // Direct children only, in the group's own order.
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) out.add(((ViewGroup) group).getChildAt(i));
        return out;
    }
}
