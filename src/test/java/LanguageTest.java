/*
 * Checks the flag screen, state 7, in the emulator: moving between the first and eighth flag by
 * key and by tap, confirming or cancelling, storing the picked language file and reading it back
 * on the next start, and drawing the menu's first label in the medium font.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class LanguageTest
{
	/**
	 * Paints with expired timers until neither slide flag is set, so banderaIndex is read only
	 * after the move has ended.
	 */
	private static void slide(GameScreen screen)
	{
		while (GameResources.goesLeft || GameResources.goesRight)
			Emulator.later(screen);
	}

	/* The first column of the menu's first label, drawn white in the medium font */
	private static int firstLabelColumn(GameScreen screen)
	{
		// Row TXT_MIN_Y + 1 crosses the label's top; the first white pixel is its left edge, and
		// -1 means none was found.
		int row[] = Emulator.row(Emulator.paint(screen), GameResources.TXT_MIN_Y + 1);
		for (int x = 0; x < row.length; x++)
			if (row[x] == 0xFFFFFF)
				return x;
		return -1;
	}

	@Test
	public void onAFirstStartCancelIsIgnoredAndLeftFromTheFirstFlagPicksTheEighth() throws Exception
	{
		GameScreen screen = Emulator.pastTitle(null);
		assertEquals(7, screen.state);
		// With no stored language, key -6 leaves the flag screen up.
		screen.keyPressed(-6);
		assertEquals(7, screen.state);

		GameResources.banderaIndex = 0;
		screen.keyPressed(Canvas.KEY_NUM4);
		slide(screen);
		assertEquals(7, GameResources.banderaIndex);
		screen.keyPressed(Canvas.KEY_NUM6);
		slide(screen);
		assertEquals(0, GameResources.banderaIndex);
		screen.pointerPressed(90, 400); // the left arrow
		slide(screen);
		assertEquals(7, GameResources.banderaIndex);

		// Key -7 confirms the eighth flag and opens the menu, state 2, read from /unicode_cz.txt.
		screen.keyPressed(-7);
		assertEquals(2, screen.state);
		assertEquals("/unicode_cz.txt", screen.filePath);
		assertEquals("Hrát", screen.textTable.get(GameResources.menuTextIds[0]));
	}

	@Test
	public void thePickedLanguageIsReadBackOnTheNextStartAndDrawnInTheMenu() throws Exception
	{
		GameScreen screen = Emulator.pastTitle(null);
		GameResources.banderaIndex = 3;
		screen.pointerPressed(359, 639); // OK
		assertEquals(2, screen.state);

		// A new screen finds the stored file, so after three expired timers it shows the menu
		// instead of the flags.
		GameScreen next = Emulator.newScreen();
		Emulator.later(next);
		Emulator.later(next);
		Emulator.later(next);
		assertEquals(2, next.state);
		assertEquals("/unicode_fr.txt", next.filePath);
		assertEquals("Jouer", next.textTable.get(GameResources.menuTextIds[0]));
		assertEquals(180 - 5 * 11 / 2, firstLabelColumn(next));
	}

	@Test
	public void fromTheMenuCancelKeepsTheLanguageAndAPickReplacesTheStoredOne() throws Exception
	{
		GameScreen screen = Emulator.pastTitle("/unicode_en.txt");
		assertEquals(180 - 4 * 11 / 2, firstLabelColumn(screen)); // Play
		screen.keyPressed(Canvas.KEY_NUM8);
		screen.keyPressed(Canvas.KEY_NUM5);
		assertEquals(7, screen.state);
		screen.pointerPressed(10, 630); // X
		assertEquals(2, screen.state);
		assertEquals("Play", screen.textTable.get(GameResources.menuTextIds[0]));

		screen.keyPressed(Canvas.KEY_NUM5);
		GameResources.banderaIndex = 1;
		screen.pointerPressed(180, GameResources.banderaY + 10); // the flag
		assertEquals(2, screen.state);
		assertEquals(180 - 5 * 11 / 2, firstLabelColumn(screen)); // Gioca
		// The store holds only the Italian file, so a pick replaces the one stored before.
		assertArrayEquals(new String[] {"/unicode_it.txt"},
				new DataStore(Emulator.LANGUAGE_STORE).getAll());
	}
}
