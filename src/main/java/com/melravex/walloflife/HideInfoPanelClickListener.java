/*
 * Closes the info panel view it was built with; which button was tapped makes no difference.
 */
package com.melravex.walloflife;

import android.view.View;

class HideInfoPanelClickListener implements View.OnClickListener {


    final MainActivity activity;
    /**
     * The panel to hide, fixed at construction.
     */
    private final View view;

    HideInfoPanelClickListener(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Undoes ShowInfoPanelClickListener by showing the activity's views and taking this
        // panel out of the layout.
        activity.showViews();
        view.setVisibility(View.GONE);
    }

}
