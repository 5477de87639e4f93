/*
 * Runnable that jumps a ScrollView to the bottom of its content by calling fullScroll with
 * FOCUS_DOWN.
 */
package com.talnelix;

import android.widget.ScrollView;

class ScrollDownTask implements Runnable 
{
	// Instance parameter(s)
	private final ScrollView scrollView;

	// Constructor
	ScrollDownTask(final ScrollView view)
	{
		this.scrollView = view;
	}

	@Override
	public void run() 
	{
		this.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}
}
