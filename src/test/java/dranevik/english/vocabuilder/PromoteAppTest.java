/*
 * Tests PromoteAppAdapter by itself in a bare RecyclerView: a plain app and one built with the
 * featured flag. The featured name must be bold and black while the plain name is neither, each
 * row shows its name and icon, and clicking a row passes that app to the callback.
 */
package dranevik.english.vocabuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import dranevik.english.vocabuilder.ui.promote.PromoteApp;
import dranevik.english.vocabuilder.ui.promote.PromoteAppAdapter;

@RunWith(RobolectricTestRunner.class)
public class PromoteAppTest {
    @Test
    public void bindsAppsStylesTheFeaturedOneAndReportsTaps() {
        ArrayList<PromoteApp> apps = new ArrayList<>();
        apps.add(new PromoteApp("Plain app", R.drawable.ic_speaker, "url-1"));
        apps.add(new PromoteApp("Featured app", R.drawable.ic_voice, "url-2", true));
        // A one-slot array lets the lambda record the tapped app.
        PromoteApp[] tapped = new PromoteApp[1];
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(new PromoteAppAdapter(apps, app -> tapped[0] = app));
        // The list has no window, so laying it out here is what creates holders for both
        // positions.
        AppTest.layout(list);

        View plain = list.findViewHolderForAdapterPosition(0).itemView;
        View featured = list.findViewHolderForAdapterPosition(1).itemView;
        TextView plainName = plain.findViewById(R.id.tvAppName);
        TextView featuredName = featured.findViewById(R.id.tvAppName);
        assertEquals("Plain app", plainName.getText().toString());
        assertEquals("Featured app", featuredName.getText().toString());
        // The drawable's shadow reports the resource it was created from.
        assertEquals(R.drawable.ic_voice, shadowOf(((ImageView) featured.findViewById(R.id.imgIconApp)).getDrawable()).getCreatedFromResId());
        // Passes when the plain name has no typeface or a non-bold one.
        assertFalse(plainName.getTypeface() != null && plainName.getTypeface().isBold());
        assertNotEquals(list.getContext().getColor(R.color.black), plainName.getCurrentTextColor());
        assertEquals(Typeface.BOLD, featuredName.getTypeface().getStyle() & Typeface.BOLD);
        assertEquals(list.getContext().getColor(R.color.black), featuredName.getCurrentTextColor());

        featured.performClick();
        assertSame(apps.get(1), tapped[0]);
    }
}
