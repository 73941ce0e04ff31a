/*
 * Shows the second splash layout and, 2000 ms later on the main looper, hands this activity to
 * Splash2Navigator.
 */
package com.melravex.walloflife;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class Splash2 extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash2);
		new Handler().postDelayed(new Splash2Navigator(this), 2000);
	}
}
