import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/* Desc.   : An image of equal frames standing side by side, counted from 1 */
public final class SpriteSheet
{
	public Image image;

	public SpriteSheet(Image image)
	{
		this.image = image;
	}

	/* Desc.: Draws frame number frame (1 is the leftmost) with its top left corner at x,y */
	public void drawFrame(Graphics g, int frame, int x, int y, int frameHeight, int frameWidth)
	{
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();
		g.clipRect(x, y, frameWidth, frameHeight);
		g.drawImage(image, x - (frame - 1) * frameWidth, y, Graphics.LEFT | Graphics.TOP);
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}
}
