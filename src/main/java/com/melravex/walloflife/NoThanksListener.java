/*
 * Handles the prompt's refusal button: it commits the "dontshowagain" flag through the shared
 * editor, then closes the dialog.
 */
package com.melravex.walloflife;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class NoThanksListener implements View.OnClickListener {
	private final SharedPreferences.Editor editor;

	private final Dialog dialog;

	NoThanksListener(SharedPreferences.Editor editor, Dialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// A null editor skips the write, but the dialog is still dismissed.
		if (editor != null) {
			editor.putBoolean("dontshowagain", true);
			editor.commit();
		}
		dialog.dismiss();
	}

}
