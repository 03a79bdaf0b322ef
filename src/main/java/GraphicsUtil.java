import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/* Desc.   : Draws text in the game's bitmap fonts */
public final class GraphicsUtil
{
	/* Desc.: Draws text with its top at y, starting at x (Graphics.LEFT) or centred on x
	   (Graphics.HCENTER). The glyph of the character at alphabet[row][col] is the cell at column
	   col and row row of font, width px wide and size px high. A character not in the alphabet
	   leaves a blank of the same width. */
	public static void drawString(Graphics g, int x, int y, int anchor, Image font, String text,
			int width, char alphabet[][], int size)
	{
		if ((anchor & Graphics.HCENTER) != 0)
			x -= text.length() * width / 2;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			for (int row = 0; row < alphabet.length; row++) {
				for (int col = 0; col < alphabet[row].length; col++) {
					if (alphabet[row][col] == c && c != 0) {
						g.drawRegion(font, col * width, row * size, width, size, Sprite.TRANS_NONE,
								x, y, Graphics.LEFT | Graphics.TOP);
						row = alphabet.length;
						break;
					}
				}
			}
			x += width;
		}
	}
}
