/*
 * Robolectric tests that reach the two audio back ends through a fully set-up MainActivity. They
 * read their private players and pool by reflection and check them through Robolectric shadows,
 * since the classes expose no state of their own.
 */
package com.talnelix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AudioManagerTest
{
	/**
	 * Each test instance builds a new activity, and setup runs create, start and resume, so both
	 * back ends have already received onStart.
	 */
	private final AudioManager audio = Robolectric.buildActivity(MainActivity.class).setup().get().audioManager;

	// The players and the pool are private: their shadows are the only witnesses
	private Object field(Object owner, String name) throws Exception
	{
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@Test
	public void musicActsOnTheRightPlayer() throws Exception
	{
		// Every source reports a 1000 ms duration and no preparation delay, so a player can be
		// prepared for any existing temp file.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		MediaPlayerAudio music = this.audio.mediaPlayerAudio;
		// Ids count up from 0 in load order; the missing path gets -1 and takes no id.
		assertEquals(0, music.loadSound(File.createTempFile("music", ".ogg").getPath()));
		assertEquals(1, music.loadSound(File.createTempFile("theme", ".ogg").getPath()));
		assertEquals(-1, music.loadSound("/missing.ogg"));
		// The players map is keyed by the id loadSound returned, which lets each assertion pick
		// out the exact player.
		Map<?, ?> players = (Map<?, ?>) this.field(music, "players");
		MediaPlayer first = (MediaPlayer) players.get(0);
		MediaPlayer second = (MediaPlayer) players.get(1);

		music.play(1);
		assertTrue(second.isPlaying());
		// Playing id 1 must leave id 0 untouched.
		assertFalse(first.isPlaying());
		music.pause(1);
		assertFalse(second.isPlaying());
		music.unpause(1);
		assertTrue(second.isPlaying());
		// Not tracked as paused, so unpause leaves it
		music.pauseIfPlaying(1);
		music.unpause(1);
		assertFalse(second.isPlaying());
		// Moving the position first shows that restart plays from the start again.
		second.seekTo(500);
		music.restart(1);
		assertTrue(second.isPlaying());
		assertEquals(0, second.getCurrentPosition());
		music.setVolume2(1, 0.5f, 0.25f);
		// The third argument sets the right channel, and the first player's right volume stays at
		// 0.
		assertEquals(0.25f, shadowOf(second).getRightVolume(), 0);
		assertEquals(0f, shadowOf(first).getRightVolume(), 0);
		music.release(1);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
		// Release both ends the player and removes its id from the map.
		assertFalse(players.containsKey(1));
	}

	@Test
	public void soundEffectsPlayTheirPath() throws Exception
	{
		SoundPoolAudio sounds = this.audio.soundPoolAudio;
		String click = File.createTempFile("click", ".ogg").getPath();
		String bang = File.createTempFile("bang", ".ogg").getPath();
		sounds.load(click);
		// Click is loaded but never played, so the pool must record only bang's path.
		sounds.play(sounds.load(bang));
		SoundPool pool = (SoundPool) this.field(sounds, "soundPool");
		assertTrue(shadowOf(pool).wasPathPlayed(bang));
		assertFalse(shadowOf(pool).wasPathPlayed(click));
		// Nothing is asserted after unload; this only runs it.
		sounds.unload(1);
	}
}
