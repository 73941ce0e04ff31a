/*
 * Requires at least one of four category boxes to be checked, then saves each box as 1 or 0 under
 * ww, ww2, ww3 and ww4. It then switches the screen to its running layout, stores started as 1
 * under st and starts MyServices. If no box is checked, only a toast is shown and nothing is saved
 * or started.
 */
package com.melravex.walloflife;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class SaveSettingsClickListener implements View.OnClickListener {

    final MainActivity activity;

    SaveSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Log.d("Started Services", "checked");

        // Check which checkboxes are checked and save preferences
        if (!activity.checkBox1.isChecked() && !activity.checkBox2.isChecked() && !activity.checkBox3.isChecked() && !activity.checkBox4.isChecked()) {
            // No box is checked: nothing is saved.
            activity.showToast("Please choose at least one category");
        } else {
            // Every box is saved whether checked or not, so an unchecked box overwrites an earlier
            // 1; with boxes 1 and 3 checked this stores ww=1, ww2=0, ww3=1, ww4=0.
            if (activity.checkBox1.isChecked()) {
                MainActivity.checkOneOn = 1;
                activity.savePreference("ww", MainActivity.checkOneOn);

            } else {
                MainActivity.checkOneOn = 0;
                activity.savePreference("ww", MainActivity.checkOneOn);
            }

            if (activity.checkBox2.isChecked()) {
                MainActivity.checkTwoOn = 1;
                activity.savePreference("ww2", MainActivity.checkTwoOn);

            } else {
                MainActivity.checkTwoOn = 0;
                activity.savePreference("ww2", MainActivity.checkTwoOn);
            }

            if (activity.checkBox3.isChecked()) {
                MainActivity.checkThreeOn = 1;
                activity.savePreference("ww3", MainActivity.checkThreeOn);

            } else {
                MainActivity.checkThreeOn = 0;
                activity.savePreference("ww3", MainActivity.checkThreeOn);
            }

            if (activity.checkBox4.isChecked()) {
                MainActivity.checkFourOn = 1;
                activity.savePreference("ww4", MainActivity.checkFourOn);

            } else {
                MainActivity.checkFourOn = 0;
                activity.savePreference("ww4", MainActivity.checkFourOn);
            }
            // Hides the info text, interval spinner and activate button and shows the deactivate
            // button, the reverse of what StopServiceClickListener does.
            activity.infoText.setVisibility(View.GONE);
            activity.intervalSpinner.setVisibility(View.GONE);
            activity.actButton.setVisibility(View.GONE);
            activity.deactButton.setVisibility(View.VISIBLE);

            // The st flag is saved before the service is started.
            MainActivity.started = 1;
            activity.savePreference("st", MainActivity.started);
            activity.startService(new Intent(activity.getBaseContext(), MyServices.class));
        }
    }
}
