/*
 * Covers the lesson list MainActivity opens on: the application class, the cached toolbar and its
 * title, and two lesson rows with an ad only in the second. It also checks the fast scroller's
 * bubble labels, score rings that refresh after a database write, and each row button's
 * destination, arguments and toolbar title. drag sends single touch events and is shared with
 * FlashcardsTest; ring reads a DonutProgress of a row.
 */
package dranevik.english.vocabuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.gms.ads.AdView;
import com.l4digital.fastscroll.FastScrollRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import dranevik.english.vocabuilder.ui.listword.ListWordFragmentArgs;
import dranevik.english.vocabuilder.ui.test.choosePronounce.ChoosePronounceFragmentArgs;
import dranevik.english.vocabuilder.ui.test.listenChoose.ListenAndChooseFragmentArgs;
import dranevik.english.vocabuilder.ui.test.remember.RememberTestFragmentArgs;

public class LessonListTest extends AppTest {
    static void drag(View view, float x, float y, int action) {
        long now = SystemClock.uptimeMillis();
        // One MotionEvent whose down time and event time are both now, at x, y with no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private int ring(int position, int id) {
        return ((DonutProgress) row(AppResources.ViewIds.rcvLesson, position).findViewById(id)).getProgress();
    }

    @Test
    public void startShowsToolbarAndLessonList() {
        start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // findCachedView must hand back the very Toolbar instance findViewById returns.
        assertSame(activity.findViewById(R.id.toolbar), activity.findCachedView(R.id.toolbar));
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        assertEquals(R.id.lessonFragment, destination());
        RecyclerView list = activity.findViewById(AppResources.ViewIds.rcvLesson);
        // The bundled database holds two lessons.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void lessonRowsShowTitlesScoresBubbleAndAds() throws Exception {
        start();
        assertEquals("Lesson 1", text(row(AppResources.ViewIds.rcvLesson, 0), AppResources.ViewIds.tvCategoryVocabulary));
        assertEquals("Lesson 2", text(row(AppResources.ViewIds.rcvLesson, 1), AppResources.ViewIds.tvCategoryVocabulary));
        // The first row's ad container stays empty; the second gets one AdView carrying the
        // list-lesson unit id.
        assertEquals(0, ((ViewGroup) row(AppResources.ViewIds.rcvLesson, 0).findViewById(R.id.adsTestContainer)).getChildCount());
        View ad = ((ViewGroup) row(AppResources.ViewIds.rcvLesson, 1).findViewById(R.id.adsTestContainer)).getChildAt(0);
        assertEquals(activity.getString(R.string.adsGg_ListLesson), ((AdView) ad).getAdUnitId());

        FastScrollRecyclerView list = activity.findViewById(AppResources.ViewIds.rcvLesson);
        // Touches 5 px from the right edge land on the fast scroller: the bottom shows the last
        // lesson's bubble, the top the first's, and lifting clears it.
        float edge = list.getWidth() - 5;
        drag(list, edge, list.getHeight() - 1, MotionEvent.ACTION_DOWN);
        assertEquals("Lesson 2", list.getBubbleText().toString());
        drag(list, edge, 1, MotionEvent.ACTION_MOVE);
        assertEquals("Lesson 1", list.getBubbleText().toString());
        drag(list, edge, 1, MotionEvent.ACTION_UP);
        assertNull(list.getBubbleText());

        // a saved score reaches the list through the invalidation tracker, without a restart
        saveScores(2, 4, 5, 6, 7);
        // The rings refresh asynchronously, so the test polls; row 1 is lesson 2, and lesson 1's
        // ring stays 0.
        waitUntil(() -> ring(1, AppResources.ViewIds.progressTestOne) == 4);
        assertEquals(5, ring(1, AppResources.ViewIds.progressTestTwo));
        assertEquals(6, ring(1, AppResources.ViewIds.progressListenTestOne));
        assertEquals(7, ring(1, AppResources.ViewIds.progressListenTestTwo));
        assertEquals(0, ring(0, AppResources.ViewIds.progressTestOne));
    }

    @Test
    public void rowButtonsOpenTheirScreensWithTheLessonId() {
        start();
        Fragment screen = open(1, AppResources.ViewIds.btnLearnWord);
        assertEquals(R.id.listWordFragment, destination());
        // The flashcard screen titles the toolbar with the lesson's name.
        assertEquals("Lesson 2", toolbarTitle());
        assertEquals(2, ListWordFragmentArgs.fromBundle(screen.requireArguments()).getLessonNumber());
        backToLessons();

        screen = open(1, AppResources.ViewIds.btnTestOne);
        assertEquals(R.id.testRememberFragment, destination());
        RememberTestFragmentArgs args = RememberTestFragmentArgs.fromBundle(screen.requireArguments());
        assertEquals(2, args.getLessonNumber());
        // Both remember tests share one destination and differ by the style string,
        // VOCABULARY_TEST or MEANING_TEST.
        assertEquals("VOCABULARY_TEST", args.getTestStyle());
        backToLessons();

        screen = open(1, AppResources.ViewIds.btnTestTwo);
        assertEquals("MEANING_TEST", RememberTestFragmentArgs.fromBundle(screen.requireArguments()).getTestStyle());
        backToLessons();

        screen = open(1, AppResources.ViewIds.btnListenOne);
        assertEquals(R.id.choosePronounceFragment, destination());
        // The listening screens keep the app name the destination listener set.
        assertEquals(activity.getString(R.string.app_name), toolbarTitle());
        assertEquals(2, ChoosePronounceFragmentArgs.fromBundle(screen.requireArguments()).getLessonNumber());
        backToLessons();

        screen = open(1, AppResources.ViewIds.btnListenTwo);
        assertEquals(R.id.listenAndChooseFragment, destination());
        assertEquals(activity.getString(R.string.app_name), toolbarTitle());
        assertEquals(2, ListenAndChooseFragmentArgs.fromBundle(screen.requireArguments()).getLessonNumber());
        backToLessons();
    }
}
