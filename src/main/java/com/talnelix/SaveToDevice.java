/*
 * Saves the file at the "url" extra into the public pictures folder under the URL's last path
 * segment. A Download thread does the copy behind a "Saving..." dialog that has a Cancel button. A
 * finished file is handed to the media scanner, and exactly one outcome dialog then replaces the
 * first one; its OK button finishes the activity.
 */
package com.talnelix;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;

public class SaveToDevice extends Activity implements MediaScannerConnection.OnScanCompletedListener
{
	// Instance field(s)
	Download download;
	private File file;
	private AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		String url = this.getIntent().getStringExtra("url");
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		pictures.mkdirs();
		// For a URL ending in "/picture.png" the file is pictures/picture.png.
		this.file = new File(pictures, Uri.parse(url).getLastPathSegment());

		this.dialog = new AlertDialog.Builder(this)
			.setMessage("Saving...")
			.setNegativeButton("Cancel", new CancelAndClearOnClickListener(this))
			.show();
		this.download = new Download(url, this.file, new DownloadCheckTask(this));
		this.download.start();
	}

	void clear()
	{
		// The flag makes Download delete its partial file and skip its completion task, so no
		// outcome dialog follows.
		this.download.cancel();
		this.finish();
	}

	void onDownloadComplete()
	{
		// A null MIME type array lets the scanner infer the type from the file extension.
		MediaScannerConnection.scanFile(this, new String[] { this.file.getPath() }, null, this);
	}

	public void onScanCompleted(String path, Uri uri)
	{
		// The scanner calls back on its own thread, so the dialog work is moved to the UI thread.
		// A null Uri means the file was saved but not indexed.
		this.runOnUiThread(new ScanResultTask(this, uri != null));
	}

	void onSuccess()
	{
		this.showResult("Saved to " + this.file.getPath());
	}

	void onScanError()
	{
		this.showResult("Saved, but the file could not be added to the gallery.");
	}

	void onFileError()
	{
		this.showResult("The file could not be written.");
	}

	void onError()
	{
		this.showResult("The file could not be downloaded.");
	}

	// Replaces the "Saving..." dialog with the outcome
	private void showResult(String message)
	{
		// Dismissed first so only the outcome dialog stays on screen.
		this.dialog.dismiss();
		this.dialog = new AlertDialog.Builder(this)
			.setMessage(message)
			.setPositiveButton("OK", new FinishOnClickListener(this))
			.show();
	}
}
