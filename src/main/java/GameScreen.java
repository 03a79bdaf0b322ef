import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/* Desc.   : Main canvas of the game, paints every screen and handles the input */
public final class GameScreen extends Canvas  implements Runnable
{
	public              Thread m_renderThread;
	/* Desc: when true the render loop ends and the midlet is closed */
	public boolean 	bExit            = false;
	public byte 						state = -1;
	public SoundPlayer				sound = null;
    public int textIds[]                       = new int[5];

    public Main midlet;

	/* Desc: number of lines produced by the last wrapText call */
    public int lineNumbers=0;

    public              TextTable     textTable;
	public DataStore languages = null;

	//TIMERS
	public long timer = 0L;
	public int m_byMenuOpt = 0;
	public int imgIndex = 0;
	public String filePath="/unicode_en.txt";
	//FILES
	public	String						m_szFile = "CheatTester";
	public long heartTimer = 0L;
	public long countdown = 0L;
	public long temperatureTimer = 0L;
	public long blinkTimer = 0L;
	/* Desc: width of the filled loading bar, also the scroll offset of the hearts in the quiz */
	public int						m_iCounter              = 0;
	public int temperature = 32;
	public int lineFrame = 1;
	public boolean goodResult = false;
	/* Desc: the flag screen was opened from the menu, so it can be cancelled */
	public boolean fromMenu = false;
	public int barrasFrame = 1;
	public int agujaFrame = 1;
	public int questionNumber = 1;
	public int questionTextId = 1;
	public int questionSeconds = 5;
	public boolean bPlaying = false;
	public boolean bPaintText = false;
	public boolean game_Ended = false;
	public int resultado1 = 1;
	public int resultado2 = 1;
	public int resultado3 = 1;
	public int resultado4 = 1;
	public int resultado5 = 1;
	public int resultado6 = 1;
	public int average_res = 0;
	public int resultStage = 1;
	public int counted1 = 0;
	public int counted2 = 0;
	public int counted3 = 0;
	public int counted4 = 0;
	public int counted5 = 0;
	public int counted6 = 0;
	public int countedAverage = 0;

	/* Desc.: Constructor */
	public GameScreen(Main parent)
	{
		this.midlet = parent;

		setFullScreenMode(true);
		sound = new SoundPlayer();
		sound.play((byte) 4);
		textTable = new TextTable();
		new DataStore("Bd_Games" + m_szFile);
		//Open the store of the chosen language
		languages = new DataStore("Bd_Idioms" + m_szFile);
        // Started last, because run() uses textTable, languages and sound created above.
        m_renderThread = new Thread(this);
		m_renderThread.start();
    }

    /* ALPHABET */
    private char[][] loadAlphabet()
    {
		int position = 0;
		int i= 2;
		char[][] char_array = new char[10][26];
        int line = 0;
		try {
			InputStream alpha = this.getClass().getResourceAsStream("/Alfabeto_unicode.txt");
			//load the lines of the file
			textTable.load(null,alpha,58,630);
			for ( ; textTable.get(i)!=null; i++ ) {
				if (position>25)
				{
					line++;
					position=0 ;
				} // If we have 26 letters in a line, begin with the next one
				char_array[line][position]=textTable.get(i).charAt(0);
				position++;
			}
			alpha.close();
		} catch (IOException ioErr) {}
		return char_array;
    }//loadalphabet

    public final void run()
    {
		// The alphabet is loaded first because every painted text uses it. timer is set after
		// loading, so the first logo gets its full 2000 ms. paint waits until the logos are loaded.
		GameResources.ALPHABET = loadAlphabet();
		synchronized (this) {
        state = 0; // logo
        loadImages();
		}
		timer=System.currentTimeMillis();

	    // Each pass asks for one repaint and sleeps 100 ms. All screen timers are checked inside
	    // paint, so a timed step fires at most once per paint.
	    while( !bExit )
        {
            repaint();
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {}
		}

		midlet.exitMIDlet();
		midlet = null;
		m_renderThread=null;
		sound.release((byte) 0);
		sound = null;
	} //run

    /*----------------------------------------------------------------------------*/
    /* Desc.: Release the memory used*/
	private static void releaseData()
    {
	GameResources.IMG_WINDOW=null;

	for(int i=1;i<=GameResources.IMG_LOGO_GAME.length;i++) {
	    GameResources.IMG_LOGO_GAME[i-1]=null;
	}
	GameResources.IMG_BACKGROUND = null;
	GameResources.IMG_BARRA = null;
	GameResources.IMG_BARRA_FULL= null;
	GameResources.IMG_LOGO_SMALL=null;
	GameResources.IMG_MENU=null;
	GameResources.LINE=null;
	GameResources.IMG_WINDOWPROC=null;
	GameResources.IMG_WINDOWSMALL=null;
	GameResources.AGUJA= null;
	GameResources.CORAZON=null;
	GameResources.PUNTOROJO=null;
	GameResources.FLECHA=null;

		for (int i = 0; i < GameResources.IMG_BANDERAS.length; i++)
		    GameResources.IMG_BANDERAS[i] = null;
	    GameResources.FLECHALEFT=null;
	    GameResources.FLECHARIGHT=null;
	    GameResources.X=null;
	    GameResources.OK=null;

	    GameResources.IMG_LOGO_SMALL=null;
	    GameResources.IMG_BARRAS=null;

			GameResources.IMG_RESULT=null;

        //Run the garbage collector
        System.gc();
    }

