/*
 * Plays short sounds through one SoundPool. load() turns a file path into a pool sound ID, which
 * play(), playSound() and unload() then take.
 */
package com.talnelix;

import android.media.SoundPool;

import java.io.File;

class SoundPoolAudio
{
	// Instance field(s)
	final AudioManager manager;
	private SoundPool soundPool;

	public SoundPoolAudio(final AudioManager manager)
	{
		// Init.
		this.manager = manager;
		
		// Set sound pool for all audio pieces
		this.soundPool = new SoundPool(5, android.media.AudioManager.STREAM_MUSIC, 0);
	}
	
	public void onStart()
	{
	}

	public void onStop()
	{
	}
	
	public int load(String soundname)
	{
		File f = new File(soundname);
		return this.soundPool.load(f.getAbsolutePath(), 1);
	}
	
	public void unload(int soundId)
	{
		this.soundPool.unload(soundId);
	}
	
	public void play(int soundId)
	{
		this.playSound(soundId);
	}
	
	public void playSound(int soundId)
	{
		// Full volume on both channels, priority 1, no looping, normal playback rate.
		this.soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
	}
}
