package com.talnelix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

class Download extends Thread
{
	// Instance parameter(s)
	private final String url;
	private final File file;
	private final Runnable task;

	// Instance field(s)
	private int status;
	private boolean fileError;
	private volatile boolean cancelled;

	// Constructor
	Download(final String url, final File file, final Runnable task)
	{
		this.url = url;
		this.file = file;
		this.task = task;
	}

	// 3 once the whole file is written
	int getStatus()
	{
		return this.status;
	}

	// True when the file could not be opened or written, false when the URL could not be read
	boolean isFileError()
	{
		return this.fileError;
	}

	// Stops the copy, deletes what was written and runs no task
	void cancel()
	{
		this.cancelled = true;
	}

	@Override
	public void run()
	{
		// A failure is the URL's while it is read, the file's otherwise
		boolean reading = true;
		try (InputStream in = new URL(this.url).openStream())
		{
			reading = false;
			try (OutputStream out = new FileOutputStream(this.file))
			{
				byte[] buffer = new byte[8192];
				int count = 0;
				while (count != -1 && !this.cancelled)
				{
					out.write(buffer, 0, count);
					reading = true;
					count = in.read(buffer);
					reading = false;
				}
			}
			this.status = 3;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			this.fileError = !reading;
		}

		if (this.cancelled)
			this.file.delete();
		else
			this.task.run();
	}
}
