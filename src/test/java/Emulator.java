import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/* The game in a headless MicroEmulator, started once for all the tests as the emulator starts
   it. Once the MIDlet has shown its GameScreen, a blank canvas takes the display, so that the
   emulator paints no GameScreen by itself: each test paints its screen into an image. */
final class Emulator
{
	static final String LANGUAGE_STORE = "Bd_IdiomsCheatTester";
	static Main midlet;
	static GameScreen started;

	static synchronized Main midlet() throws InterruptedException
	{
		if (midlet == null) {
			Headless.main(new String[] {"--rms", "memory", "--resizableDevice", "360", "640",
					"--appclassloader", "system", "Main"});
			midlet = (Main) MIDletBridge.getCurrentMIDlet();
			Display display = Display.getDisplay(midlet);
			while (display.getCurrent() == null)
				Thread.sleep(10);
			started = (GameScreen) display.getCurrent();
			Canvas blank = new Canvas() {
				protected void paint(Graphics g) {}
			};
			display.setCurrent(blank);
			while (!blank.isShown())
				Thread.sleep(10);
		}
		return midlet;
	}

	/* A new GameScreen of the running MIDlet, once run() has loaded the alphabet and the logos */
	static GameScreen newScreen() throws InterruptedException
	{
		GameScreen screen = new GameScreen(midlet());
		waitForLogos(screen);
		return screen;
	}

	static void waitForLogos(GameScreen screen) throws InterruptedException
	{
		while (screen.timer == 0L)
			Thread.sleep(10);
	}

	/* A new screen past the logos and the title, with file stored as the language (null: none) */
	static GameScreen pastTitle(String file) throws InterruptedException
	{
		midlet();
		DataStore store = new DataStore(LANGUAGE_STORE);
		store.reset();
		if (file != null)
			store.add(file);
		GameScreen screen = newScreen();
		later(screen);
		later(screen);
		later(screen);
		return screen;
	}

	static Image paint(GameScreen screen)
	{
		Image image = Image.createImage(screen.getWidth(), screen.getHeight());
		screen.paint(image.getGraphics());
		return image;
	}

	/* Lets the screen's running timer expire, then paints it */
	static Image later(GameScreen screen)
	{
		screen.timer -= 5000L;
		return paint(screen);
	}

	static int pixel(Image image, int x, int y)
	{
		return row(image, y)[x];
	}

	/* The colours (RGB, without alpha) of row y */
	static int[] row(Image image, int y)
	{
		int rgb[] = new int[image.getWidth()];
		image.getRGB(rgb, 0, rgb.length, 0, y, rgb.length, 1);
		for (int x = 0; x < rgb.length; x++)
			rgb[x] &= 0xFFFFFF;
		return rgb;
	}
}
