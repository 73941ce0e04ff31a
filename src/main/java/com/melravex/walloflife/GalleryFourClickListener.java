/*
 * Sets shared MainActivity.state to 4, then opens MyGallery, so the value is already set when that
 * activity starts.
 */
package com.melravex.walloflife;

import android.content.Intent;
import android.view.View;

class GalleryFourClickListener implements View.OnClickListener {

    final MainActivity activity;

    GalleryFourClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        MainActivity.state = 4;
        activity.startActivity(new Intent(activity, MyGallery.class));

    }
}
