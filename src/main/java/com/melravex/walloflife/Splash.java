/*
 * Shows the splash layout and, 2000 ms later on the main looper, hands this activity to
 * SplashNavigator.
 */
package com.melravex.walloflife;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public class Splash extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new Handler().postDelayed(new SplashNavigator(this), 2000);
	}
}
