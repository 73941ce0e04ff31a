/*
 * Shows the info panel given at construction over the main screen; a HideInfoPanelClickListener on
 * the same panel view reverses it.
 */
package com.melravex.walloflife;

import android.view.View;

class ShowInfoPanelClickListener implements View.OnClickListener {


    final MainActivity activity;
    private final View view;

    ShowInfoPanelClickListener(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {

        // Hides the activity's views before showing this panel, as the buy panel listener does.
        activity.hideViews();
        view.setVisibility(View.VISIBLE);

    }

}
