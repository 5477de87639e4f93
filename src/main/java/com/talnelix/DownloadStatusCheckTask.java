package com.talnelix;

class DownloadStatusCheckTask implements Runnable
{
	// Instance field(s)
	final DownloadCheckTask parent;

	// Constructor
	DownloadStatusCheckTask(final DownloadCheckTask parentTask)
	{
		this.parent = parentTask;
	}

	@Override
	public void run()
	{
		// Status 3 marks a completed download
		if (this.parent.device.download.getStatus() == 3)
		{
			this.parent.device.onDownloadComplete();
		}
		else
		{
			// If the file had a problem with writing
			if (this.parent.device.download.isFileError())
			{
				this.parent.device.onFileError();
			}
			else // ..any other error
			{
				this.parent.device.onError();
			}
		}
	}
}
