/*
 * Robolectric tests that start SnapshotShareActivity with a file path. Each waits for the activity
 * to finish, then checks either the chooser it started around a send intent or the toast it shows
 * for a missing file.
 */
package com.talnelix;

import static com.talnelix.TestHelper.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SnapshotShareActivityTest
{
	private SnapshotShareActivity start(String path) throws InterruptedException
	{
		Intent intent = new Intent().putExtra("path", path);
		SnapshotShareActivity activity = Robolectric.buildActivity(SnapshotShareActivity.class, intent).setup().get();
		// The activity finishes only after share runs, so this waits out the background copy.
		waitFor(activity::isFinishing);
		return activity;
	}

	@Test
	public void snapshotIsSharedThroughAChooser() throws Exception
	{
		File snapshot = File.createTempFile("snapshot", ".png");
		Files.write(snapshot.toPath(), new byte[] { (byte) 0x89, 'P', 'N', 'G' });
		Intent chooser = shadowOf(this.start(snapshot.getPath())).getNextStartedActivity();
		// The chooser carries the send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		// The stream is the content Uri returned by the MediaStore insert, not the file path.
		assertTrue(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://media/"));
	}

	@Test
	public void missingSnapshotGivesAToast() throws Exception
	{
		// The missing file throws before any insert, so upload returns false and no activity
		// starts.
		SnapshotShareActivity activity = this.start("/no/such/snapshot.png");
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNotNull(ShadowToast.getTextOfLatestToast());
	}
}