    /*----------------------------------------------------------------------------*/
    /* Desc.: Loads the images needed by the current state*/
    private void loadImages()
    {
	//Free memory
      releaseData();
    // releaseData above has freed the state images, so after a switch only this state's images and
    // the two font sheets are loaded. IMG_TITLE, IMG_BLACKLAYER and FLECHASMALL are not
    // released and keep their last value.
    try
	{
	    GameResources.FONT_MIDDLE = Image.createImage("/white_med.png");
	    GameResources.FONT_SMALL = Image.createImage("/green_peq.png");
	    switch (state) {
	    case 0: // logo
		for(int i=1;i<=GameResources.IMG_LOGO_GAME.length;i++) {
		    GameResources.IMG_LOGO_GAME[i-1] = Image.createImage("/logo"+i+".png");
		}
        break;

        case 1: // title
	    GameResources.IMG_TITLE = Image.createImage("/titel.png");
	    GameResources.IMG_TITLE=scaleImage(GameResources.IMG_TITLE, getWidth(), getHeight());
        break;

        case 2: // menu
	    GameResources.IMG_WINDOW = Image.createImage("/window.png");
	    GameResources.IMG_WINDOW=scaleImage(GameResources.IMG_WINDOW, getWidth(), getHeight());
	    //Load more images
	    GameResources.IMG_LOGO_SMALL= Image.createImage("/logo_small.png");
        GameResources.IMG_MENU = Image.createImage("/button_menu.png");
	    GameResources.OK= Image.createImage("/ok.png");
	    Image.createImage("/flecha_help.png");
	    GameResources.FLECHASMALL=Image.createImage("/flecha_menu.png");

        break;

        case 7: // flags
	    GameResources.IMG_WINDOW = Image.createImage("/window.png");
	    GameResources.IMG_WINDOW=scaleImage(GameResources.IMG_WINDOW, getWidth(), getHeight());

		for(int i=0;i<GameResources.IMG_BANDERAS.length;i++) {
		    GameResources.IMG_BANDERAS[i] = Image.createImage("/bandera"+i+".png");
		}
		GameResources.FLECHALEFT=Image.createImage("/flecha_left.png");
		GameResources.FLECHARIGHT=Image.createImage("/flecha_rigth.png");

		GameResources.X= Image.createImage("/x.png");

		GameResources.OK= Image.createImage("/ok.png");

		GameResources.IMG_LOGO_SMALL= Image.createImage("/logo_small.png");

        return;

        case 8: // loading
	    GameResources.IMG_BACKGROUND = Image.createImage("/background.png");
	    GameResources.IMG_BACKGROUND=scaleImage(GameResources.IMG_BACKGROUND, getWidth(), getHeight());
	    GameResources.IMG_BARRA= Image.createImage("/bar_empty.png");
	    GameResources.IMG_BARRA_FULL= Image.createImage("/bar_full.png");
	    GameResources.IMG_WINDOWSMALL=Image.createImage("/window_small.png");
	    break;

        case 10: // quiz
	    GameResources.LINE=new SpriteSheet(Image.createImage("/linea.png"));
	    GameResources.IMG_WINDOWPROC=Image.createImage("/window_proc.png");
	    GameResources.IMG_WINDOWSMALL=Image.createImage("/window_small.png");
	    GameResources.AGUJA=new SpriteSheet(Image.createImage("/aguja.png"));
	    GameResources.CORAZON=Image.createImage("/corazon.png");
	    GameResources.PUNTOROJO=Image.createImage("/punto-rojo.png");
	    GameResources.FLECHA=Image.createImage("/flecha.png");
	    GameResources.IMG_LOGO_SMALL= Image.createImage("/logo_small.png");
			GameResources.IMG_BLACKLAYER= Image.createImage("/blacklayer.png");
	    GameResources.IMG_BLACKLAYER=scaleImage(GameResources.IMG_BLACKLAYER, getWidth(), getHeight());
	    break;

		case 12: // results
		GameResources.IMG_WINDOW = Image.createImage("/window.png");
		GameResources.IMG_WINDOW=scaleImage(GameResources.IMG_WINDOW, getWidth(), getHeight());
		    GameResources.IMG_LOGO_SMALL= Image.createImage("/logo_small.png");
		GameResources.IMG_BARRAS=new SpriteSheet(Image.createImage("/barras.png"));
			if (goodResult)
			GameResources.IMG_RESULT=Image.createImage("/result_green.png");
			else
			GameResources.IMG_RESULT=Image.createImage("/result_red.png");

			break;

		default:
			return;
	}

			}
	catch(IOException e)
	{
		// Catch Exception in createImage
	}
    }
    /*----------------------------------------------------------------------------*/
    /* Desc.: Paint what the state will show (which screen) */

    public final synchronized void paint(Graphics g)
    {
	 switch (state) {
	    case 0: paintLogo(g);break;
	    case 1: paintTitle(g);break;
	    case 2: paintMenu(g);break;
	    case 5:	paintInfo(g); break;
	    case 6:	paintHelp(g); break;
	    case 7: paintBanderas(g);break;
	    case 8: paintLoading(g);break;
	    case 9:	 break;
	    case 10:	paintQuiz(g); break;
	    case 12: paintResults(g); break;
	    default: break;
	}
    }

    /*----------------------------------------------------------------------------*/
	//RESULTS
	/*----------------------------------------------------------------------------*/

	 private void paintResults(Graphics g) {

		    g.drawImage(GameResources.IMG_WINDOW,0,0, Graphics.LEFT | Graphics.TOP);
		    g.drawImage(GameResources.IMG_LOGO_SMALL,(this.getWidth()-GameResources.IMG_LOGO_SMALL.getWidth())/2,20,Graphics.LEFT | Graphics.TOP);

			GameResources.IMG_BARRAS.drawFrame( g,barrasFrame,(this.getWidth()-(GameResources.IMG_BARRAS.image.getWidth()/5))/2,GameResources.barras_Y,GameResources.IMG_BARRAS.image.getHeight(),GameResources.IMG_BARRAS.image.getWidth()/5);

			int rowY=GameResources.results_Y;

				for ( int i=0; i<GameResources.resultados.length; i++ )
				{
							GraphicsUtil.drawString( g,GameResources.resultsLabel_X,rowY, Graphics.LEFT,GameResources.FONT_SMALL,
								 textTable.get(GameResources.resultados[i]),GameResources.FONT_SMALL_WIDTH,GameResources.ALPHABET,10);
							rowY+=GameResources.LINE_SPACE;

				}

				GraphicsUtil.drawString( g,GameResources.resultsValue_X,GameResources.results_Y, Graphics.HCENTER,GameResources.FONT_SMALL,resultado1+"%"
					,GameResources.FONT_SMALL_WIDTH,GameResources.ALPHABET,10);
				// Each counted row appears once its stage has started. The other rows are shown
				// from the first frame.
				if (resultStage > 1)
				GraphicsUtil.drawString( g,GameResources.resultsValue_X,GameResources.results_Y+(GameResources.LINE_SPACE*1), Graphics.HCENTER,GameResources.FONT_SMALL,counted2+"%"
					,GameResources.FONT_SMALL_WIDTH,GameResources.ALPHABET,10);
				GraphicsUtil.drawString( g,GameResources.resultsValue_X,GameResources.results_Y+(GameResources.LINE_SPACE*2), Graphics.HCENTER,GameResources.FONT_SMALL,resultado3+"C"
					,GameResources.FONT_SMALL_WIDTH,GameResources.ALPHABET,10);
				if (resultStage > 3)
				GraphicsUtil.drawString( g,GameResources.resultsValue_X,GameResources.results_Y+(GameResources.LINE_SPACE*3), Graphics.HCENTER,GameResources.FONT_SMALL,counted4+"%"
					,GameResources.FONT_SMALL_WIDTH,GameResources.ALPHABET,10);
				GraphicsUtil.drawString( g,GameResources.resultsValue_X,GameResources.results_Y+(GameResources.LINE_SPACE*4), Graphics.HCENTER,GameResources.FONT_SMALL,resultado5+"/MIN"
					,GameResources.FONT_SMALL_WIDTH,GameResources.ALPHABET,10);
				if (resultStage > 5)
				GraphicsUtil.drawString( g,GameResources.resultsValue_X,GameResources.results_Y+(GameResources.LINE_SPACE*5), Graphics.HCENTER,GameResources.FONT_SMALL,counted6+"%"
					,GameResources.FONT_SMALL_WIDTH,GameResources.ALPHABET,10);
				if (resultStage > 6)
				GraphicsUtil.drawString( g,this.getWidth()/2,GameResources.results_Y+(GameResources.LINE_SPACE*6), Graphics.HCENTER,GameResources.FONT_MIDDLE,textTable.get(48)+" "+countedAverage +"%"
					,GameResources.FONT_MIDDLE_WIDTH,GameResources.ALPHABET,15);
				if (resultStage > 7) {
					g.drawImage(GameResources.IMG_RESULT,(this.getWidth()-GameResources.IMG_RESULT.getWidth())/2,GameResources.result_Y,Graphics.LEFT | Graphics.TOP);

			if (goodResult)
				GraphicsUtil.drawString( g,this.getWidth()/2,GameResources.resultText_Y, Graphics.HCENTER,GameResources.FONT_SMALL,textTable.get(49)
					,GameResources.FONT_SMALL_WIDTH,GameResources.ALPHABET,10);
				else
				GraphicsUtil.drawString( g,this.getWidth()/2,GameResources.resultText_Y, Graphics.HCENTER,GameResources.FONT_SMALL,textTable.get(50)
					,GameResources.FONT_SMALL_WIDTH,GameResources.ALPHABET,10);

				}

			//Count the shown values up, one row after the other
			if ( ( System.currentTimeMillis()-timer ) >= 30 )
			        {
			       		timer = System.currentTimeMillis();
						// The count-up is a stage machine. paintLoading starts it at 2, so
						// counted2, counted4, counted6 and countedAverage count up in turn, one
						// step per 30 ms tick, while the rows for resultado1, 3 and 5 are printed
						// as they are. The checks are separate ifs, not else-ifs, so the stage a
						// finished counter moves to is also handled in the same tick.
						if (resultStage==1) {
						if (counted1 < resultado1)
								counted1++;
							else
								resultStage+=2;
			           }
			           // Adding 2 goes from stage 2 straight to 4, past the stage that counts
			           // counted3. Stage 4 likewise jumps to 6.
			           if (resultStage==2)
												   {
			               if (counted2 < resultado2)
								counted2++;
							else
								resultStage+=2;
												   }

					 if (resultStage==3)
											{
												if (counted3 < resultado3)
								counted3++;
							else
								resultStage++;
											}

					 if (resultStage==4)
																				{
																					if (counted4 < resultado4)
								counted4++;
							else
								resultStage+=2;
																				}
						if (resultStage==5)
																	{
																		if (counted5 < resultado5)
								counted5++;
							else
								resultStage++;
																	}

						if (resultStage==6)
																				{
																					if (counted6 < resultado6)
								counted6++;
							else
								resultStage++;
																				}
 // Stage 8 is the end. The result image and verdict appear, and resultsKeyPressed accepts the
 // confirm key only above stage 7.
 if (resultStage==7)
																								{
																									if (countedAverage < average_res)
								countedAverage++;
							else
								resultStage++;
																								}
			 }
	}

