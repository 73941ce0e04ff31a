/*
 * Opens MyGallery the way the main screen's buttons do, by taking the intent a button started and
 * building the gallery from it. The tests then check page counts and thumbnail navigation.
 */
package com.melravex.walloflife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GalleryTest extends AppTestSupport {

    static MyGallery open(MainActivity activity, int button) {
        Intent intent = click(activity, button);
        MyGallery gallery = Robolectric.buildActivity(MyGallery.class, intent).setup().get();
        idle();
        return gallery;
    }

    @Test
    public void galleryButtonsPageThroughTheOwnedQuotesOfTheirCategory() {
        // ccg is left unset, so btn1 shows 5 pages, btn2 shows 25 and btn3 shows 45.
        prefs().edit().putLong("cci", 25).putLong("ccm", 45).commit();
        MainActivity activity = start();
        assertEquals(5, open(activity, R.id.btn1).viewPager.getAdapter().getCount());
        assertEquals(25, open(activity, R.id.btn2).viewPager.getAdapter().getCount());
        assertEquals(45, open(activity, R.id.btn3).viewPager.getAdapter().getCount());

        Button wallpaperButton = (Button) activity.findViewById(R.id.btn4);
        assertFalse(wallpaperButton.isEnabled());
        // Setting unlock to 1 and restarting enables btn4 and gives it a new label.
        prefs().edit().putLong("unlock", 1).commit();
        activity = start();
        assertEquals("My Wallpaper", ((Button) activity.findViewById(R.id.btn4)).getText().toString());
        assertEquals(5, open(activity, R.id.btn4).viewPager.getAdapter().getCount());
        // Opening btn4 left the state at 4, the wallpapers category.
        assertEquals(4, MainActivity.getState());
    }

    @Test
    public void thumbnailStripMovesThePagerToTheTappedPage() {
        MyGallery gallery = open(start(), R.id.btn1);
        LinearLayout strip = (LinearLayout) gallery.findViewById(R.id.thumbnails);
        // The strip starts empty because mode begins at 0.
        assertEquals(0, strip.getChildCount());

        gallery.findViewById(R.id.thumbs).performClick();
        assertEquals(5, strip.getChildCount());
        // The fourth thumbnail has index 3, so the pager should land on page 3.
        strip.getChildAt(3).performClick();
        idle();

        assertEquals(3, gallery.viewPager.getCurrentItem());
        assertTrue(gallery.viewPager.getChildCount() > 0);
    }
}
