/*
 * Each test opens one of lesson 1's quizzes, answers on the test clock, returns to the list and
 * checks which stored score took the number of right answers. A remember test marks a tapped card
 * red or green and moves on after 2 s. A pronunciation test marks speakers active and plays the
 * correct sound on a right choice. The listening test speaks the word itself after 500 ms.
 */
package dranevik.english.vocabuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import dranevik.english.vocabuilder.data.database.b.Word;

public class QuizTest extends AppTest {
    @Test
    public void vocabularyTestKeepsItsBestInScoreRemember1() {
        start();
        Fragment test = open(0, AppResources.ViewIds.btnTestOne);
        // tick(0) fires whatever the screen scheduled with no delay before the first question is
        // read.
        tick(0);
        assertEquals("Vocabulary test", toolbarTitle());
        assertEquals("1/10", text(test.requireView(), R.id.txtQuesNumber));
        assertOnWindow(test.requireView().findViewById(R.id.txtQuestion));
        for (int id : CARD_TEXTS) assertOnWindow(test.requireView().findViewById(id));
        int card = answerRemember(true, false);
        assertEquals(color(R.color.red300), cardColor(test.requireView(), card));
        // After a wrong answer the next question appears 2000 ms later.
        tick(2000);
        assertEquals("2/10", text(test.requireView(), R.id.txtQuesNumber));
        card = answerRemember(true, true);
        assertEquals(color(R.color.green300), cardColor(test.requireView(), card));
        tick(1000);
        // After a right answer 1000 ms is not enough; the move comes at 2000 ms.
        assertEquals("2/10", text(test.requireView(), R.id.txtQuesNumber));
        tick(1000);
        backToLessons();
        // One right of two answers gives scoreRemember1 1, and the other remember score stays 0.
        assertEquals(1, lesson(1).scoreRemember1);
        assertEquals(0, lesson(1).scoreRemember2);
    }

    @Test
    public void meaningTestKeepsItsBestInScoreRemember2() {
        start();
        Fragment test = open(0, AppResources.ViewIds.btnTestTwo);
        tick(0);
        assertEquals("Meaning test", toolbarTitle());
        Word asked = word(text(test.requireView(), R.id.txtQuestion));
        // In the meaning test the question shows the meaning, looked up back to its word.
        assertEquals(asked.meaning, text(test.requireView(), R.id.txtQuestion));
        answerRemember(false, true);
        tick(2000);
        answerRemember(false, true);
        tick(2000);
        backToLessons();
        // Two right answers give scoreRemember2 2; scoreRemember1 is untouched.
        assertEquals(2, lesson(1).scoreRemember2);
        assertEquals(0, lesson(1).scoreRemember1);
    }

    @Test
    public void choosePronounceSpeaksScoresAndMarksTheRightButton() {
        start();
        Fragment test = open(0, AppResources.ViewIds.btnListenOne);
        tick(0);
        View view = test.requireView();
        assertEquals("1/10", text(view, R.id.tvNumberQuestion));
        String meaning = text(view, R.id.tvQuestion);
        int right = -1;
        for (int i = 0; i < 4; i++) {
            click(view.findViewById(SPEAKERS[i]));
            assertEquals(R.drawable.background_speaker_active, shadowOf(view.findViewById(SPEAKERS[i]).getBackground()).getCreatedFromResId());
            // Each speaker speaks one word; the right speaker is the one whose word has the
            // question's meaning.
            if (word(lastSpoken()).meaning.equals(meaning)) right = i;
        }
        click(view.findViewById(SPEAKERS[right]));
        click(view.findViewById(R.id.btnSubmitTest));
        // Submitting a right choice marks that speaker correct and starts a player on the correct
        // sound.
        assertEquals(R.drawable.background_speaker_correct, shadowOf(view.findViewById(SPEAKERS[right]).getBackground()).getCreatedFromResId());
        ShadowMediaPlayer success = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, success.getState());
        assertEquals(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + R.raw.correct), success.getDataSource());
        tick(300);
        // The next question is on show after 300 ms.
        assertEquals("2/10", text(view, R.id.tvNumberQuestion));

        // a wrong choice speaks the right word and moves on after 2 s
        meaning = text(view, R.id.tvQuestion);
        int wrong = 0;
        click(view.findViewById(SPEAKERS[wrong]));
        // Chooses speaker 0 unless it is right, then speaker 1, so the choice is wrong.
        if (word(lastSpoken()).meaning.equals(meaning)) click(view.findViewById(SPEAKERS[++wrong]));
        click(view.findViewById(R.id.btnSubmitTest));
        // A wrong submit speaks the right word, found by the question's meaning.
        assertEquals(meaning, word(lastSpoken()).meaning);
        assertNotEquals(R.drawable.background_speaker_correct, shadowOf(view.findViewById(SPEAKERS[wrong]).getBackground()).getCreatedFromResId());
        tick(2000);
        assertEquals("3/10", text(view, R.id.tvNumberQuestion));
        backToLessons();
        // One right of two gives scoreListen1 1.
        assertEquals(1, lesson(1).scoreListen1);
    }

    @Test
    public void listenAndChooseSpeaksTheWordAndKeepsItsBestInScoreListen2() {
        start();
        Fragment test = open(0, AppResources.ViewIds.btnListenTwo);
        tick(0);
        View view = test.requireView();
        // After 500 ms the screen has spoken the question's word.
        tick(500);
        Word spoken = word(lastSpoken());
        // Clearing the record proves the sound icon speaks the word again rather than leaving the
        // old text.
        shadowOf(dranevik.english.vocabuilder.utils.tts.TtsManager.Companion.getOrCreateTextToSpeech(activity)).clearLastSpokenText();
        click(view.findViewById(R.id.imgQuestionSound));
        assertEquals(spoken.word, lastSpoken());
        for (int i = 0; i < 4; i++) {
            if (text(view, ANSWER_TEXTS[i]).equals(spoken.meaning)) {
                click(view.findViewById(ANSWERS[i]));
                assertEquals(color(R.color.green300), cardColor(view, ANSWERS[i]));
            }
        }
        tick(2000);
        assertEquals("2/10", text(view, R.id.tvNumberQuestion));
        tick(500);
        spoken = word(lastSpoken());
        // Picks card 1 if card 0 shows the right meaning, else card 0.
        int wrong = text(view, ANSWER_TEXTS[0]).equals(spoken.meaning) ? 1 : 0;
        click(view.findViewById(ANSWERS[wrong]));
        assertEquals(color(R.color.red300), cardColor(view, ANSWERS[wrong]));
        backToLessons();
        // One right answer before leaving gives scoreListen2 1.
        assertEquals(1, lesson(1).scoreListen2);
    }
}