	/*----------------------------------------------------------------------------*/
	//LOADING
	/*----------------------------------------------------------------------------*/

    private void paintLoading(Graphics g) {
	//Paint the background
	g.drawImage(GameResources.IMG_BACKGROUND, 0, 0,Graphics.LEFT | Graphics.TOP);
	g.drawImage(GameResources.IMG_WINDOWSMALL,
		    (this.getWidth()-GameResources.IMG_WINDOWSMALL.getWidth())/2,
		    (this.getHeight()-GameResources.IMG_WINDOWSMALL.getHeight())/2,
		    Graphics.LEFT | Graphics.TOP);
	GraphicsUtil.drawString( g,this.getWidth()/2,
				 (this.getHeight()-GameResources.IMG_WINDOWSMALL.getHeight())/2+16,
				 Graphics.HCENTER,GameResources.FONT_SMALL,
				 textTable.get(40),GameResources.FONT_SMALL_WIDTH,GameResources.ALPHABET,10);
	g.drawImage(GameResources.IMG_BARRA,(this.getWidth()-GameResources.IMG_BARRA.getWidth())/2,(this.getHeight()-GameResources.IMG_WINDOWSMALL.getHeight())/2+GameResources.bar_Y,Graphics.LEFT | Graphics.TOP);

	// The clip starts at the left edge of the bar and is m_iCounter wide. It uncovers the
	// full bar from left to right over the empty one.
	g.setClip((this.getWidth()-GameResources.IMG_BARRA.getWidth())/2,0,m_iCounter,this.getHeight());
	g.drawImage(GameResources.IMG_BARRA_FULL,(this.getWidth()-GameResources.IMG_BARRA_FULL.getWidth())/2,(this.getHeight()-GameResources.IMG_WINDOWSMALL.getHeight())/2+GameResources.bar_Y,Graphics.LEFT | Graphics.TOP);
	g.setClip(0,0,this.getWidth(),this.getHeight());

	if ( ( System.currentTimeMillis()-timer ) >= 50 )
        {
			timer = System.currentTimeMillis();
		// 4 px per 50 ms tick, so a 200 px bar needs 50 ticks. Each tick can fire at most once per
		// paint.
		m_iCounter+=4;
			if (m_iCounter >= GameResources.IMG_BARRA.getWidth()) {
					// m_iCounter is shared with the heart scroll in paintQuiz, so it goes back to
					// zero here.
					m_iCounter=0;
						state=12; // results

				// Frame index for IMG_BARRAS, whose frames are a fifth of the image width.
				barrasFrame=randomRange(1,5);

	          resultado1=randomRange(25,80);
	  System.out.println("1 " + resultado1);
	  resultado2=randomRange(25,80);
	  System.out.println("2 " + resultado2);
	  resultado3=randomRange(33,38);
	  resultado4=randomRange(25,80);
	  System.out.println("3 " + resultado4);
	  resultado5=randomRange(40,140);
	  resultado6=randomRange(25,80);
		System.out.println("4 " + resultado6);

	  // Integer mean of the three counted values. Each is 25..80, so the mean stays in 25..80.
	  // Example: 40, 60 and 70 give 170/3 = 56, which is above 50, so goodResult is true.
	  average_res=(resultado2+resultado4+resultado6)/3;
		if (average_res > 50)
			goodResult=true;
		else
		goodResult=false;

						// Must come after goodResult and state 12 are set, because the results case
						// of loadImages picks the green or red image from goodResult.
						loadImages();
							// Starts the count-up at stage 2 with every counter at zero. See
							// paintResults.
							resultStage=2;
					        counted1 =0;
							counted2 =0;
							counted3=0;
							counted4=0;
							counted5=0;
							counted6=0;
						    countedAverage=0;
				}

		}
	}

	/*----------------------------------------------------------------------------*/
	//FLAGS
	/*----------------------------------------------------------------------------*/

