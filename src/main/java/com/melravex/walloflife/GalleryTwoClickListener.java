/*
 * Sets shared MainActivity.state to 2, logs a debug line and opens MyGallery; state is written
 * before startActivity so it is in place when the gallery starts.
 */
package com.melravex.walloflife;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class GalleryTwoClickListener implements View.OnClickListener {

    final MainActivity activity;

    GalleryTwoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        MainActivity.state = 2;
        Log.d("Opened Gallery 2", "checked");
        activity.startActivity(new Intent(activity, MyGallery.class));

    }
}
