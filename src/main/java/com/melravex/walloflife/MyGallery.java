/*
 * Lists a category's owned quote images and shows them in a pager, with an optional thumbnail
 * strip that jumps to a page. ownedImages reads the category's resource array and caps it by that
 * category's counter preference. onCreate fetches the list once for MainActivity.getState() and
 * hands the same list to the pager and, through refresh, to the strip, so thumbnail i and page i
 * show the same image.
 */
package com.melravex.walloflife;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the owned quote images of the category that MainActivity.state names.
 */
public class MyGallery extends FragmentActivity {
    /**
     * Indexed by category - 1; the first three entries pair with the COUNTERS entry at the same
     * index.
     */
    static final int[] CATEGORIES = {R.array.gquotes, R.array.wquotes, R.array.mquotes, R.array.wallpapers};
    static final String[] COUNTERS = {"ccg", "cci", "ccm"};

    ViewPager viewPager;
    int mode = 0;
    LinearLayout thumbnails;
    List<Integer> images;

    // Categories 1-3 own their first ccg, cci and ccm images (5 when unset); category 4 owns all
    static List<Integer> ownedImages(Context context, int category) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // category must be 1 to 4, or the array lookup throws.
        TypedArray array = context.getResources().obtainTypedArray(CATEGORIES[category - 1]);
        long count = array.length();
        if (category <= COUNTERS.length) {
            // Example: with cci at 25 and a longer array, 25 ids are returned; an array shorter
            // than its counter is returned whole.
            count = Math.min(count, preferences.getLong(COUNTERS[category - 1], 5));
        }
        List<Integer> ids = new ArrayList<Integer>();
        for (int i = 0; i < count; i++) {
            ids.add(array.getResourceId(i, 0));
        }
        // The array is recycled once it has been read; the ids are kept in the list, not in the
        // array.
        array.recycle();
        return ids;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);
        images = ownedImages(this, MainActivity.getState());
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), images));
        thumbnails = (LinearLayout) findViewById(R.id.thumbnails);
        findViewById(R.id.thumbs).setOnClickListener(new GalleryPositionClickListener(this));
        refresh();
    }

    // Fills the thumbnail strip in mode 1, one thumbnail a page, and empties it in mode 0
    public void refresh() {
        // Clearing first keeps repeated calls from stacking duplicate thumbnails.
        thumbnails.removeAllViews();
        if (mode != 1) return;
        for (int i = 0; i < images.size(); i++) {
            ImageView thumbnail = new ImageView(this);
            thumbnail.setAdjustViewBounds(true);
            thumbnail.setImageResource(images.get(i));
            thumbnail.setOnClickListener(new GalleryItemClickListener(this, i));
            thumbnails.addView(thumbnail);
        }
    }
}