	private void paintBanderas(Graphics g) {
	g.drawImage(GameResources.IMG_WINDOW,
		    0,0,
		    Graphics.LEFT | Graphics.TOP);

	g.drawImage(GameResources.IMG_LOGO_SMALL,
		    (this.getWidth()-GameResources.IMG_LOGO_SMALL.getWidth())/2,20,
		    Graphics.LEFT | Graphics.TOP);

		//Only the area between the arrows shows the flag
		g.setClip(4+GameResources.FLECHALEFT.getWidth(), 0,this.getWidth()-GameResources.FLECHARIGHT.getWidth()-4-(4+GameResources.FLECHALEFT.getWidth()), this.getHeight());

		g.drawImage(GameResources.IMG_BANDERAS[GameResources.banderaIndex],GameResources.banderaX,GameResources.banderaY,Graphics.LEFT | Graphics.TOP);

		g.setClip(0,0,this.getWidth(),this.getHeight());

		g.drawImage(GameResources.FLECHALEFT,80,390,Graphics.LEFT | Graphics.TOP);

	    g.drawImage(GameResources.FLECHARIGHT,260,390,Graphics.LEFT | Graphics.TOP);

	    g.drawImage(GameResources.OK,this.getWidth()-GameResources.OK.getWidth(),this.getHeight()-GameResources.OK.getHeight(),Graphics.LEFT | Graphics.TOP);
	    if (fromMenu)
	    g.drawImage(GameResources.X,2,this.getHeight()-GameResources.X.getHeight(),Graphics.LEFT | Graphics.TOP);
	    //Run the flags animations
	    animateFlags();
	}

	/*----------------------------------------------------------------------------*/
	/* Desc.: slides the selected flag towards the centre */
	/*----------------------------------------------------------------------------*/
	private void animateFlags() {
	    if ( ( System.currentTimeMillis() - timer ) >= 20 )
        {
            timer = System.currentTimeMillis();

			if (GameResources.goesRight)
			{
				GameResources.banderaX+=40;
				if (GameResources.banderaX>(this.getWidth()-GameResources.IMG_BANDERAS[GameResources.banderaIndex].getWidth())/2) {
					GameResources.banderaX=(this.getWidth()-GameResources.IMG_BANDERAS[GameResources.banderaIndex].getWidth())/2;
		       		GameResources.goesRight=false;
				}
			}
			else if (GameResources.goesLeft)
			{
			GameResources.banderaX-=40;
				if (GameResources.banderaX<(this.getWidth()-GameResources.IMG_BANDERAS[GameResources.banderaIndex].getWidth())/2) {
					GameResources.banderaX=(this.getWidth()-GameResources.IMG_BANDERAS[GameResources.banderaIndex].getWidth())/2 ;
		       		GameResources.goesLeft=false;
				}

			}
        }
	}

	/*----------------------------------------------------------------------------*/
	//	MENU!!!
	/*----------------------------------------------------------------------------*/
	private void paintMenu(Graphics g) {
	g.drawImage(GameResources.IMG_WINDOW,0,0,Graphics.LEFT | Graphics.TOP);
	g.drawImage(GameResources.IMG_LOGO_SMALL,(this.getWidth()-GameResources.IMG_LOGO_SMALL.getWidth())/2, 20, Graphics.LEFT | Graphics.TOP);

	int iTxtPos = GameResources.TXT_MIN_Y;
				int iImgPos         = GameResources.IMG_MIN_Y;
				int iX  	= (this.getWidth()/2) - GameResources.IMG_MENU.getWidth()/2;

		for ( int i = 0; i < textIds.length; i++ )
		{
			g.drawImage( GameResources.IMG_MENU, iX, iImgPos, Graphics.TOP|Graphics.LEFT);

			// IF IS THE ACTUAL OPTION
			if ( m_byMenuOpt == i )
			{
				g.drawImage( GameResources.FLECHASMALL, iX-GameResources.FLECHASMALL.getWidth()-3 , iImgPos+8, Graphics.TOP|Graphics.LEFT);
			}

			GraphicsUtil.drawString( g,this.getWidth()/2,iTxtPos, Graphics.HCENTER,GameResources.FONT_MIDDLE, textTable.get(textIds[i]),GameResources.FONT_MIDDLE_WIDTH,GameResources.ALPHABET,15);

			iImgPos += GameResources.IMG_MENU.getHeight() + GameResources.IMG_MENU_INTERLINE;
			iTxtPos += GameResources.IMG_MENU.getHeight() + GameResources.IMG_MENU_INTERLINE;

		}
    }

	/*----------------------------------------------------------------------------*/
	//	QUIZZY QUIZZYYY !
	/*----------------------------------------------------------------------------*/

