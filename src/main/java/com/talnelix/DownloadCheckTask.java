/*
 * Runnable that, on whatever thread runs it, posts a DownloadStatusCheckTask onto the SaveToDevice
 * activity's UI thread.
 */
package com.talnelix;

class DownloadCheckTask implements Runnable
{
	// Instance field(s)
	final SaveToDevice device;

	// Constructor
	DownloadCheckTask(final SaveToDevice device)
	{
		this.device = device;
	}

	@Override
	public void run()
	{
		this.device.runOnUiThread(new DownloadStatusCheckTask(this));
	}
}
