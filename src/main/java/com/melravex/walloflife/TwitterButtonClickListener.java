/*
 * Opens the profile page, sets the twitter reward flag to 1 under tw, grants 3 quotes saved under
 * cci, then shows a processing label and disables the button.
 */
package com.melravex.walloflife;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

class TwitterButtonClickListener implements View.OnClickListener {

    final MainActivity activity;
    private final Button button;

    TwitterButtonClickListener(MainActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }


    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.example/exampleapp")));
        // Each click adds 3 to wquotesOwned and saves it under cci, so 10 becomes 13.
        MainActivity.twitterEarned = 1;
        activity.savePreference("tw", MainActivity.twitterEarned);
        MainActivity.wquotesOwned = MainActivity.wquotesOwned + 3;
        activity.savePreference("cci", MainActivity.wquotesOwned);
        button.setText("Processing...");
        // The button cannot repeat the grant while it stays disabled; both values are saved before
        // the label changes.
        button.setEnabled(false);
    }
}
