/*
 * Opens the help panel held since construction. The tapped view passed to onClick is not used, so
 * one listener can serve any button.
 */
package com.melravex.walloflife;

import android.view.View;

class ShowHelpPanelClickListener implements View.OnClickListener {


    final MainActivity activity;
    private final View view;

    ShowHelpPanelClickListener(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Same pattern as the other panels: hide the activity's views, then show this one.
        activity.hideViews();
        view.setVisibility(View.VISIBLE);

    }

}
