/*
 * Runnable that destroys the JavaScriptContext's WebView and then clears the context's mWebView
 * reference to null.
 */
package com.talnelix;

class DestroyWebViewTask implements Runnable 
{
	// Instance field(s)
	final JavaScriptContext context;

	// Constructor
	DestroyWebViewTask(final JavaScriptContext jsContext)
	{
		this.context = jsContext;
	}

	@Override
	public void run()
	{
		this.context.mWebView.destroy();
		this.context.mWebView = null;
	}
}
