/*
 * Groups a MediaPlayerAudio for music and long sounds with a SoundPoolAudio for short ones, builds
 * both with this manager, and passes the activity's start and stop on to each in turn.
 */
package com.talnelix;

class AudioManager
{
	// Instance field(s)
	final MediaPlayerAudio mediaPlayerAudio;
	final SoundPoolAudio soundPoolAudio;

	// Constructor
	AudioManager()
	{
		// Music and long sounds
		this.mediaPlayerAudio = new MediaPlayerAudio(this);
		// Short sounds
		this.soundPoolAudio = new SoundPoolAudio(this);
	}

	public void onStart()
	{
		this.mediaPlayerAudio.onStart();
		this.soundPoolAudio.onStart();
	}

	public void onStop()
	{
		this.mediaPlayerAudio.onStop();
		this.soundPoolAudio.onStop();
	}
}
