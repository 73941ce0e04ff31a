/*
 * Click handler tied to one gallery item; it moves the gallery's pager to the position fixed when
 * the listener was created.
 */
package com.melravex.walloflife;

import android.view.View;

class GalleryItemClickListener implements View.OnClickListener {
	final MyGallery gallery;
	private final int position;

	GalleryItemClickListener(MyGallery gallery, int position) {
		this.gallery = gallery;
		this.position = position;
	}

	@Override
	public void onClick(final View view) {
		// Show the page at this item's position in the gallery's pager
    	gallery.viewPager.setCurrentItem(position);
	}
}
