import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/* Desc.   : Plays the game's sounds, loaded from the resources as /sound<id>.wav */
public final class SoundPlayer
{
	/* Desc: the sound started last, null when none plays */
	private Player player = null;

	/* Desc.: Plays sound id once, after releasing the one before */
	public void play(byte id)
	{
		release(id);
		try {
			InputStream in = getClass().getResourceAsStream("/sound" + id + ".wav");
			player = Manager.createPlayer(in, "audio/x-wav");
			player.start();
		} catch (IOException e) {
		} catch (MediaException e) {
		} catch (RuntimeException e) {
			// No audio device: the game goes on without sound
		}
	}

	/* Desc.: Stops and closes the sound that was started. One sound plays at a time, so the id
	   is not needed to find it. */
	public void release(byte id)
	{
		if (player == null)
			return;
		try {
			player.stop();
		} catch (MediaException e) {
		} catch (RuntimeException e) {
		}
		player.close();
		player = null;
	}
}
