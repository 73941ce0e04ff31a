package com.melravex.walloflife;

import android.view.View;

class HideSecondPanelClickListener implements View.OnClickListener {


    final MainActivity activity;
    private final View view;

    HideSecondPanelClickListener(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Undoes ShowSecondPanelClickListener by showing the activity's views and taking this
        // panel out of the layout.
        activity.showViews();
        view.setVisibility(View.GONE);
    }

}
