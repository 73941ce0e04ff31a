/*
 * Opens this app's store listing through a market: URI built from the package name, then dismisses
 * the dialog it was given.
 */
package com.melravex.walloflife;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppClickListener implements View.OnClickListener {
	private final Context context;
	private final Dialog dialog;

	RateAppClickListener(Context context, Dialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
		dialog.dismiss();
	}

}
