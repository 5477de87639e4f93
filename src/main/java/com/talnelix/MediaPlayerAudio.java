package com.talnelix;

import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

class MediaPlayerAudio implements MediaPlayer.OnCompletionListener 
{
	// Instance field(s)
	final AudioManager manager;
	/**
	 * IDs start at 0 and only grow, so released IDs are never reused.
	 */
	private int nextId;
	private HashMap<Integer, MediaPlayer> players;
	private ArrayList<MediaPlayer> pausedPlayers;

	public MediaPlayerAudio(final AudioManager mgr)
	{
		// Init.
		this.manager = mgr;
		this.nextId = 0;
		this.players = new HashMap<Integer, MediaPlayer>();
		this.pausedPlayers = new ArrayList<MediaPlayer>();
	}

	// Load sound file
	public int loadSound(String path)
	{
		// ID of the loaded sound, -1 on failure
		int returnedId = -1;
		File f = new File(path);
		// The media player
		MediaPlayer mp = new MediaPlayer();
		// Set the streams and prepare this resource
		FileInputStream fis;

		try
		{
			// Add a listener
			mp.setOnCompletionListener(this);
			// Load the file
			fis = new FileInputStream(f);
			try
			{
				mp.setDataSource(fis.getFD());
			}
			finally
			{
				// The player keeps its own copy of the descriptor
				fis.close();
			}
			mp.prepare();
			// Add it to the collection of MPs
			this.players.put(this.nextId, mp);
			// Associate the sound with this ID
			returnedId = this.nextId;
			// Increment next ID after
			this.nextId++;
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
			mp.release();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			mp.release();
		}

		// Return ID
		return returnedId;
	}

	// Pause without tracking the player as paused
	public void pauseIfPlaying(final int audioid)
	{
		// An unknown ID gives null here and throws; only setVolume2 and release check the key.
		if (this.players.get(audioid).isPlaying())
		{
			this.players.get(audioid).pause();
		}
	}

	// Start from the beginning
	public void restart(final int audioid)
	{
		MediaPlayer player = this.players.get(audioid);
		// Seek to 0 before start() so playback begins at the start even from a paused or finished
		// state.
		player.seekTo(0);
		player.start();
	}

	public void setVolume2(final int audioid, final float leftVolume, final float rightVolume)
	{
		// Unknown IDs are ignored.
		if (this.players.containsKey(audioid))
		{
			this.players.get(audioid).setVolume(leftVolume, rightVolume);
		}
	}

	public void play(final int mpId)
	{
		this.players.get(mpId).start();
	}
	
	// Pause the audio
	public void pause(final int audioid)
	{
		// Select the correct media player
		MediaPlayer mp = this.players.get(audioid);

		// Only players paused here are tracked, so unpause will not resume one stopped by
		// pauseIfPlaying.
		if (mp.isPlaying())
		{
			// Pause the audio for this player
			mp.pause();
			// Track the player as being paused
			this.pausedPlayers.add(mp);
		}
	}
	
	// Resume the audio
	public void unpause(final int audioid)
	{
		// Select the correct media player
		MediaPlayer mp = this.players.get(audioid);

		// If audio was paused
		if (this.pausedPlayers.contains(mp))
		{
			mp.start();
			// The player is no longer paused
			this.pausedPlayers.remove(mp);
		}
	}

	// Fully release the audio
	public void release(final int audioid)
	{
		// Release this ID source
		if (this.players.containsKey(audioid))
		{
			this.players.get(audioid).release();
			this.players.remove(audioid);
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) 
	{
	}

	public void onStart() 
	{
	}

	public void onStop() 
	{
	}
}
