package dranevik.english.vocabuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.l4digital.fastscroll.FastScrollRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import dranevik.english.vocabuilder.data.database.b.Word;
import dranevik.english.vocabuilder.utils.DatabaseHelper;

public class SearchTest extends AppTest {
    private List<String> shownWords() {
        RecyclerView list = activity.findViewById(R.id.rcvSearchWord);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) words.add(text(row(R.id.rcvSearchWord, i), R.id.tvWord));
        return words;
    }

    @Test
    public void searchListsFiltersAndShowsAWord() {
        start();
        shadowOf(activity).clickMenuItem(R.id.action_search);
        idle();
        assertEquals(R.id.searchWord, destination());
        List<String> all = new ArrayList<>();
        for (Word w : DatabaseHelper.INSTANCE.getWordDao(activity).getAllWords()) all.add(w.word);
        all.sort(String.CASE_INSENSITIVE_ORDER);
        assertEquals(all, shownWords());
        assertEquals("Monday", all.get(all.indexOf("library") + 1));

        FastScrollRecyclerView list = activity.findViewById(R.id.rcvSearchWord);
        LessonListTest.drag(list, list.getWidth() - 5, 1, MotionEvent.ACTION_DOWN);
        assertEquals("a", list.getBubbleText().toString());
        LessonListTest.drag(list, list.getWidth() - 5, 1, MotionEvent.ACTION_UP);

        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        search.setQuery("ON", false);
        // a tap on a row that the filter is taking away does nothing
        layout(activity.getWindow().getDecorView());
        int leaving = 0;
        for (View child : children(list)) {
            if (list.getChildViewHolder(child).getAdapterPosition() == RecyclerView.NO_POSITION && child.performClick()) leaving++;
        }
        assertTrue(leaving > 0);
        assertNull(ShadowDialog.getLatestDialog());
        idle();
        List<String> filtered = new ArrayList<>();
        for (String w : all) if (w.toLowerCase().contains("on")) filtered.add(w);
        assertEquals(filtered, shownWords());
        search.setQuery("", false);
        idle();
        assertEquals(all, shownWords());

        click(row(R.id.rcvSearchWord, all.indexOf("river")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Word river = DatabaseHelper.INSTANCE.getWordDao(activity).getWord("river");
        assertEquals("river", text(dialog.getWindow().getDecorView(), R.id.tvVocabulary));
        assertEquals("Meaning : " + river.meaning, text(dialog.getWindow().getDecorView(), R.id.tvMeaning));
        assertEquals("Example : " + river.example, text(dialog.getWindow().getDecorView(), R.id.tvExample));
        click(dialog.findViewById(R.id.btnSpeakVocabulary));
        assertEquals("river", lastSpoken());
    }
}
