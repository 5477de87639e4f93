/*
 * Runnable that calls share() on the SnapshotShareActivity with a stored flag telling whether the
 * snapshot was uploaded.
 */
package com.talnelix;

class SnapshotShareTask implements Runnable
{
	// Instance field(s)
	final SnapshotShareActivity activity;

	// Instance parameter(s)
	private final boolean wasUploaded;

	// Constructor
	SnapshotShareTask(final SnapshotShareActivity activity, boolean wasUploaded)
	{
		this.activity = activity;
		this.wasUploaded = wasUploaded;
	}

	@Override
	public void run()
	{
		this.activity.share(this.wasUploaded);
	}
}
