/*
 * Routes a tap on its button to the wquotes purchase of the MainActivity it was built with.
 */
package com.melravex.walloflife;

import android.view.View;

class BuyWquotesClickListener implements View.OnClickListener {

    final MainActivity activity;

    BuyWquotesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Delegates the wquotes purchase to MainActivity.buyWquotes; this listener keeps no state.
        activity.buyWquotes();

    }
}
