package com.melravex.walloflife;

import android.view.View;

class CloseInfoListener implements View.OnClickListener {
  final MainActivity activity;
  private final View view;
  CloseInfoListener(MainActivity activitya, View viewa) {
    this.activity = activitya;
    this.view = viewa;
  }

  @Override
  public void onClick(final View v) {
		activity.showViews();
		view.setVisibility(View.GONE);
  }
}
