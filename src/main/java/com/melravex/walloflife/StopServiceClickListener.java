/*
 * Returns the screen to its idle layout, saves started as 0 under st and stops MyServices, the
 * reverse of SaveSettingsClickListener. The checkbox values saved under ww to ww4 are left as they
 * are.
 */
package com.melravex.walloflife;

import android.content.Intent;
import android.view.View;

class StopServiceClickListener implements View.OnClickListener {

    final MainActivity activity;

    StopServiceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {

        activity.infoText.setVisibility(View.VISIBLE);
        activity.intervalSpinner.setVisibility(View.VISIBLE);
        activity.actButton.setVisibility(View.VISIBLE);
        activity.deactButton.setVisibility(View.GONE);

        MainActivity.started = 0;
        activity.savePreference("st", MainActivity.started);
        activity.stopService(new Intent(activity.getBaseContext(), MyServices.class));
    }
}
