package dranevik.english.vocabuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import dranevik.english.vocabuilder.data.a.AnswerCheck;
import dranevik.english.vocabuilder.data.a.Quiz;
import dranevik.english.vocabuilder.data.database.b.Lesson;
import dranevik.english.vocabuilder.data.database.b.Word;
import dranevik.english.vocabuilder.data.database.dao.WordDao;
import dranevik.english.vocabuilder.ui.lesson.LessonFragmentDirections;
import dranevik.english.vocabuilder.ui.listword.ListWordFragmentArgs;
import dranevik.english.vocabuilder.ui.result.adapter.ResultAdapter;
import dranevik.english.vocabuilder.ui.search.adapter.WordAdapter;
import dranevik.english.vocabuilder.ui.test.choosePronounce.ChoosePronounceFragmentArgs;
import dranevik.english.vocabuilder.ui.test.listenChoose.ListenAndChooseFragmentArgs;
import dranevik.english.vocabuilder.ui.test.remember.RememberTestFragmentArgs;
import dranevik.english.vocabuilder.utils.DatabaseHelper;

public class RulesTest extends AppTest {
    private static ArrayList<AnswerCheck> answers(int right, int total) {
        ArrayList<AnswerCheck> list = new ArrayList<>();
        for (int i = 0; i < total; i++) list.add(new AnswerCheck("q" + i, "right", i < right ? "right" : "wrong"));
        return list;
    }

