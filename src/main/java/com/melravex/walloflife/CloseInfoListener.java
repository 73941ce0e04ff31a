package com.melravex.walloflife;

import android.view.View;

class CloseInfoListener implements View.OnClickListener {
  final MainActivity activity;
  private final View view;
  CloseInfoListener(MainActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public void onClick(final View v) {
		activity.showViews();
		view.setVisibility(View.GONE);
  }
}
