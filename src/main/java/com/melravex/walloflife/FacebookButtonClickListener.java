/*
 * Opens the page through a view intent, sets the facebook reward flag to 1 under fb, grants 3
 * quotes saved under ccg, then shows a processing label and disables the button.
 */
package com.melravex.walloflife;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

class FacebookButtonClickListener implements View.OnClickListener {

    final MainActivity activity;
    private final Button button;

    FacebookButtonClickListener(MainActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }


    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.example/ExampleApp")));
        MainActivity.facebookEarned = 1;
        activity.savePreference("fb", MainActivity.facebookEarned);
        // Adds 3 to gquotesOwned under ccg, so 0 becomes 3.
        MainActivity.gquotesOwned = MainActivity.gquotesOwned + 3;
        activity.savePreference("ccg", MainActivity.gquotesOwned);
        button.setText("Processing...");
        // While this button stays disabled it cannot run the grant again; the flag and count are
        // already saved by this point.
        button.setEnabled(false);
    }
}
