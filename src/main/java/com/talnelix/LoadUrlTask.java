/*
 * Runnable that loads a stored URL into the WebView held in the JavaScriptContext's mWebView
 * field.
 */
package com.talnelix;

class LoadUrlTask implements Runnable
{
	// Instance parameter(s)
	private final String url;

	// Instance field(s)
	final JavaScriptContext context;

	// Constructor
	LoadUrlTask(final JavaScriptContext jsContext, final String url) 
	{
		this.context = jsContext;
		this.url = url;
	}

	@Override
	public void run() 
	{
		this.context.mWebView.loadUrl(this.url);
	}
}