	private void paintQuiz(Graphics g) {
			g.setColor(0x000000);

			g.fillRect(0,0,this.getWidth(),this.getHeight());
			GameResources.LINE.drawFrame(g,lineFrame,(this.getWidth()-(GameResources.LINE.image.getWidth()/6))/2,GameResources.lineQuiz_Y,GameResources.LINE.image.getHeight(),GameResources.LINE.image.getWidth()/6);
			g.drawImage(GameResources.IMG_WINDOWSMALL,0,0,Graphics.LEFT | Graphics.TOP);
			if (bPlaying)
			{
				String[] text = new String[10];
				text[0] = textTable.get(questionTextId);
                // wrapText sets lineNumbers, which the loop below reads, so it must run first.
                String[] lines = wrapText( text, 30, 1 );
                        int textY       = 16;
                        for ( int i = 0; i < lineNumbers; i++ )
                        {
                                GraphicsUtil.drawString( g, this.getWidth()/2, textY, Graphics.HCENTER, GameResources.FONT_SMALL, lines[i].trim(), GameResources.FONT_SMALL_WIDTH, GameResources.ALPHABET ,10);
                                textY += 12;
                        }
			}
			else {

				g.drawImage(GameResources.IMG_BLACKLAYER,0,0,Graphics.LEFT | Graphics.TOP);
			}

			GameResources.AGUJA.drawFrame(g,agujaFrame,(this.getWidth()-(GameResources.AGUJA.image.getWidth()/6))/2,GameResources.aguja_Y,GameResources.AGUJA.image.getHeight(),GameResources.AGUJA.image.getWidth()/6);
			g.drawImage(GameResources.IMG_WINDOWPROC,0,this.getHeight()-GameResources.IMG_WINDOWPROC.getHeight(),Graphics.LEFT | Graphics.TOP);
			// The clip is one heart wide. Two hearts side by side scroll left, so as the first
			// leaves the clip the second fills it. Example: a 30 px heart wraps after 5 steps of 6
			// px.
			g.setClip(GameResources.corazon_X,0,GameResources.CORAZON.getWidth(),this.getHeight());
			g.drawImage(GameResources.CORAZON,GameResources.corazon_X+m_iCounter,this.getHeight()-GameResources.IMG_WINDOWPROC.getHeight()+ GameResources.corazon_Y,Graphics.LEFT | Graphics.TOP);
			g.drawImage(GameResources.CORAZON,GameResources.corazon_X+GameResources.CORAZON.getWidth()+m_iCounter,this.getHeight()-GameResources.IMG_WINDOWPROC.getHeight()+GameResources.corazon_Y,Graphics.LEFT | Graphics.TOP);
			g.setClip(0,0,this.getWidth(),this.getHeight());

                if (game_Ended) {
					g.drawImage(GameResources.IMG_BLACKLAYER,0,0,Graphics.LEFT | Graphics.TOP);
					g.drawImage(GameResources.FLECHA, (this.getWidth() - GameResources.FLECHA.getWidth()) / 2, (GameResources.jugarY), Graphics.LEFT | Graphics.TOP);

					String[] text = new String[10];
					text[0] = textTable.get(10);
					String[] lines = wrapText(text, 30, 1);
					int textY       = GameResources.final_Y_Text;
					for ( int i = 0; i < lineNumbers; i++ ) {
						GraphicsUtil.drawString( g, this.getWidth()/2, textY, Graphics.HCENTER, GameResources.FONT_SMALL, lines[i].trim(), GameResources.FONT_SMALL_WIDTH, GameResources.ALPHABET, 10 );
						textY += 12;
					}

					//blink the arrow
					if ( ( System.currentTimeMillis()-blinkTimer ) >= 400 ) {
						blinkTimer=System.currentTimeMillis();
						if (GameResources.jugarYA == GameResources.jugarY)
							GameResources.jugarY = GameResources.jugarYB;
						else GameResources.jugarY = GameResources.jugarYA;

					}

                }
				else
                        if ( !bPlaying && !bPaintText ) {

					g.drawImage(GameResources.FLECHA, (this.getWidth() - GameResources.FLECHA.getWidth()) / 2, (GameResources.jugarY), Graphics.LEFT | Graphics.TOP);

					String[] text = new String[10];
					text[0] = textTable.get(9);
                                String[] lines = wrapText( text, 30, 1 );
					int textY       = GameResources.promptText_Y;
                                for ( int i = 0; i < lineNumbers; i++ ) {
                                        GraphicsUtil.drawString( g, this.getWidth()/2, textY, Graphics.HCENTER, GameResources.FONT_SMALL, lines[i].trim(), GameResources.FONT_SMALL_WIDTH, GameResources.ALPHABET, 10 );
                                        textY += 12;
                                }
                                        //parpadeo de la flechita de jugar

					if ( ( System.currentTimeMillis()-blinkTimer ) >= 400 )
                                {
                                        blinkTimer=System.currentTimeMillis();
                                        if (GameResources.jugarYA == GameResources.jugarY)
						GameResources.jugarY = GameResources.jugarYB;
                                        else GameResources.jugarY = GameResources.jugarYA;

                                }

			}

			else
				if ( System.currentTimeMillis()-countdown >= 1000)
				{
					  countdown=System.currentTimeMillis();

					// Each question lasts 5 one-second steps. questionNumber starts at 1, so
					// reaching 5 ends the round after four questions, about 20 s of play.
					questionSeconds--;
					if (questionSeconds==0) {
						questionSeconds=5;
						questionNumber++; // Add a new question

						if (questionNumber==5) {
								if (bPlaying) {
									// state changes before loadImages so the loading images
									// replace the quiz ones. The flags and frame indices are reset
									// for the next round.
									state = 8; // loading
									loadImages();
									bPlaying = false;
									bPaintText = false;
									game_Ended = false;
									questionNumber = 1;
									lineFrame = 1;
									agujaFrame = 1;
								}
                        }
                        else
			{
							// Question text ids are 13..39.
							questionTextId = randomRange(13, 39);
						}

                }

        }

                        if ( bPlaying)
                        {
							g.drawImage(GameResources.PUNTOROJO,GameResources.puntoRojo_X,(this.getHeight()-GameResources.IMG_WINDOWPROC.getHeight())+GameResources.puntoRojo_Y,Graphics.LEFT | Graphics.TOP);
							GraphicsUtil.drawString( g,GameResources.temperature_X,(this.getHeight()-GameResources.IMG_WINDOWPROC.getHeight())+GameResources.temperature_Y, Graphics.HCENTER,GameResources.FONT_MIDDLE, temperature+" C",GameResources.FONT_MIDDLE_WIDTH,GameResources.ALPHABET,15);
                }

				// A new reading in 33..38 every 140 ms. It is shown only while bPlaying.
				if ( ( System.currentTimeMillis()-temperatureTimer ) >= 140 )
				{
						//Generate a random temperature
						temperatureTimer=System.currentTimeMillis();
						temperature=randomRange(33,38);
				}

				if ( ( System.currentTimeMillis() - heartTimer ) >= 30 )
                {
                        heartTimer = System.currentTimeMillis();

			if ( bPlaying ) {
							m_iCounter-=6;
							if (m_iCounter<= -GameResources.CORAZON.getWidth())
			{
											m_iCounter=0;
							}
										}
                }

			if ( ( System.currentTimeMillis() - timer ) >= 200 )
        		{
		            timer = System.currentTimeMillis();

			// CORAZON GO!
		if (bPlaying) {
				lineFrame++;
				agujaFrame++;
				// After the first pass lineFrame loops over frames 3..6, while agujaFrame runs 1..6
				// over and over.
				if (lineFrame>6)
			{
			lineFrame=3;
			}
			if (agujaFrame>6)
						agujaFrame=1;
		}
		}
	}

	/*----------------------------------------------------------------------------*/
	//	INFO
	/*----------------------------------------------------------------------------*/
	private void paintInfo(Graphics g){
		g.drawImage(GameResources.IMG_WINDOW,0,0,Graphics.LEFT | Graphics.TOP);
		g.drawImage(GameResources.IMG_LOGO_SMALL,(this.getWidth()-GameResources.IMG_LOGO_SMALL.getWidth())/2, 20, Graphics.LEFT | Graphics.TOP);

		for(int i=0,yTextPosition= GameResources.infoStart_Y; i<GameResources.infoArray.length;i++) {

			GraphicsUtil.drawString(g,this.getWidth()/2,yTextPosition, Graphics.HCENTER, GameResources.FONT_SMALL,GameResources.infoArray[i] , GameResources.FONT_SMALL_WIDTH, GameResources.ALPHABET , 10);
			yTextPosition+=14;
		}
		g.drawImage(GameResources.OK,this.getWidth()-GameResources.OK.getWidth(),this.getHeight()-GameResources.OK.getHeight(),Graphics.LEFT | Graphics.TOP);
	}

    private static final Random random = new Random();

    /*----------------------------------------------------------------------------*/
    /* Desc.: random number between a and b, both included */
    private static int randomRange( int a, int b )
    {
    int c;
    // nextInt() % (b+1) lies in -b..b, and values below a are drawn again, so the result is in
    // a..b. a must not exceed b, or the loop never ends. Example: for (25, 80), 56 of the 161
    // possible remainders are kept.
    while ( (c = ( random.nextInt() % (b+1) )) < a );
    return c;
    } //randomRange

	/*----------------------------*/
	/*Desc. : Wraps the text and saves it into an array of strings */
	/*----------------------------*/

