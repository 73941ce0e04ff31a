package com.melravex.walloflife;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class NoThanksListener implements View.OnClickListener {
	private final SharedPreferences.Editor editor;

	private final Dialog dialog;

	NoThanksListener(SharedPreferences.Editor editora, Dialog dialoga) {
		this.editor = editora;
		this.dialog = dialoga;
	}

	@Override
	public void onClick(View v) {
		if (editor != null) {
			editor.putBoolean("dontshowagain", true);
			editor.commit();
		}
		dialog.dismiss();
	}

}
