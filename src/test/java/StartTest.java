/*
 * Checks that the MIDlet's first screen shows two logos in state 0, then the title (state 1),
 * then, with no stored language, the flags (state 7).
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest
{
	@Test
	public void theMidletShowsTheLogosThenTheTitleThenTheFlagsOnAFirstStart() throws Exception
	{
		Emulator.midlet();
		new DataStore(Emulator.LANGUAGE_STORE).reset();
		GameScreen screen = Emulator.started;
		Emulator.waitForLogos(screen);
		// A fresh timer keeps the first logo, orange at the corner, up for this paint.
		screen.timer = System.currentTimeMillis();
		assertEquals(0xFE802B, Emulator.pixel(Emulator.paint(screen), 0, 0));
		assertEquals(0, screen.state);

		Emulator.later(screen);
		assertEquals(0xFFFFFF, Emulator.pixel(Emulator.paint(screen), 0, 0));
		assertEquals(0, screen.state);

		Emulator.later(screen);
		assertEquals(1, screen.state);
		Emulator.later(screen);
		assertEquals(7, screen.state);
	}
}
