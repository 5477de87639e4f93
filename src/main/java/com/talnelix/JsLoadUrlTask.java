package com.talnelix;

import android.webkit.WebView;

/**
 * Runnable that keeps a WebView, a URL and a SynchronousJavascriptInterface and calls loadUrl on
 * that view when run, so the load can happen on the view's own thread.
 */
class JsLoadUrlTask implements Runnable 
{
	// Instance parameter(s)
	private final WebView webView;
	private final String url;

	// Instance field(s)
	final JavaScriptContext.SynchronousJavascriptInterface owner;

	// Constructor
	JsLoadUrlTask(JavaScriptContext.SynchronousJavascriptInterface sji, final WebView webView, final String url)
	{
		this.owner = sji;
		this.webView = webView;
		this.url = url;
	}

	@Override
	public void run()
	{
		this.webView.loadUrl(this.url);
	}
}
