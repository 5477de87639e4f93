/*
 * Runnable that marks the keyboard as visible on the MySurface instance and asks the input method
 * to show it for a view.
 */
package com.talnelix;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardTask implements Runnable
{
	// Instance field(s)
	final MySurface surface;
	private final View view;

	ShowKeyboardTask(final MySurface surface, final View view)
	{
		this.surface = surface;
		this.view = view;
	}

	@Override
	public void run()
	{
		Log.e("ASG", "Show keyboard");

		this.surface.keyboardVisible = true;
		InputMethodManager mgr =
				(InputMethodManager) this.surface.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
		// The view takes focus first so that typed input goes to it. toggleSoftInput flips the
		// keyboard's visibility, so it only shows if it was hidden.
		this.view.requestFocus();
		mgr.toggleSoftInput(0, 0);
	}
}
