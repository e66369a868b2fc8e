/*
 * Drives lesson 1's flashcard screen: the seek bar and pager move each other, a page shows its
 * word's meaning and example, and the speaker button speaks the word. hear answers the screen's
 * speech-recognition request, after which the correct or wrong sound plays, and a wrong result
 * shows a snackbar whose action starts recognition again. With no recognizer a toast appears
 * instead, and a rotation keeps the current page.
 */
package dranevik.english.vocabuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.xw.repo.BubbleSeekBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import dranevik.english.vocabuilder.data.database.b.Word;
import dranevik.english.vocabuilder.utils.DatabaseHelper;

public class FlashcardsTest extends AppTest {
    /**
     * Takes the recognition request the screen started and answers it with RESULT_OK and a single
     * heard string.
     */
    private void hear(String heard) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        ArrayList<String> results = new ArrayList<>();
        results.add(heard);
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
        idle();
    }

    private int lastSound() {
        // The sound just played is the resource of the newest player AppTest collected.
        ShadowMediaPlayer last = players.get(players.size() - 1);
        return last.getSourceResId();
    }

    @Test
    public void flashcardsPageSpeakAndCheckPronunciation() {
        start();
        Fragment flashcards = open(0, AppResources.ViewIds.btnLearnWord);
        assertEquals("Lesson 1", toolbarTitle());
        ViewPager pager = flashcards.requireView().findViewById(R.id.vpFlashCard);
        BubbleSeekBar seekBar = flashcards.requireView().findViewById(R.id.progress);
        List<Word> lessonWords = DatabaseHelper.INSTANCE.getWordDao(activity).getWordsForLesson(1);
        // Lesson 1 has ten words, one page each.
        assertEquals(10, pager.getAdapter().getCount());

        // the seek bar runs 1..10 and moves the pager; the pager moves the seek bar
        LessonListTest.drag(seekBar, seekBar.getWidth() - 1, 10, MotionEvent.ACTION_DOWN);
        idle();
        // Progress is the page index plus one: a drag to the right end sets 10 and page 9, and
        // page 2 shows progress 3.
        assertEquals(9, pager.getCurrentItem());
        assertEquals(10f, seekBar.getProgress(), 0f);
        pager.setCurrentItem(2);
        idle();
        assertEquals(3f, seekBar.getProgress(), 0f);

        Word word = lessonWords.get(2);
        View shown = null;
        // The pager holds only some pages and not in index order, so the page is found by its
        // word.
        for (View child : children(pager)) {
            if (text(child, R.id.tvVocabulary).equals(word.word)) shown = child;
        }
        assertEquals("Meaning : " + word.meaning, text(shown, R.id.tvMeaning));
        assertEquals("Example : " + word.example, text(shown, R.id.tvExample));

        click(shown.findViewById(R.id.btnSpeakVocabulary));
        assertEquals(word.word, lastSpoken());

        click(shown.findViewById(R.id.btnOpenVoice));
        // An upper-cased result still plays the correct sound, so the match ignores case.
        hear(word.word.toUpperCase());
        assertEquals(R.raw.correct, lastSound());

        click(shown.findViewById(R.id.btnOpenVoice));
        hear("banana");
        assertEquals(R.raw.wrong, lastSound());
        // A wrong result puts the heard text in the snackbar and offers a retry that starts
        // recognition again.
        assertEquals("Result : banana", text(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text));
        View tryAgain = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Try again", ((android.widget.TextView) tryAgain).getText().toString());
        click(tryAgain);
        hear(word.word);
        assertEquals(R.raw.correct, lastSound());

        // with no recognizer on the device a toast says so
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(shown.findViewById(R.id.btnOpenVoice));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(activity.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());

        // a rotation restores the pages, each with its word
        recreate();
        pager = screen().requireView().findViewById(R.id.vpFlashCard);
        assertEquals(2, pager.getCurrentItem());
        StringBuilder pages = new StringBuilder();
        for (View child : children(pager)) pages.append(text(child, R.id.tvVocabulary)).append(' ');
        assertTrue(pages.toString().contains(word.word + " "));
    }
}
