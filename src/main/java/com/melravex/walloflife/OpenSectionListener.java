package com.melravex.walloflife;

import android.view.View;

class OpenSectionListener implements View.OnClickListener {
  final MainActivity activity;
  private final View view;
  OpenSectionListener(MainActivity activitya, View viewa) {
    this.activity = activitya;
    this.view = viewa;
  }

  @Override
  public void onClick(View v) {
		activity.hideViews();
 	    view.setVisibility(View.VISIBLE);
  }
}
