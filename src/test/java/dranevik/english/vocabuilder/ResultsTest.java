package dranevik.english.vocabuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class ResultsTest extends AppTest {
    private DialogFragment resultFragment() {
        return (DialogFragment) screen().getParentFragmentManager().findFragmentByTag("ResultTestFragment");
    }

    private View resultDialog() {
        DialogFragment dialog = resultFragment();
        View root = dialog.requireDialog().getWindow().getDecorView();
        layout(root);
        return root;
    }

    private View resultRow(View dialog, int position) {
        RecyclerView list = dialog.findViewById(R.id.rcvResultPractice);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void resultDialogMidTestAndAtTheEnd() {
        start();
        open(0, AppResources.ViewIds.btnTestOne);
        tick(0);
        shadowOf(activity).clickMenuItem(R.id.action_show_result);
        idle();
        assertEquals("No answer yet", text(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text));

        for (int i = 0; i < 10; i++) {
            answerRemember(true, i >= 3);
            if (i == 1) {
                shadowOf(activity).clickMenuItem(R.id.action_show_result);
                idle();
                View dialog = resultDialog();
                assertEquals("Failed", text(resultRow(dialog, 0), R.id.txtResult));
                assertEquals("0/2", text(resultRow(dialog, 0), R.id.txtProgress));
                assertEquals("Close", text(dialog, R.id.btnClose));
                click(dialog.findViewById(R.id.btnClose));
                assertEquals(R.id.testRememberFragment, destination());
            }
            if (i == 2) {
                // the back key closes the dialog for good
                shadowOf(activity).clickMenuItem(R.id.action_show_result);
                idle();
                resultFragment().requireDialog().onBackPressed();
                idle();
                assertNull(resultFragment());
            }
            tick(2000);
        }
        // a rotation keeps the result, its Home button and where it leads
        recreate();
        View dialog = resultDialog();
        assertEquals("Home", text(dialog, R.id.btnClose));
        assertEquals("Passed", text(resultRow(dialog, 0), R.id.txtResult));
        assertEquals("7/10", text(resultRow(dialog, 0), R.id.txtProgress));
        assertEquals("Wrong answers", text(resultRow(dialog, 1), R.id.txtHeader));
        assertEquals(View.VISIBLE, resultRow(dialog, 1).findViewById(R.id.txtHeader).getVisibility());
        assertEquals(View.GONE, resultRow(dialog, 3).findViewById(R.id.txtHeader).getVisibility());
        assertEquals("Right answers", text(resultRow(dialog, 4), R.id.txtHeader));
        assertEquals(View.VISIBLE, resultRow(dialog, 4).findViewById(R.id.txtHeader).getVisibility());
        assertEquals(View.VISIBLE, resultRow(dialog, 3).findViewById(R.id.txtCorrectAns).getVisibility());
        assertEquals(View.GONE, resultRow(dialog, 4).findViewById(R.id.txtCorrectAns).getVisibility());
        String question = text(resultRow(dialog, 4), R.id.txtQuestion);
        assertEquals("Your choice: " + word(question).meaning, text(resultRow(dialog, 4), R.id.txtUserAns));

        click(dialog.findViewById(R.id.btnClose));
        assertEquals(R.id.lessonFragment, destination());
        assertEquals(7, lesson(1).scoreRemember1);
    }
}
