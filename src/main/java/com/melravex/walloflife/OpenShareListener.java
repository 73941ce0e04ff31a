/*
 * Opens the share panel held since construction: hides the activity's views first, then makes the
 * panel visible.
 */
package com.melravex.walloflife;

import android.view.View;

class OpenShareListener implements View.OnClickListener {
  final MainActivity activity;
  private final View view;
  OpenShareListener(MainActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void onClick(View v) {
		activity.hideViews();
 	    view.setVisibility(View.VISIBLE);
  }
}
