package com.talnelix;

import android.content.Context;
import android.view.SurfaceView;

class MySurface extends SurfaceView
{
	// Instance field(s)
	boolean keyboardVisible;

	// Constructor
	MySurface(final Context context)
	{
		super(context);
		// Lets ShowKeyboardTask's requestFocus() take in touch mode.
		this.setFocusableInTouchMode(true);
	}

	// May be called from the game's thread
	void showKeyboard()
	{
		this.post(new ShowKeyboardTask(this, this));
	}

	void hideKeyboard()
	{
		this.post(new HideKeyboardTask(this, this));
	}
}