    private String[] wrapText( String[] texts, int maxColumns, int count ) {
        // Holds at most 100 lines across all count entries. Each entry of texts up to count must
        // be non-null.
        String[] lines = new String[100];
        int lineCount                     = 0;

        for ( byte i = 0; i < count; i++ )
        {
                int padding=0;
                int start   = 0;
                int end  = maxColumns;
                // Number of full maxColumns-wide chunks. It is recomputed below as padding makes
                // the text longer.
                int chunks=texts[i].length()/maxColumns;
                for ( int j = 0; j < chunks; j++ )
                {

			lines[lineCount]=texts[i].substring( start, end );
			// A chunk that ends in a non-space may have split a word. Example with maxColumns 10
			// and "hi there friend": the chunk "hi there f" is cut at the space at 8 and padded to
			// "hi there  ", and the next chunk starts at 8. The tail " friend" is added after the
			// loop, and callers trim it.
			if (lines[lineCount].charAt(maxColumns-1)!=' ')
			{
				//cut the line at the last space and pad it back to maxColumns
				for (int k=maxColumns-1; k>0;k--) {
					if (lines[lineCount].charAt(k)==' '){

						lines[lineCount]=lines[lineCount].substring(0,k);
						for (byte k2=0;k2<maxColumns-k; k2++)
							lines[lineCount]+=" ";
							start= k+start;
						end=start+maxColumns;

						// Padding counts as text, so padding is added to the length when deciding
						// how many full chunks remain.
						padding+=(maxColumns-k);
						chunks=(texts[i].length()+padding)/maxColumns;
						break;

					}

				}

			}	else {
				start         = end ;
				end       += maxColumns;
			} //if words is not looking at the end of a line
				//delete the leading spaces of the string
			int x=0;
				// Chunks that start at a cut space begin with blanks. These are dropped, and the
				// line keeps up to column maxColumns.
				while (lines[lineCount].charAt(x)==' ')
					x++;

			lines[lineCount]=lines[lineCount].substring(x,maxColumns);

			lineCount++;

		} //	for substring to wrap the text
			// Whatever follows the last full chunk becomes one more line, even when it is empty.
                lines[lineCount] = texts[i].substring( end-maxColumns );

                lineCount++;

        } //for each line

        // Only the first lineNumbers entries of the result are set. Every caller loops up to
        // lineNumbers, which each call overwrites.
        lineNumbers = lineCount;

        return lines;

    } // wrapText

    private void paintHelp(Graphics g){

	g.drawImage(GameResources.IMG_WINDOW,0,0,Graphics.LEFT | Graphics.TOP);
	g.drawImage(GameResources.IMG_LOGO_SMALL,(this.getWidth()-GameResources.IMG_LOGO_SMALL.getWidth())/2, 20, Graphics.LEFT | Graphics.TOP);
		//wrap text
	String[] text = new String[10];
	text[0] = textTable.get(8);
        String[] lines = wrapText( text, 30, 1 );
        int textY       = GameResources.helpStartYWin;
		for ( int i = GameResources.helpScroll; i < lineNumbers && i < GameResources.helpScroll + GameResources.VISIBLE_ROWS; i++ ) {
                                GraphicsUtil.drawString( g, this.getWidth()/2, textY, Graphics.HCENTER, GameResources.FONT_MIDDLE, lines[i].trim(), GameResources.FONT_MIDDLE_WIDTH, GameResources.ALPHABET,15);
				textY += 17;

	}
				g.drawImage(GameResources.OK,this.getWidth()-GameResources.OK.getWidth(),this.getHeight()-GameResources.OK.getHeight(),Graphics.LEFT | Graphics.TOP);
    }

	/*----------------------------*/
	/*Desc. : paints the logo screens */
	/*----------------------------*/

    private void paintLogo(Graphics g){
	// The first logo is shown on orange, the rest on white. Each stays 2000 ms.
	if ( imgIndex==0 )
	g.setColor(0xFE802B);
	else
	g.setColor(0xffffff);

	g.fillRect(0,0,this.getWidth(),this.getHeight());
	//draw centered logos
	g.drawImage(GameResources.IMG_LOGO_GAME[imgIndex],(this.getWidth()-GameResources.IMG_LOGO_GAME[imgIndex].getWidth())/2,(this.getHeight()-GameResources.IMG_LOGO_GAME[imgIndex].getHeight())/2,Graphics.LEFT | Graphics.TOP);
	if ( ( System.currentTimeMillis()-timer ) >= 2000 )
        {
			timer = System.currentTimeMillis();
			// After the last logo comes the title. imgIndex is not reset.
			if ( imgIndex < GameResources.IMG_LOGO_GAME.length-1 ) {
					imgIndex++;
				}
				else {
					state=1; // title
					loadImages();
				}

                }
    }

	/*----------------------------*/
	/*Desc. : paints the menu title screens */
	/*----------------------------*/

    private void paintTitle(Graphics g){
	g.drawImage(GameResources.IMG_TITLE, 0, 0,Graphics.LEFT | Graphics.TOP);

	if ( ( System.currentTimeMillis()-timer ) >= 2000 )
        {
					timer = System.currentTimeMillis();
				textIds=GameResources.menuTextIds;

				String[] stored = languages.getAll();
				if (languages.count==0)
				{
					// no language stored yet: choose one
					state=7;
					loadImages();
					if (GameResources.IMG_BANDERAS[0]!=null)
					GameResources.banderaX=((this.getWidth()/2)-(GameResources.IMG_BANDERAS[0].getWidth()/2));
				}

				else
					{
						// The first stored entry is used as the language file path.
						filePath=stored[0];
						loadfile();
					state = 2; // menu
						loadImages();

				}
                }
        }

	/*----------------------------*/
	/*Desc.:  loads the texts of the language file in filePath*/
	/*----------------------------*/
    private void loadfile() {
	try {
		InputStream stream=this.getClass().getResourceAsStream(filePath);
		textTable.load(null,stream,6653,110);
		stream.close();
	} catch (IOException ex) {
	}
    }

	//INPUT

	public final void keyReleased(int keyCode)
    {
	//Event when a key is released...
	try
	{
		this.getGameAction(keyCode);
	}
	catch (Exception e)	{
	}

	switch (state) {
			case 10: // quiz
					if (bPlaying) {
                        // Releasing the key ends the round: game_Ended shows the closing text with
                        // the blinking arrow. questionNumber and questionSeconds are kept, so
                        // pressing again resumes at the same question.
                        bPlaying = false;
                        bPaintText = false;
                        game_Ended = true;
                    }
                    break;
			default:
				break;
	}
    }

    /*----------------------------*/
    public final void keyPressed(int keyCode)
    {
	int gameAction=0;
	try
	{
		// getGameAction throws IllegalArgumentException for codes that are not valid keys.
		// Catching it leaves 0, which the soft key checks test for.
		gameAction = this.getGameAction(keyCode);
	}
	catch (Exception e)	{
	}

        switch ( state )  {
		// Logo and title ignore keys and advance only on their timers.
		case 0: return;
        case 1: return;
		case 2: menuKeyPressed(keyCode, gameAction); return;
		case 5: helpKeyPressed(keyCode, gameAction); return;
		case 6: helpKeyPressed(keyCode, gameAction); return;
		case 7: banderasKeyPressed(keyCode, gameAction); return;
		case 10: quizKeyPressed(keyCode, gameAction); return;
		case 12: resultsKeyPressed(keyCode, gameAction); break;
		default: break;
	}
    }

	/*------------------------------------*/

	//Desc.:pointerDragged  Not using it.

