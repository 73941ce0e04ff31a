/*
 * Closes a panel: showViews restores the activity's views, then the held panel goes to GONE so it
 * takes no space.
 */
package com.melravex.walloflife;

import android.view.View;

class CloseHelpListener implements View.OnClickListener {
  final MainActivity activity;
  private final View view;
  CloseHelpListener(MainActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void onClick(final View v) {
		activity.showViews();
		view.setVisibility(View.GONE);
  }
}
