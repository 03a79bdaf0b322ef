/*
 * Holds, as public static fields, the images, bitmap-font metrics, language-file text ids, screen
 * coordinates and some screen state that the game's screens read and write. Every value is static,
 * so all GameScreen instances in the process share it, and a test can set banderaIndex directly
 * before the next key press.
 */
import javax.microedition.lcdui.Image;

/* Desc.   : Images, texts ids, layout and shared state of GameScreen, laid out for a 360x640
             screen */
public final class GameResources
{
	//IMAGES (loaded by GameScreen.loadImages, cleared by releaseData)
	public static Image IMG_LOGO_GAME[]   = new Image[2];
	public static Image IMG_TITLE         = null;
	public static Image IMG_BACKGROUND    = null;
	public static Image IMG_WINDOW        = null;
	public static Image IMG_WINDOWPROC    = null;
	public static Image IMG_WINDOWSMALL   = null;
	public static Image IMG_BLACKLAYER    = null;
	public static Image IMG_LOGO_SMALL    = null;
	public static Image IMG_MENU          = null;
	public static Image IMG_BARRA         = null;
	public static Image IMG_BARRA_FULL    = null;
	public static Image IMG_RESULT        = null;
	/**
	 * There is one flag for each value 0 to 7 of banderaIndex; going left from 0 gives 7 and going
	 * right from 7 gives 0.
	 */
	public static Image IMG_BANDERAS[]    = new Image[8];
	public static Image CORAZON           = null;
	public static Image PUNTOROJO         = null;
	public static Image FLECHA            = null;
	public static Image FLECHASMALL       = null;
	public static Image FLECHALEFT        = null;
	public static Image FLECHARIGHT       = null;
	public static Image X                 = null;
	public static Image OK                = null;
	public static SpriteSheet LINE        = null;
	public static SpriteSheet AGUJA       = null;
	public static SpriteSheet IMG_BARRAS  = null;

	//FONTS: sheets of ALPHABET's 10 rows of 26 cells, and the width of a glyph of each
	public static Image FONT_SMALL        = null;
	public static Image FONT_MIDDLE       = null;
	public static char ALPHABET[][]       = null;
	/**
	 * This width is also the pen advance per character, so centred text of n characters starts n *
	 * width / 2 left of its x; the 12-character first info line centred on 180 starts at 180 - 96
	 * / 2 = 132.
	 */
	public static int FONT_SMALL_WIDTH    = 8;
	/**
	 * Play centred on 180 starts at 180 - 44 / 2 = 158, and integer division drops the half of an
	 * odd total, so Jouer starts at 180 - 55 / 2 = 153.
	 */
	public static int FONT_MIDDLE_WIDTH   = 11;

	//TEXT IDS of the language files
	public static int menuTextIds[]       = {0, 1, 2, 3, 4};
	public static int resultados[]        = {41, 42, 43, 44, 45, 46};
	public static String infoArray[]      = {"Cheat Tester", "Version 1.0", "MIDP 2.0 / CLDC 1.1"};

	//LAYOUT
	public static int banderaY            = 200;  // flags
	public static int IMG_MIN_Y           = 130;  // menu buttons
	public static int IMG_MENU_INTERLINE  = 20;
	public static int TXT_MIN_Y           = 147;
	public static int helpStartYWin       = 110;  // help
	public static int VISIBLE_ROWS        = 10;
	public static int infoStart_Y         = 120;  // info
	public static int lineQuiz_Y          = 140;  // quiz
	public static int aguja_Y             = 300;
	public static int promptText_Y        = 240;
	public static int final_Y_Text        = 240;
	public static int jugarYA             = 420;
	public static int jugarYB             = 430;
	public static int corazon_X           = 30;
	public static int corazon_Y           = 20;
	public static int puntoRojo_X         = 40;
	public static int puntoRojo_Y         = 90;
	public static int temperature_X       = 270;
	public static int temperature_Y       = 60;
	public static int bar_Y               = 60;   // loading
	public static int resultsLabel_X      = 30;   // results
	public static int resultsValue_X      = 300;
	public static int results_Y           = 120;
	public static int LINE_SPACE          = 30;
	public static int barras_Y            = 330;
	/**
	 * Fifty pixels below this, the result is drawn green when the average is over 50 and red
	 * otherwise.
	 */
	public static int result_Y            = 380;
	public static int resultText_Y        = 500;

	//STATE shared by the screens
	public static int helpScroll          = 0;
	public static int banderaIndex        = 0;
	public static int banderaX            = 0;
	/**
	 * Either flag stays true while the flags slide, so code that reads banderaIndex after a move
	 * waits until both are false.
	 */
	public static boolean goesRight       = false;
	public static boolean goesLeft        = false;
	/**
	 * This starts at 420 because jugarYA is declared above it and static fields are initialised in
	 * text order.
	 */
	public static int jugarY              = jugarYA;
}
