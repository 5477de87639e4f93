/*
 * Tests for SaveToDevice against a local HTTP server. The server serves a fixed five-byte body,
 * answers 404 for missing.png, and holds slow.png until a latch opens. Each test starts the
 * activity with a URL on that server and reads the outcome from the latest alert dialog. It
 * answers the media scan itself by calling onScanCompleted.
 */
package com.talnelix;

import static com.talnelix.TestHelper.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class SaveToDeviceTest
{
	/**
	 * The bytes are compared one for one with the saved file.
	 */
	private final byte[] picture = { 1, 2, 3, 4, 5 };
	private final CountDownLatch answer = new CountDownLatch(1);
	private final HttpServer server;
	private final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

	public SaveToDeviceTest() throws Exception
	{
		// Port 0 lets the system pick a free port, and the save method reads it back to build the
		// URL.
		this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		this.server.createContext("/", exchange -> {
			if (exchange.getRequestURI().getPath().equals("/slow.png"))
				try { this.answer.await(); } catch (InterruptedException e) { }
			boolean missing = exchange.getRequestURI().getPath().equals("/missing.png");
			// Length -1 sends no body with the 404.
			exchange.sendResponseHeaders(missing ? 404 : 200, missing ? -1 : this.picture.length);
			exchange.getResponseBody().write(missing ? new byte[0] : this.picture);
			exchange.close();
		});
		this.server.start();
	}

	@After
	public void stopServer()
	{
		// Releases a blocked slow.png handler so stopping the server does not leave it waiting.
		this.answer.countDown();
		this.server.stop(0);
	}

	private SaveToDevice save(String name)
	{
		Intent intent = new Intent().putExtra("url", "http://127.0.0.1:" + this.server.getAddress().getPort() + "/" + name);
		return Robolectric.buildActivity(SaveToDevice.class, intent).setup().get();
	}

	// The message of the dialog that shows once the "Saving..." one is gone
	private String result() throws InterruptedException
	{
		// The message changes only when showResult has replaced the "Saving..." dialog.
		waitFor(() -> !"Saving...".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void servedFileIsSavedAndScanned() throws Exception
	{
		SaveToDevice activity = this.save("picture.png");
		String path = new File(this.pictures, "picture.png").getPath();
		// The scanner's recorded path shows that the download finished and the scan was requested.
		waitFor(() -> ShadowMediaScannerConnection.getSavedPaths().contains(path));
		assertArrayEquals(this.picture, Files.readAllBytes(new File(path).toPath()));
		// A non-null Uri takes the success branch, so the message contains the saved path.
		activity.onScanCompleted(path, Uri.parse("content://media/external/images/media/1"));
		assertTrue(this.result().contains(path));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void errorsShowTheirDialog() throws Exception
	{
		// The 404 makes openStream throw while the URL is still being read, so fileError stays
		// false and the download message shows.
		this.save("missing.png");
		assertEquals("The file could not be downloaded.", this.result());

		// A folder at the target path makes FileOutputStream fail after reading has been cleared,
		// so fileError is true and the write message shows.
		new File(this.pictures, "folder.png").mkdirs();
		this.save("folder.png");
		assertEquals("The file could not be written.", this.result());

		SaveToDevice activity = this.save("unscanned.png");
		// Status 3 means the file is fully written before the scan is answered with a null Uri.
		waitFor(() -> activity.download.getStatus() == 3);
		activity.onScanCompleted(new File(this.pictures, "unscanned.png").getPath(), null);
		assertEquals("Saved, but the file could not be added to the gallery.", this.result());
	}

	@Test
	public void cancelLeavesNoFile() throws Exception
	{
		SaveToDevice activity = this.save("slow.png");
		AlertDialog saving = ShadowAlertDialog.getLatestAlertDialog();
		// Cancel calls clear, which cancels the download and finishes the activity while the
		// server is still holding the response.
		saving.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
		// Once released, openStream returns and the output file is created. The loop then exits at
		// once on the cancelled flag, and Download deletes the file.
		this.answer.countDown();
		activity.download.join(5000);
		assertFalse(new File(this.pictures, "slow.png").exists());
		ShadowLooper.idleMainLooper();
		// The "Saving..." dialog is still the latest, because a cancelled download runs no task
		// and so no outcome dialog appears.
		assertSame(saving, ShadowAlertDialog.getLatestAlertDialog());
	}
}