    private static View bind(ResultAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(org.robolectric.RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, position);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static Word newWord(String text) {
        Word word = new Word();
        word.word = text;
        word.meaning = "meaning of " + text;
        return word;
    }

    @Test
    public void passMarkIsSeventyPercentWithIntegerDivision() {
        int[][] cases = {{7, 10}, {6, 10}, {6, 9}, {10, 10}, {0, 0}};
        String[] headers = {"Passed", "Failed", "Passed", "Perfect", "Perfect"};
        for (int i = 0; i < cases.length; i++) {
            View header = bind(new ResultAdapter(answers(cases[i][0], cases[i][1]), false), 0);
            assertEquals(headers[i], ((TextView) header.findViewById(R.id.txtResult)).getText().toString());
        }
    }

    @Test
    public void resultRowWithAnEmptyChoiceIsHidden() {
        ArrayList<AnswerCheck> list = new ArrayList<>();
        list.add(new AnswerCheck("q", "right", ""));
        list.add(new AnswerCheck("q2", "right", "right"));
        ResultAdapter adapter = new ResultAdapter(list, false);
        assertEquals(3, adapter.getItemCount());
        assertEquals(View.GONE, bind(adapter, 1).getVisibility());
        assertEquals("q2", ((TextView) bind(adapter, 2).findViewById(R.id.txtQuestion)).getText().toString());
    }

    @Test
    public void randomIndicesHoldTheCorrectOneAndThreeOthers() {
        for (int i = 0; i < 200; i++) {
            List<Integer> indices = WordDao.QuizBuilder.pickRandomIndices(i % 4, 4 + i % 3);
            assertEquals(4, indices.size());
            assertEquals(i % 4, (int) indices.get(0));
            assertEquals(4, new HashSet<>(indices).size());
            for (int index : indices) assertTrue(index >= 0 && index < 4 + i % 3);
        }
        // a lesson of fewer than four words repeats its words instead of looping for ever
        List<List<Integer>> picked = new ArrayList<>();
        Thread small = new Thread(() -> {
            for (int size = 1; size < 4; size++) picked.add(WordDao.QuizBuilder.pickRandomIndices(size - 1, size));
        });
        small.setDaemon(true);
        small.start();
        try {
            small.join(5000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue("still looking for four different words", !small.isAlive());
        for (int size = 1; size < 4; size++) {
            assertEquals(4, picked.get(size - 1).size());
            assertEquals(size, new HashSet<>(picked.get(size - 1)).size());
        }
    }

    @Test
    public void buildQuizGivesOneQuizPerWordWithItsAnswerAmongFour() {
        List<Word> words = Arrays.asList(newWord("apple"), newWord("bee"), newWord("cat"), newWord("dog"), newWord("eel"));
        List<Quiz> quizzes = WordDao.QuizBuilder.buildQuiz(words);
        assertEquals(5, quizzes.size());
        HashSet<String> asked = new HashSet<>();
        for (Quiz quiz : quizzes) {
            asked.add(quiz.getQuestion());
            assertEquals("meaning of " + quiz.getCorrectAnswer(), quiz.getQuestion());
            assertEquals(4, quiz.getAnswers().size());
            int found = 0;
            for (Quiz.Answer answer : quiz.getAnswers()) if (answer.getAnswer().equals(quiz.getCorrectAnswer())) found++;
            assertEquals(1, found);
        }
        assertEquals(5, asked.size());
    }

    @Test
    public void insertLessonStoresANewLesson() {
        start();
        Lesson lesson = new Lesson();
        lesson.scoreRemember1 = 4;
        DatabaseHelper.INSTANCE.getLessonDao(activity).insertLesson(lesson);
        assertEquals(4, lesson(3).scoreRemember1);
    }

    @Test
    public void lowerScoreIsNotSaved() {
        start();
        saveScores(1, 5, 5, 5, 5);
        for (int button : new int[] {AppResources.ViewIds.btnTestOne, AppResources.ViewIds.btnTestTwo,
                AppResources.ViewIds.btnListenOne, AppResources.ViewIds.btnListenTwo}) {
            open(0, button);
            tick(0);
            backToLessons();
        }
        Lesson lesson = lesson(1);
        assertEquals(Arrays.asList(5, 5, 5, 5), Arrays.asList(lesson.scoreRemember1, lesson.scoreRemember2, lesson.scoreListen1, lesson.scoreListen2));
    }

    @Test
    public void wordFilterKeepsTheSortedOrder() {
        List<Word> all = Arrays.asList(newWord("apple"), newWord("bee"), newWord("cat"), newWord("dog"), newWord("eel"));
        WordAdapter adapter = new WordAdapter(all, w -> { });
        for (List<Word> filtered : Arrays.asList(Arrays.asList(all.get(1), all.get(3)), all,
                Arrays.asList(all.get(2), all.get(4)), Arrays.asList(all.get(0), all.get(2), all.get(3)), all)) {
            adapter.removeAbsent(filtered);
            adapter.addMissing(filtered);
            adapter.reorder(filtered);
            StringBuilder expected = new StringBuilder();
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < filtered.size(); i++) expected.append(filtered.get(i).word.charAt(0));
            for (int i = 0; i < adapter.getItemCount(); i++) shown.append(adapter.getSectionText(i));
            assertEquals(expected.toString(), shown.toString());
        }
    }

    @Test
    public void argumentsRejectAMissingLessonOrANullStyle() {
        Bundle style = new Bundle();
        style.putString("test_style", "VOCABULARY_TEST");
        Bundle lesson = new Bundle();
        lesson.putInt("lesson_number", 1);
        Bundle nullStyle = new Bundle(lesson);
        nullStyle.putString("test_style", null);
        assertThrows(IllegalArgumentException.class, () -> ListWordFragmentArgs.fromBundle(new Bundle()));
        assertThrows(IllegalArgumentException.class, () -> ChoosePronounceFragmentArgs.fromBundle(new Bundle()));
        assertThrows(IllegalArgumentException.class, () -> ListenAndChooseFragmentArgs.fromBundle(new Bundle()));
        assertThrows(IllegalArgumentException.class, () -> RememberTestFragmentArgs.fromBundle(style));
        assertThrows(IllegalArgumentException.class, () -> RememberTestFragmentArgs.fromBundle(lesson));
        assertThrows(IllegalArgumentException.class, () -> RememberTestFragmentArgs.fromBundle(nullStyle));
        assertThrows(IllegalArgumentException.class, () -> LessonFragmentDirections.toRememberTestFragment(1, null));
    }
}
