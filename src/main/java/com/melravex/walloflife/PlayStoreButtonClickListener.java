/*
 * Opens the store listing, sets the wall reward flag to 1 under wall, grants 3 quotes saved under
 * ccm, then shows a processing label and disables the button.
 */
package com.melravex.walloflife;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

class PlayStoreButtonClickListener implements View.OnClickListener {

    final MainActivity activity;
    private final Button button;

    PlayStoreButtonClickListener(MainActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }


    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.example/store/apps/details?id=com.example.exampleapp")));
        MainActivity.wallEarned = 1;
        activity.savePreference("wall", MainActivity.wallEarned);
        // Adds 3 to mquotesOwned under ccm, so 4 becomes 7. The wall flag is saved first.
        MainActivity.mquotesOwned = MainActivity.mquotesOwned + 3;
        activity.savePreference("ccm", MainActivity.mquotesOwned);
        button.setText("Processing...");
        // Once disabled, this button cannot fire the grant again until something enables it; both
        // saves have already run.
        button.setEnabled(false);
    }
}
