/*
 * Sets shared MainActivity.state to 1, logs a debug line and opens MyGallery; state is written
 * before startActivity so it is in place when the gallery starts.
 */
package com.melravex.walloflife;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class GalleryOneClickListener implements View.OnClickListener {

    final MainActivity activity;

    GalleryOneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        MainActivity.state = 1;
        Log.d("Started Services", "checked");

        activity.startActivity(new Intent(activity, MyGallery.class));

    }
}
