/*
 * Walks from the three grid screens into story lists, and from a list into the reader, checking
 * titles and rows on each screen. Intents are taken from Robolectric's started-activity queue and
 * rebuilt as real activities through open, which first checks that each intent targets the
 * expected class. Row text is read by asking each list's adapter for views, not from laid-out
 * children.
 */
package com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.code;

import static com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.code.cmpcategoryActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The story lists and the reader, opened from each of the three grids. */
@RunWith(RobolectricTestRunner.class)
public class cmpStoriesTest {

    /**
     * Failing here names the wrong destination instead of building an activity from an intent
     * meant for another screen.
     */
    static <T extends AppCompatActivity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Title and category of each row of a story list, "title/category" joined by " | ". */
    static String rows(cmpmainActivity list) {
        ListView view = (ListView) list.findViewById(R.id.list);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < view.getCount(); i++) {
            View row = view.getAdapter().getView(i, null, view);
            // The separator goes before every row except the first, so two rows read "a/x | b/y".
            rows.append(i > 0 ? " | " : "").append(text(row, R.id.txt_title1)).append('/').append(text(row, R.id.txt_title2));
        }
        return rows.toString();
    }

    @Test
    public void homeCellListsItsStoriesAndOpensTheTappedOne() {
        cmpcategoryActivity home = Robolectric.buildActivity(cmpcategoryActivity.class).setup().get();
        cmpmainActivity list = open(cmpmainActivity.class, tap(home, 0));
        assertEquals("पौराणिक कथाएं", list.getSupportActionBar().getTitle());
        assertEquals("ध्रुव की तपस्या/भक्ति | गंगा का अवतरण/तप", rows(list));

        ListView view = (ListView) list.findViewById(R.id.list);
        // Taps the second row, so the reader should carry that row's title and text.
        shadowOf(view).performItemClick(1);
        cmpstoryActivity reader = open(cmpstoryActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("गंगा का अवतरण", reader.getSupportActionBar().getTitle());
        assertEquals("राजा भगीरथ के तप से गंगा धरती पर उतरीं। शिवजी ने उनका वेग अपनी जटाओं में थाम लिया।",
                text(reader.getWindow().getDecorView(), R.id.story));
    }

    @Test
    public void ramayanGridShowsSevenBooksAndFifthOpensItsOwnStories() {
        cmpramayanActivity books = Robolectric.buildActivity(cmpramayanActivity.class).setup().get();
        GridView grid = (GridView) books.findViewById(R.id.gridView);
        assertEquals(7, grid.getCount());
        // Position 4 is the fifth of the seven books.
        assertEquals("सुन्दरकाण्ड", text(grid.getAdapter().getView(4, null, grid), R.id.text));

        Intent intent = tap(books, 4);
        // Position 4 gives a file name numbered 5, one above the zero-based position.
        assertEquals("cmprama_5.txt", intent.getStringExtra("file_name"));
        cmpmainActivity list = open(cmpmainActivity.class, intent);
        assertEquals("सुन्दरकाण्ड", list.getSupportActionBar().getTitle());
        assertEquals("समुद्र लंघन/सुन्दरकाण्ड | अशोक वाटिका/सुन्दरकाण्ड", rows(list));
    }

    @Test
    public void secondGridCellsOpenTheirStoriesAndLastOpensStore() {
        cmpgridActivity grid = Robolectric.buildActivity(cmpgridActivity.class).setup().get();
        // This grid reads its title from the platform action bar, unlike the list and the reader,
        // which use the support action bar.
        assertEquals(grid.getString(R.string.app_name), grid.getActionBar().getTitle());
        // The content frame's first child is the layout root, and that root's first child holds
        // the cells, which are clicked by child index rather than through an adapter.
        ViewGroup cells = (ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        cells = (ViewGroup) cells.getChildAt(0);

        cells.getChildAt(5).performClick();
        cmpmainActivity list = open(cmpmainActivity.class, shadowOf(grid).getNextStartedActivity());
        assertEquals("अकबर-बीरबल", list.getSupportActionBar().getTitle());
        assertEquals("सबसे बड़ी चीज़/बुद्धि | छोटी लकीर/चतुराई", rows(list));

        // Child 7 opens the store's web page for this package, not the market: scheme that the
        // home grid uses.
        cells.getChildAt(7).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + grid.getPackageName(),
                shadowOf(grid).getNextStartedActivity().getDataString());
    }
}
