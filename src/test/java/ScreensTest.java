/*
 * Drives a GameScreen's menu, info, help, game, loading and results screens in the emulator with
 * keys, taps and expired timers, checking state numbers and painted pixels. The states seen are 2
 * menu, 5 info, 6 help, 10 game, 8 loading and 12 results. The last test picks the fifth menu
 * button and checks that the render thread ends and the sound and MIDlet references are dropped.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ScreensTest
{
	@Test
	public void menuArrowStaysOnTheFiveButtonsAndATapOpensOne() throws Exception
	{
		GameScreen screen = Emulator.pastTitle("/unicode_en.txt");
		// Six presses each way stop at 4 and at 0, so the selection clamps to the five buttons
		// instead of wrapping.
		for (int i = 0; i < 6; i++)
			screen.keyPressed(Canvas.KEY_NUM8);
		assertEquals(4, screen.m_byMenuOpt);
		for (int i = 0; i < 6; i++)
			screen.keyPressed(Canvas.KEY_NUM2);
		assertEquals(0, screen.m_byMenuOpt);

		screen.pointerPressed(180, GameResources.IMG_MIN_Y + 3 * 70 + 5); // Info
		assertEquals(5, screen.state);
		Image info = Emulator.paint(screen);
		// The 12 characters of the first info line, at 8 px and centred on 180, start at 180 - 48
		// = 132; one pixel inside that edge the text is green.
		assertEquals(0x40FF40, Emulator.pixel(info, 180 - 6 * 8 + 1, GameResources.infoStart_Y + 1));
		screen.pointerPressed(359, 639); // OK
		assertEquals(2, screen.state);
	}

	@Test
	public void downOnHelpMovesTheTextUpOneLine() throws Exception
	{
		GameScreen screen = Emulator.pastTitle("/unicode_en.txt");
		screen.keyPressed(Canvas.KEY_NUM8);
		screen.keyPressed(Canvas.KEY_NUM8);
		screen.keyPressed(Canvas.KEY_NUM5);
		assertEquals(6, screen.state);
		Image before = Emulator.paint(screen);
		screen.keyPressed(Canvas.KEY_NUM8);
		Image after = Emulator.paint(screen);
		int top = GameResources.helpStartYWin + 5;
		int rows = GameResources.VISIBLE_ROWS;
		// One press moves each help row up by the 17 px row pitch, and below the last row only the
		// background shows.
		assertArrayEquals(Emulator.row(before, top + 17), Emulator.row(after, top));
		assertArrayEquals(Emulator.row(before, top + 17 * (rows - 1)), Emulator.row(after, top + 17 * (rows - 2)));
		assertEquals(0x1E2A44, Emulator.pixel(after, 180, top + 17 * rows)); // nothing below the rows
		screen.keyPressed(-7);
		assertEquals(2, screen.state);
	}

	@Test
	public void aRoundOfFourQuestionsHeldDownLoadsAndShowsTheResults() throws Exception
	{
		GameScreen screen = Emulator.pastTitle("/unicode_en.txt");
		screen.keyPressed(Canvas.KEY_NUM5);
		assertEquals(10, screen.state);
		Emulator.paint(screen);
		assertFalse(screen.bPlaying);

		screen.pointerPressed(180, 600); // a finger on the bottom strip
		assertTrue(screen.bPlaying);
		Emulator.paint(screen);
		// Releasing before the round ends sets game_Ended, and the confirm key then starts play
		// again.
		screen.pointerReleased(180, 600);
		assertTrue(screen.game_Ended);
		Emulator.paint(screen);
		screen.keyPressed(Canvas.KEY_NUM5);
		assertTrue(screen.bPlaying);

		int seconds = 0;
		// Each pass takes one second off the countdown and paints; the round needs 20 passes
		// before it leaves state 10.
		while (screen.state == 10) {
			screen.countdown -= 1000L;
			Emulator.paint(screen);
			seconds++;
		}
		assertEquals(20, seconds);
		assertEquals(8, screen.state);

		// Loading: half of the bar is full, from its left end
		screen.m_iCounter = 100;
		screen.timer = System.currentTimeMillis();
		Image loading = Emulator.paint(screen);
		// The bar row is (640 - 120) / 2 + 60 + 5 = 325; with m_iCounter at 100 the green fill
		// runs from x 80 to 179 and grey starts by x 181.
		int barY = (640 - 120) / 2 + GameResources.bar_Y + 5;
		assertEquals(0x00C000, Emulator.pixel(loading, 80, barY));
		assertEquals(0x00C000, Emulator.pixel(loading, 179, barY));
		assertEquals(0x404040, Emulator.pixel(loading, 181, barY));
		while (screen.state == 8)
			Emulator.later(screen);
		assertEquals(12, screen.state);

		// Results: the confirm key waits for the last row
		screen.keyPressed(Canvas.KEY_NUM5);
		// Confirm is ignored until resultStage reaches 8, by which time countedAverage has caught
		// up with average_res.
		assertEquals(12, screen.state);
		while (screen.resultStage < 8)
			Emulator.later(screen);
		Image results = Emulator.paint(screen);
		assertEquals(screen.average_res, screen.countedAverage);
		assertEquals(screen.average_res > 50 ? 0x00B000 : 0xD00000,
				Emulator.pixel(results, 180, GameResources.result_Y + 50));
		screen.pointerPressed(10, 10);
		assertEquals(2, screen.state);
	}

	@Test
	public void exitFromTheMenuEndsTheLoopClosesTheMidletAndReleasesTheSound() throws Exception
	{
		GameScreen screen = Emulator.pastTitle("/unicode_en.txt");
		Thread loop = screen.m_renderThread;
		for (int i = 0; i < 4; i++)
			screen.keyPressed(Canvas.KEY_NUM8);
		screen.keyPressed(Canvas.KEY_NUM5);
		loop.join(5000);

		assertNull(screen.sound);
		assertNull(screen.midlet);
		assertNotSame(Emulator.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
