/*
 * Exercises cmpDataBase's theme table on a Robolectric application context: two rows go in, are
 * looked up by name and path, and are counted, then one is removed by name and the rest by
 * clear().
 */
package com.ixberia.hindi_stories.kahaniya.romanchak.panchtantra_kahaniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class cmpDataBaseTest {

    /**
     * Counts and then closes the cursor, so each alltheme() query is released before the next one
     * runs.
     */
    private static int count(Cursor cursor) {
        int rows = cursor.getCount();
        cursor.close();
        return rows;
    }

    @Test
    public void themeStoreKeepsFindsAndRemovesRows() {
        cmpDataBase db = new cmpDataBase(RuntimeEnvironment.getApplication());
        db.insertmoretheme("red", "link/red", "/themes/red");
        db.insertmoretheme("blue", "link/blue", "/themes/blue");

        assertTrue(db.checktheme("red"));
        assertFalse(db.checktheme("green"));
        assertEquals("/themes/blue", db.getthemepath("blue"));
        // A name with no row is expected to give an empty path, not null.
        assertEquals("", db.getthemepath("green"));
        assertEquals(2, count(db.alltheme()));

        db.deletetheme("red");
        assertFalse(db.checktheme("red"));
        assertEquals(1, count(db.alltheme()));
        db.clear();
        assertEquals(0, count(db.alltheme()));
    }
}
