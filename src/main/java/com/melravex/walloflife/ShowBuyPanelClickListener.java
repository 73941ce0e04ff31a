/*
 * Opens a panel over the main screen. The panel view is fixed at construction and is shown on any
 * tap of the view this listener is set on.
 */
package com.melravex.walloflife;

import android.view.View;

class ShowBuyPanelClickListener implements View.OnClickListener {

    final MainActivity activity;
    private final View view;

    ShowBuyPanelClickListener(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }


    @Override
    public void onClick(View v) {

        // hideViews runs first, and only then is this panel made visible.
        activity.hideViews();
        view.setVisibility(View.VISIBLE);

    }

}
