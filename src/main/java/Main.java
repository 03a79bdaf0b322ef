import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/* Desc.   : The MIDlet that starts the game and shows its canvas */
public final class Main extends MIDlet
{
	private GameScreen screen = null;

	/* Desc.: Creates the game screen once and makes it current */
	protected void startApp()
	{
		if (screen == null)
			screen = new GameScreen(this);
		Display.getDisplay(this).setCurrent(screen);
	}

	protected void pauseApp() {}

	protected void destroyApp(boolean unconditional) {}

	/* Desc.: Called by GameScreen when its render loop ends */
	public void exitMIDlet()
	{
		destroyApp(true);
		notifyDestroyed();
	}
}
