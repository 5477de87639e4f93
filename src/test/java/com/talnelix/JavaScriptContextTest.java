/*
 * Robolectric tests for JavaScriptContext. They check that pages reach the shadow WebView, and
 * they play the page's part for evaluate by calling the registered interface by hand. They also
 * check that destroy destroys the WebView and clears the field.
 */
package com.talnelix;

import static com.talnelix.TestHelper.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class JavaScriptContextTest
{
	/**
	 * The test thread is the main looper's thread, so runOnUiThread from here runs at once and the
	 * loads are visible on the next line.
	 */
	private final JavaScriptContext context = Robolectric.buildActivity(MainActivity.class).setup().get().jsContext;

	@Test
	public void pagesReachTheWebView()
	{
		ShadowWebView webView = shadowOf(this.context.mWebView);
		this.context.loadUrl("https://game.example/index.html");
		assertEquals("https://game.example/index.html", webView.getLastLoadedUrl());
		this.context.loadHtml("https://game.example/", "<p>Hi</p>");
		assertEquals("https://game.example/", webView.getLastLoadDataWithBaseURL().baseUrl);
		assertEquals("<p>Hi</p>", webView.getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void evaluateReturnsWhatThePageAnswers() throws Exception
	{
		ShadowWebView webView = shadowOf(this.context.mWebView);
		// evaluate blocks its caller, so it runs on a second thread while the test thread idles
		// the looper through waitFor, which lets the posted javascript: load run.
		FutureTask<String> evaluation = new FutureTask<>(() -> this.context.evaluate("1+2"));
		new Thread(evaluation).start();
		waitFor(() -> webView.getLastLoadedUrl() != null);
		assertTrue(webView.getLastLoadedUrl().startsWith("javascript:"));
		assertTrue(webView.getLastLoadedUrl().contains("1+2"));
		// The page's script calls the registered interface with the value
		((JavaScriptContext.SynchronousJavascriptInterface) webView.getJavascriptInterface("SynchronousJavascriptInterface")).setValue("3");
		assertEquals("3", evaluation.get(1, TimeUnit.SECONDS));

		// No one answers, so this call returns null only after its five-second wait.
		assertNull(this.context.evaluate("unanswered()"));
	}

	@Test
	public void destroyDestroysTheWebView()
	{
		WebView webView = this.context.mWebView;
		this.context.destroy();
		assertTrue(shadowOf(webView).wasDestroyCalled());
		// Shows the field is cleared as well as the view destroyed.
		assertNull(this.context.mWebView);
	}
}
