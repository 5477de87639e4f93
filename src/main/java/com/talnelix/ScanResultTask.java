/*
 * Runnable carrying a scan outcome: when run, it calls onSuccess() on the SaveToDevice activity if
 * success is true and onScanError() otherwise.
 */
package com.talnelix;

class ScanResultTask implements Runnable
{
	// Instance parameter(s)
	private final boolean success;

	// Instance field(s)
	final SaveToDevice device;

	// Constructor
	ScanResultTask(final SaveToDevice device, final boolean success)
	{
		this.device = device;
		this.success = success;
	}

	@Override
	public void run()
	{
		if (this.success)
			this.device.onSuccess();
		else
			this.device.onScanError();
	}
}