	/*--------------------------*/
  public final void pointerDragged( int x, int y){}

	/*-----------------------------------*/
	/*Desc. : POINTER SUPPORT*/
	/*-------------------------------------*/
	public final void pointerPressed( int x, int y )
    {
    switch ( state )
        {
			case 2: checkMenuPointer(x, y);
				break;
			case 5:
			case 6:
					checkInfoPointer(x,y);
				return;
			case 7: checkBanderasPointer(x,y);
				return;
			case 10:
					checkQuizPointer( x,  y);
				return;
			case 12:
				// Any tap on the results screen acts as the confirm key.
				keyPressed( Canvas.KEY_NUM5 );
				return;
			default:
				break;
		}
	}

	/*------------------------------------*/
	/* Desc.-. Touching the bottom window starts the quiz*/
	/*------------------------------------*/

private void checkQuizPointer (int x, int y) {
		// An 80 px wide strip centred on the screen, inside the bottom window.
		if ((x>=this.getWidth()/2-40) &&(x<=this.getWidth()/2+40))
				if ((y>=this.getHeight()-GameResources.IMG_WINDOWPROC.getHeight()) && y<=this.getHeight())
						keyPressed(Canvas.KEY_NUM5);

}
	/*------------------------------------*/
	/*Desc.-. Handle the pointer on help */
	/*------------------------------------*/

	private void checkInfoPointer(int x, int y) {
	 if ((x>=this.getWidth()-GameResources.OK.getWidth())&&(y>=this.getHeight()-GameResources.OK.getHeight()))
	 keyPressed(Canvas.KEY_NUM5);
	}

	/*------------------------------------*/

	private void checkMenuPointer(int x,int y) {
	int iImgPos         = GameResources.IMG_MIN_Y;
	int					iX  	= (this.getWidth()/2) - GameResources.IMG_MENU.getWidth()/2;

		for ( int i = 0; i < textIds.length; i++ )
		{

			// Hit boxes follow the layout of paintMenu: they start at IMG_MIN_Y and step by the
			// button height plus IMG_MENU_INTERLINE.
			if ((x>=iX)&&(x<=iX+GameResources.IMG_MENU.getWidth()) && (y>=iImgPos)&&(y<=iImgPos+GameResources.IMG_MENU.getHeight())) {

					m_byMenuOpt=i;
					keyPressed(Canvas.KEY_NUM5);
					return;
			}

			iImgPos += GameResources.IMG_MENU.getHeight() + GameResources.IMG_MENU_INTERLINE;
	 }

	}

	/*------------------------------------*/
	/*Desc.-. Handle the pointer on banderas*/
	/*------------------------------------*/
	private void checkBanderasPointer( int x, int y) {

	if ((x>=this.getWidth()-GameResources.OK.getWidth())&&(y>=this.getHeight()-GameResources.OK.getHeight())) { // click en ok
					keyPressed(Canvas.KEY_NUM5);
					return;
	}
	if ((x>=0)&&(x<=GameResources.X.getWidth())&&(y>=this.getHeight()-GameResources.OK.getHeight())) { //click en x
						// -21 is a raw code that isLeftSoftKey accepts with game action 0, so this
						// tap takes the cancel path of banderasKeyPressed.
						keyPressed(-21);
						return;
	}
	if ((x >= GameResources.banderaX) && (x <= GameResources.banderaX + GameResources.IMG_BANDERAS[GameResources.banderaIndex].getWidth())
			&& (y >= GameResources.banderaY) && (y <= GameResources.banderaY + GameResources.IMG_BANDERAS[GameResources.banderaIndex].getHeight())) { // click on flag
											keyPressed(Canvas.KEY_NUM5);
											return;
	}
	// 80,390 and 260,390 must match where paintBanderas draws the arrows.
	if ((x >= 80) && (x <= 80 + GameResources.FLECHALEFT.getWidth()) && (y >= 390) && (y <= 390 + GameResources.FLECHALEFT.getHeight())) { // click en flecha izquierda
								keyPressed(Canvas.KEY_NUM4);
								return;
	}
	if ((x >= 260) && (x <= 260 + GameResources.FLECHALEFT.getWidth()) && (y >= 390) && (y <= 390 + GameResources.FLECHALEFT.getHeight())) {
									//Click en derecha
										keyPressed(Canvas.KEY_NUM6);
	}
	}

	/*-----------------------------------
	/	Desc: Pointer has been released
	/-----------------------------------*/
	public final void pointerReleased( int x, int y) {
		switch (state) {
		case 10:
			// In the quiz, lifting the finger counts as releasing the key.
			keyReleased(Canvas.KEY_NUM5);
			break;
		default:
			break;
		}
	}

	/*------------------------------------*/
	/*Desc.-. Scales an image to the given size (nearest neighbour)*/
	/*------------------------------------*/
	private static Image scaleImage(Image source, int newWidth, int newHeight) {
		// Nearest neighbour: each target pixel takes the source pixel at (col*width/newWidth,
		// row*height/newHeight). Example: scaling 240 to 480 wide, target column 3 reads source
		// column 1.
		int width = source.getWidth();
		int height = source.getHeight();
		int[] srcPixels = new int[width * height];
		// The whole source is held as ints, width*height*4 bytes.
		source.getRGB(srcPixels, 0, width, 0, 0, width, height);
		int[] dstPixels = new int[newWidth * newHeight];
		for (int row = 0; row < newHeight; row++) {
			int srcRow = row * height / newHeight;
			for (int col = 0; col < newWidth; col++) {
				dstPixels[newWidth * row + col] = srcPixels[width * srcRow + col * width / newWidth];
			}
		}
		return Image.createRGBImage(dstPixels, newWidth, newHeight, true);
	}

	/*-----------------------------*/
	// Handle soft keys
	//
	// Looks for the game action or the raw key code
	/*-------------------------------*/
		private static boolean isRightSoftKey(int keyCode, int gameAction) {
             // Accepts any of several raw code and game action pairs. A game action of 0 is also
             // what keyPressed passes when getGameAction threw. 112 matches whatever the game
             // action.
             return (gameAction == 0  && keyCode == -22)
                 || ((gameAction == Integer.MIN_VALUE || gameAction == 0) && keyCode == -7)
                 || ((gameAction == Canvas.FIRE  || gameAction == 0)  && keyCode == -4)
                 || (gameAction == 0  && keyCode == 57346)
                 || ( gameAction == Canvas.FIRE &&  keyCode == -7 )
                 || ( gameAction == 0  && keyCode == 22 )
                 || ( gameAction == 0  && keyCode == -203 )
                 || keyCode == 112;
		}

		private static boolean isLeftSoftKey(int keyCode, int gameAction) {
             // Left-hand counterpart of isRightSoftKey. 113 matches whatever the game action.
             return (gameAction == 0  && keyCode == -21)
                 || ((gameAction == Integer.MIN_VALUE || gameAction == 0) && keyCode == -6)
                 || ((gameAction == Canvas.FIRE  || gameAction == 0)  && keyCode == -1)
                 || (gameAction == 0  && keyCode == 57345)
                 || ((gameAction == Canvas.FIRE  && keyCode == -6))
                 || ( gameAction == 0  && keyCode == 21 )
                 || ( gameAction == 0  && keyCode == -202 )
                 || keyCode == 113;
		}

