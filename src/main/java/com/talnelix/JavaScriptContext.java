/*
 * Drives an off-screen WebView with JavaScript enabled. loadUrl, loadHtml and destroy post their
 * work to the UI thread, so any thread may call them. evaluate blocks its caller: it posts a
 * javascript: URL that passes the script's value to setValue on the registered interface, then
 * waits up to five seconds on a latch for that answer.
 */
package com.talnelix;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class JavaScriptContext
{
	// Instance field(s)
	final Activity activity;
	final SynchronousJavascriptInterface javascriptInterface;
	WebView mWebView;

	// Constructor, on the UI thread
	JavaScriptContext(final Activity activity)
	{
		this.activity = activity;
		this.mWebView = new WebView(activity);
		this.mWebView.getSettings().setJavaScriptEnabled(true);
		this.javascriptInterface = new SynchronousJavascriptInterface();
		// This name must match the object named in the javascript: URL built in getJSValue, or no
		// answer ever arrives.
		this.mWebView.addJavascriptInterface(this.javascriptInterface, "SynchronousJavascriptInterface");
	}

	void loadUrl(String url)
	{
		this.activity.runOnUiThread(new LoadUrlTask(this, url));
	}

	void loadHtml(String baseUrl, String html)
	{
		this.activity.runOnUiThread(new LoadHtmlTask(this, baseUrl, html));
	}

	void destroy()
	{
		this.activity.runOnUiThread(new DestroyWebViewTask(this));
	}

	// For the game's thread: the script's value as a string, null when none came
	String evaluate(String script)
	{
		return this.javascriptInterface.getJSValue(script);
	}

	class SynchronousJavascriptInterface
	{
		// Instance field(s)
		private volatile String value;
		private volatile CountDownLatch answered;

		/**
		 * Synchronized because value and the latch are shared by every call, so only one
		 * evaluation runs at a time.
		 */
		synchronized String getJSValue(String script)
		{
			// Cleared first so a call that times out returns null instead of the previous call's
			// answer.
			this.value = null;
			this.answered = new CountDownLatch(1);
			// String(...) turns any result into text, so "1+2" answers "3".
			activity.runOnUiThread(new JsLoadUrlTask(this, mWebView,
					"javascript:SynchronousJavascriptInterface.setValue(String(" + script + "))"));
			try
			{
				// The page answers through setValue
				this.answered.await(5, TimeUnit.SECONDS);
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
			}
			// Null when five seconds pass without an answer or the wait is interrupted.
			return this.value;
		}

		@JavascriptInterface
		public void setValue(String value)
		{
			this.value = value;
			this.answered.countDown();
		}
	}
}
