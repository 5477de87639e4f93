/*
 * Runnable that loads an HTML string into the JavaScriptContext's WebView. Relative links in the
 * markup resolve against the base URL, and null encoding and history URL fall back to WebView
 * defaults.
 */
package com.talnelix;

class LoadHtmlTask implements Runnable 
{	
	// Instance parameter(s)
	private final String baseUrl;
	private final String html;

	// Instance field(s)
	final JavaScriptContext context;

	// Constructor
	LoadHtmlTask(final JavaScriptContext jsContext, final String baseUrl, final String html)
	{
		this.context = jsContext;		
		this.baseUrl = baseUrl;
		this.html = html;
	}

	@Override
	public void run()
	{
		this.context.mWebView.loadDataWithBaseURL(this.baseUrl, this.html, "text/html", null, null);
	}
}
