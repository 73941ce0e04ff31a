/*
 * Moves from the first splash screen to the second, finishing the first so it leaves the back
 * stack.
 */
package com.melravex.walloflife;

import android.content.Intent;

class SplashNavigator implements Runnable {
	final Splash splash;
	SplashNavigator(Splash splash) {
	this.splash = splash;	
	}
	
	@Override
	public void run() {
		Intent i = new Intent(splash, Splash2.class);
		splash.startActivity(i);
		splash.finish();		
	}
		
}
