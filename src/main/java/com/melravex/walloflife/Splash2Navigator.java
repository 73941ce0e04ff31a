/*
 * Opens the main screen from the second splash screen, then finishes that splash screen so Back
 * skips it.
 */
package com.melravex.walloflife;

import android.content.Intent;

class Splash2Navigator implements Runnable {
	final Splash2 splash2;
	Splash2Navigator(Splash2 splash2) {
	this.splash2 = splash2;	
	}
	@Override
	public void run(){
		Intent i = new Intent(splash2,MainActivity.class);
		splash2.startActivity(i);
		splash2.finish();		
	}
}
