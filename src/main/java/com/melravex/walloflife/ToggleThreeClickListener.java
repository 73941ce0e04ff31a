package com.melravex.walloflife;

import android.view.View;

class ToggleThreeClickListener implements View.OnClickListener {

    final MainActivity activity;

    ToggleThreeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Delegates the mquotes purchase to MainActivity.buyMquotes; this listener keeps no state.
        activity.buyMquotes();

    }
}
