/*
 * Entry activity that creates the game surface, the audio manager and the JavaScript context, then
 * runs the age check. The surface becomes the content view only in the check's callback. Start and
 * stop are forwarded to the audio manager, and destroy tears down the WebView.
 */
package com.talnelix;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity implements AgeCheck.CheckCompleteListener
{
	// Instance field(s), for the game's code
	MySurface surface;
	AudioManager audioManager;
	JavaScriptContext jsContext;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.surface = new MySurface(this);
		this.audioManager = new AudioManager();
		this.jsContext = new JavaScriptContext(this);
		// When the check has already been done, onAgeCheckComplete runs inside this call and the
		// surface is set during onCreate.
		AgeCheck.check(this, this);
	}

	// The game shows once the age is known
	public void onAgeCheckComplete()
	{
		this.setContentView(this.surface);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		this.audioManager.onStart();
	}

	@Override
	protected void onStop()
	{
		// Audio stops before the framework's own stop work runs.
		this.audioManager.onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		this.jsContext.destroy();
		super.onDestroy();
	}
}
