/*
 * Decides on each call whether to show a rate prompt. It uses a private preferences file that
 * counts launches and records the time of the first launch. The dialog appears once the count
 * reaches three and three days have passed since that first launch, unless the "dontshowagain"
 * flag is set. The editor that holds the updated counters is handed to the dialog, so its "No,
 * thanks" button can write that flag later.
 */
package com.melravex.walloflife;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater {

    public static void checkRatePrompt(Context ctx) {
        SharedPreferences shrd = ctx.getSharedPreferences("apprater", 0);

        // Once the flag is true the method returns before touching the counters, so they stop
        // changing.
        if (shrd.getBoolean("dontshowagain", false)) { 
        	return ; 
        	}

        SharedPreferences.Editor editor = shrd.edit();
        // Incremental launch count
        long launch_count = shrd.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        // Date first launch if not already set.
        Long date_firstLaunch = shrd.getLong("date_firstlaunch", 0);
        // Zero is the stored default, so a missing value marks this as the first counted launch.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Check if three days have passed since the first launch
        long milliseconds = (3 * (1000 * 60 * 60 * 24));
        // Both conditions must hold. For example, a fourth launch on day two shows nothing, while
        // a third launch on day four shows the dialog.
        if (launch_count >= 3)   {
		if ((System.currentTimeMillis() >= (date_firstLaunch +milliseconds))) {
                showRateDialog(ctx, editor);
            }
        }

        // Runs after the dialog is shown, so the new count and first-launch time are saved whether
        // or not the prompt appears.
        editor.commit();
    }

    /**
     * Builds the dialog in code: a message and three buttons stacked vertically. Only the "No,
     * thanks" listener receives the editor; the other two get just the dialog.
     */
    public static void showRateDialog(final Context ctx, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(ctx);
        dialog.setTitle("Rate Wall of Life");
        
        LinearLayout ll = new LinearLayout(ctx);
        ll.setOrientation(LinearLayout.VERTICAL);
        
        TextView tv = new TextView(ctx);
        tv.setText("If you enjoy using Wall of Life, please take a moment to rate it. Thanks for your support!");
        tv.setWidth(240);
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);
        
        Button b1 = new Button(ctx);
        b1.setText("Rate Wall of Life");
        b1.setOnClickListener(new RateAppClickListener(ctx, dialog));        
        ll.addView(b1);

        Button b2 = new Button(ctx);
        b2.setText("Remind me later");
        b2.setOnClickListener(new DismissDialogListener(dialog));
        ll.addView(b2);

        Button b3 = new Button(ctx);
        b3.setText("No, thanks");
        b3.setOnClickListener(new NoThanksListener(editor, dialog));
        ll.addView(b3);

        dialog.setContentView(ll);        
        dialog.show();        
    }

}
