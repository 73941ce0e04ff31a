/*
 * Closes the buy panel it was built with. The panel view is fixed at construction, and the clicked
 * view passed to onClick is ignored.
 */
package com.melravex.walloflife;

import android.view.View;

class HideBuyPanelClickListener implements View.OnClickListener {

    final MainActivity activity;
    /**
     * The panel to hide, which is not the button that was tapped.
     */
    private final View view;

    HideBuyPanelClickListener(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }


    @Override
    public void onClick(View v) {
        // Reverse of ShowBuyPanelClickListener: restores the activity's views, then removes this
        // panel.
        activity.showViews();
        view.setVisibility(View.GONE);
    }

}
