/*
 * Routes a tap on its button to the gquotes purchase of the MainActivity it was built with.
 */
package com.melravex.walloflife;

import android.view.View;

class BuyGquotesClickListener implements View.OnClickListener {

    final MainActivity activity;

    BuyGquotesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Delegates the gquotes purchase to MainActivity.buyGquotes; this listener keeps no state.
        activity.buyGquotes();

    }
}