	/*------------------------------------*/
	/*Desc.-. check for activity flags using the keys*/
	/*------------------------------------*/

	private void banderasKeyPressed(int keyCode, int gameAction) {

			if (isLeftSoftKey(keyCode, gameAction)) {

					// Without fromMenu the cancel key does nothing, so on first start a language
					// must be picked.
					if (fromMenu)
						{
							state= 2; // menu
							loadImages();
						}
			} else
		    if  (gameAction==Canvas.FIRE || keyCode==Canvas.KEY_NUM5 || isRightSoftKey(keyCode, gameAction))
			{
			state=2; // menu
			languages.reset();
			switch (GameResources.banderaIndex) {
				case 0: filePath = "/unicode_es.txt"; break;
				case 1:  filePath = "/unicode_it.txt";   break;
				case 2: filePath = "/unicode_al.txt";   break;
				case 3: filePath = "/unicode_fr.txt";   break;
				case 4: filePath = "/unicode_en.txt";   break;
				case 5: filePath = "/unicode_ru.txt";   break;
				case 6: filePath = "/unicode_pl.txt";   break;
				case 7: filePath = "/unicode_cz.txt";   break;
				default: break;
			}

			loadfile();

				// languages is reset, then the chosen file is stored. paintTitle later takes
				// filePath from the first stored entry.
				languages.add(filePath);
				loadImages();

		}
		else if (( gameAction==Canvas.LEFT) || (Canvas.KEY_NUM4 == keyCode))
		{

			// Keys are ignored while a flag is still sliding, so banderaIndex and the start
			// position change only between slides.
			if (!(GameResources.goesRight) && !(GameResources.goesLeft))
				{  GameResources.banderaIndex--;
				// Wraps over all the flags.
				if (GameResources.banderaIndex<0)
				GameResources.banderaIndex=GameResources.IMG_BANDERAS.length-1;
				// The new flag enters from the right and slides left 40 px per tick until it is
				// centred. Example: with a 360 px screen and a 240 px flag, the centre x is 60.
				// From 354 it takes 8 ticks, and the last one is clamped to 60.
				GameResources.banderaX=354;
				GameResources.goesLeft=true;
				}

			}
			else if (( gameAction==Canvas.RIGHT) || (Canvas.KEY_NUM6 == keyCode))
			{

				if (!(GameResources.goesRight) && !(GameResources.goesLeft))
					{
				GameResources.banderaIndex++;
				if (GameResources.banderaIndex>GameResources.IMG_BANDERAS.length-1)
					GameResources.banderaIndex=0;
						// Enters from the left. With the same sizes, -135 reaches 65 after 5 ticks
						// and is clamped to 60.
						GameResources.banderaX=-135;
							GameResources.goesRight=true;
						}
					}
    }

	/*----------------------------*/
	/*----------------------------*/
	/*   MENU KEYS  -  GAME STATE -		*/
	/*----------------------------*/
	/*----------------------------*/

    private void menuKeyPressed(int keyCode, int gameAction)
    {
		if (isLeftSoftKey(keyCode, gameAction)) {
			return;
		} else
			if ((gameAction==Canvas.FIRE) || (keyCode==Canvas.KEY_NUM5))
			{
			if (state==2) {

			switch (m_byMenuOpt) {
				case 0:    //Jugar
				  questionTextId=randomRange(13,39);
				  bPlaying = false;
				  bPaintText = false;
				  game_Ended = false;
				questionNumber = 1;
				  lineFrame=1;
				  agujaFrame=1;
					state = 10; // quiz
					loadImages();
				break;
				case 1:  //cambiar de idioma
					fromMenu=true;
					state = 7; // flags
				loadImages();
					// Comes after loadImages, because the flags must be loaded to centre the first
					// one.
					if (GameResources.IMG_BANDERAS[0]!=null)
					GameResources.banderaX=((this.getWidth()/2)-(GameResources.IMG_BANDERAS[0].getWidth()/2));
				break;
				case 2: //help
					GameResources.helpScroll=0;
				state = 6;
						break;
				case 3: //info
				state = 5;
						break;
				case 4: //exit
				bExit = true;
						break;
				default:
						break;
			}
			}
		}

	/* ----MOVE KEYS -------------------------------------------------------*/

	else if (( gameAction==Canvas.UP) || (Canvas.KEY_NUM2 == keyCode))
	{
			// m_byMenuOpt stays in 0..textIds.length-1.
			if (m_byMenuOpt-1>=0)
			m_byMenuOpt--;
	}
	else if ((( gameAction==Canvas.DOWN) || (Canvas.KEY_NUM8 == keyCode)) && m_byMenuOpt+1<=textIds.length-1)
	{
				m_byMenuOpt++;
	}
} // menuKeyPressed

    /*----------------------------*/
    /*The Help menu goes here as well*/
    /*----------------------------*/

	 private void helpKeyPressed( int keyCode, int gameAction )
 {
		if ((gameAction==Canvas.FIRE)  || (keyCode==Canvas.KEY_NUM5) || isRightSoftKey(keyCode, gameAction))
	{
			// No loadImages here, because the help and info states do not release the menu images.
			state=2; // menu
		}
	 else if ((gameAction==Canvas.UP) || (Canvas.KEY_NUM2 == keyCode))
	 {

	 // helpScroll stays in 0..lineNumbers-VISIBLE_ROWS-1, where lineNumbers is the count left by
	 // the last wrapText call.
	 if (GameResources.helpScroll-1>=0)
		 GameResources.helpScroll--;
	 }
	 else if (((gameAction==Canvas.DOWN) || (Canvas.KEY_NUM8 == keyCode))
		 && GameResources.helpScroll+GameResources.VISIBLE_ROWS+1<=lineNumbers)
			 GameResources.helpScroll++;
}

	/*----------------------------*/
	/*   RESULTS KEYS		*/
	/*----------------------------*/

	private void resultsKeyPressed(int keyCode, int gameAction) {
		// Acts only once all rows have counted up. bPlaying and bPaintText set here are cleared
		// again by menu option 0 before a new quiz.
		if ((gameAction==Canvas.FIRE || keyCode==Canvas.KEY_NUM5) && resultStage > 7) {
			state = 2; // menu
			loadImages();
			bPaintText = true;
			bPlaying = true;
			countdown = System.currentTimeMillis();
			game_Ended = false;
		}
	}

	/*----------------------------*/
	/*----------------------------*/
	/*   QUIZ-GAME KEYS  -  GAME STATE -		*/
	/*----------------------------*/
	/*----------------------------*/

	private void quizKeyPressed(int keyCode, int gameAction) {

				// countdown restarts so that the first second of the question is a full one.
				if ((gameAction==Canvas.FIRE || keyCode==Canvas.KEY_NUM5) && !bPaintText) {
						bPaintText = true;
						bPlaying = true;
						countdown = System.currentTimeMillis();
					game_Ended = false;
					}
			}

}
