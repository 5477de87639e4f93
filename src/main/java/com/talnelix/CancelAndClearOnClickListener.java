/*
 * Dialog button handler that clears the SaveToDevice activity through its clear() method and then
 * cancels the clicked dialog.
 */
package com.talnelix;

import android.content.DialogInterface;

class CancelAndClearOnClickListener implements DialogInterface.OnClickListener
{
	// Instance field(s)
	final SaveToDevice activity;

	// Constructor
	CancelAndClearOnClickListener(final SaveToDevice activity)
	{
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		this.activity.clear();
		dialog.cancel();
	}
}
