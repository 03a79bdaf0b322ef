/*
 * Checks how TextTable loads lines and where GraphicsUtil.drawString places glyphs.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class TextsTest
{
	@Test
	public void aLoadReplacesTheTableKeepsNonAsciiLettersAndEndsInNull() throws Exception
	{
		TextTable table = new TextTable();
		table.load(null, new ByteArrayInputStream("one\ntwo\nthree\n".getBytes("UTF-8")), 4, 10);
		// The second load replaces the first. A 4-character buffer splits lines across reads, \r
		// is dropped so \r\n ends a line like \n, and the empty line stays an empty entry.
		table.load(null, new ByteArrayInputStream("Říkáš\r\n\nЯзык\n".getBytes("UTF-8")), 4, 10);
		assertEquals("Říkáš", table.get(0));
		assertEquals("", table.get(1));
		assertEquals("Язык", table.get(2));
		assertNull(table.get(3));
	}

	@Test
	public void theAnchorsPlaceThePenAndAnUnknownCharacterLeavesABlank() throws Exception
	{
		Emulator.midlet();
		char alphabet[][] = {{'a', 'b'}};
		Image font = Image.createImage(16, 10);
		Graphics fontGraphics = font.getGraphics();
		fontGraphics.setColor(0xFF0000);
		fontGraphics.fillRect(0, 0, 8, 10);
		fontGraphics.setColor(0x0000FF);
		fontGraphics.fillRect(8, 0, 8, 10);

		Image screen = Image.createImage(100, 20);
		// From x 10, b fills 10 to 17 in blue, the unknown # leaves 18 to 25 blank, and a fills 26
		// to 33 in red.
		GraphicsUtil.drawString(screen.getGraphics(), 10, 0, Graphics.LEFT, font, "b#a", 8, alphabet, 10);
		// Centred on 50, two 8 px glyphs start at 50 - 16 / 2 = 42: a in red from 42 to 49 and b
		// in blue from 50 to 57.
		GraphicsUtil.drawString(screen.getGraphics(), 50, 10, Graphics.HCENTER, font, "ab", 8, alphabet, 10);
		int top[] = Emulator.row(screen, 5);
		int bottom[] = Emulator.row(screen, 15);
		assertEquals(0xFFFFFF, top[9]);
		assertEquals(0x0000FF, top[10]);
		assertEquals(0x0000FF, top[17]);
		assertEquals(0xFFFFFF, top[18]);
		assertEquals(0xFFFFFF, top[25]);
		assertEquals(0xFF0000, top[26]);
		assertEquals(0xFFFFFF, top[34]);
		assertEquals(0xFFFFFF, bottom[41]);
		assertEquals(0xFF0000, bottom[42]);
		assertEquals(0x0000FF, bottom[57]);
		assertEquals(0xFFFFFF, bottom[58]);
	}
}
