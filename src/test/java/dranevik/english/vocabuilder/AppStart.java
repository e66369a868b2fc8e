package dranevik.english.vocabuilder;

import com.github.lzyzsd.circleprogress.DonutProgress;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

/**
 * The README's start command: boots MyApplication and MainActivity in Robolectric as the manifest
 * declares them and prints what the lesson screen shows. Left out of the test run (see the pom).
 */
public class AppStart extends AppTest {
    @Test
    public void printLessonScreen() {
        // Returns only once the list has rows.
        start();
        System.out.println("Toolbar: " + toolbarTitle());
        RecyclerView list = activity.findViewById(AppResources.ViewIds.rcvLesson);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // row() scrolls to each position, so rows off the screen are bound too.
            StringBuilder line = new StringBuilder(text(row(AppResources.ViewIds.rcvLesson, i), AppResources.ViewIds.tvCategoryVocabulary));
            for (int ring : new int[] {AppResources.ViewIds.progressTestOne, AppResources.ViewIds.progressTestTwo,
                    AppResources.ViewIds.progressListenTestOne, AppResources.ViewIds.progressListenTestTwo}) {
                // In this order the rings are the vocabulary, meaning, choose-pronounce and
                // listen-and-choose scores.
                line.append("  ").append(((DonutProgress) row(AppResources.ViewIds.rcvLesson, i).findViewById(ring)).getProgress());
            }
            System.out.println(line);
        }
    }
}
