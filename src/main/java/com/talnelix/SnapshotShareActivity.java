/*
 * Shares a snapshot file given by the "path" extra. A background thread copies it into the
 * MediaStore images collection as a PNG titled with the file name. The result goes to the UI
 * thread, where share either opens a send chooser with the new content Uri or shows a failure
 * toast. The activity finishes in both cases.
 */
package com.talnelix;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SnapshotShareActivity extends Activity
{
	// Instance field(s)
	private Uri uri;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		final String path = this.getIntent().getStringExtra("path");
		// The copy does file and content-provider I/O, so it runs off the UI thread and only its
		// boolean result comes back.
		new Thread()
		{
			@Override
			public void run()
			{
				SnapshotShareActivity activity = SnapshotShareActivity.this;
				activity.runOnUiThread(new SnapshotShareTask(activity, activity.upload(path)));
			}
		}.start();
	}

	// Copies the snapshot into the shared pictures, so other apps may read it
	private boolean upload(String path)
	{
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE, new File(path).getName());
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		// The input is opened before the insert, so a missing file throws FileNotFoundException
		// before any media row is created.
		try (InputStream in = new FileInputStream(path))
		{
			// uri is written here on the background thread and read by share after the hand-off
			// through runOnUiThread.
			this.uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			try (OutputStream out = this.getContentResolver().openOutputStream(this.uri))
			{
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1)
				{
					out.write(buffer, 0, count);
				}
			}
			// True only after every byte is copied and both streams are closed.
			return true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
	}

	void share(boolean wasUploaded)
	{
		if (wasUploaded)
		{
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/png");
			intent.putExtra(Intent.EXTRA_STREAM, this.uri);
			this.startActivity(Intent.createChooser(intent, "Share snapshot"));
		}
		else
		{
			Toast.makeText(this, "The snapshot could not be shared.", Toast.LENGTH_LONG).show();
		}
		// Finishes after starting the chooser, so the chooser still opens.
		this.finish();
	}
}
