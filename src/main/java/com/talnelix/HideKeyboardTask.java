/*
 * Runnable that hides the soft keyboard for a view and records on the MySurface instance that the
 * keyboard is no longer visible.
 */
package com.talnelix;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTask implements Runnable
{
	// Instance field(s)
	final MySurface surface;
	private final View view;

	HideKeyboardTask(final MySurface surface, final View view)
	{
		this.surface = surface;
		this.view = view;
	}

	@Override
	public void run()
	{
		Log.e("ASG", "Hide keyboard");

		this.surface.keyboardVisible = false;
		InputMethodManager mgr =
				(InputMethodManager) this.surface.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
		// The window token links the hide request to the window that holds view; flag 0 asks for
		// no special hide behaviour.
		mgr.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
	}
}
