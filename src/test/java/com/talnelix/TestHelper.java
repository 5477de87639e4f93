package com.talnelix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

// Lets background threads and what they post to the UI thread run, for at most 5 seconds
class TestHelper
{
	static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		assertTrue(condition.getAsBoolean());
	}
}
