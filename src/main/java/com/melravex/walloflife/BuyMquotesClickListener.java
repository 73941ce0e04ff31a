/*
 * Routes a tap on its button to the mquotes purchase of the MainActivity it was built with.
 */
package com.melravex.walloflife;

import android.view.View;

class BuyMquotesClickListener implements View.OnClickListener {

    final MainActivity activity;

    BuyMquotesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Delegates the mquotes purchase to MainActivity.buyMquotes; this listener keeps no state.
        activity.buyMquotes();

    }
}
