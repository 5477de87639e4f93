/*
 * Dialog click handler that ends the SaveToDevice activity by calling finish(), whichever button
 * was pressed, and leaves the dialog alone.
 */
package com.talnelix;

import android.content.DialogInterface;

class FinishOnClickListenerFive implements DialogInterface.OnClickListener
{
	// Instance field(s)
	final SaveToDevice activity;

	// Constructor
	FinishOnClickListenerFive(final SaveToDevice activity)
	{
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		this.activity.finish();
	}
}
