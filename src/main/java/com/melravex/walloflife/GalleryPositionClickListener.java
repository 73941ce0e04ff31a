/*
 * Switches the gallery to mode 1 and redraws it; mode is written before refresh so the refresh
 * runs with the new value.
 */
package com.melravex.walloflife;

import android.view.View;

class GalleryPositionClickListener implements View.OnClickListener {

    final MyGallery gallery;

    GalleryPositionClickListener(MyGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onClick(View v) {
        gallery.mode = 1;
        gallery.refresh();
    }

}
