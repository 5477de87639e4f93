/*
 * Dialog click handler that calls finish() on the stored SaveToDevice activity; both the dialog
 * and the which value passed in are ignored.
 */
package com.talnelix;

import android.content.DialogInterface;

// Generic click listener
class FinishOnClickListenerThree implements DialogInterface.OnClickListener
{
	// Instance field(s)
	final SaveToDevice activity;

	// Constructor
	FinishOnClickListenerThree(final SaveToDevice activity)
	{
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		this.activity.finish();
	}
}
