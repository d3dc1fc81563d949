/*
 * Provides an embeddable keyword search panel. Applet parameters pick colors, language and mode,
 * and the user's words go either to a local engine object or to a CGI script whose reply rows fill
 * a result list. init reads the parameters and then either adds one toggle button that opens a
 * separate search window or builds the controls straight into the applet. action runs searches and
 * button commands, handleEvent tracks list picks, and CallURL opens the chosen document in the
 * browser. HitList holds the visible rows and nameList holds each row's target at the same index,
 * while hitTotal decides whether rows can be picked.
 */
import COM.Extropia.net.JavaCGIBridge;
import COM.Extropia.net.JavaCGIBridgeTimeOutException;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.TextArea;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Fields below are shared by init, the search handler and the layout methods; the public ones stay
 * reachable to any object holding this applet, such as the one passed to idksmdlg.
 */
public class idksm extends Applet {

// ===========================================================================
// Applet Variables
// ===========================================================================

    private Button SearchOpenClose;
    /**
     * Separate search window, created only when useFrame is true; ShowEngine, HideEngine and
     * initObjects all use it, so they need frame mode.
     */
    private idksmdlg SearchEngine;
    public String theTitle;        			// Title parameter from HTML
    public String placementWindow; 			// Frame window for return URLs
    public String helpLocation;    			// Location for help doc
    public URL    topLevelDir;     			// Reference to top level directory
    /**
     * Script location from the cgiURL parameter; a value starting with "http" is used as is, and
     * anything else is resolved against topLevelDir.
     */
    public String cgiURL;
    private String volumeName;     			// Internal volume name
    private List nameList;         			// Matching URL names
    private int  hitTotal;         			// Number of hits for search
    private String selectedName;   			// Currently selected
    private String languageType; 				// Language used (en, sp, fr)
    /**
     * Set in init to a multiple of 100 from 0 to 700; a code not listed there leaves it at 0, so
     * English text is used.
     */
    private int langIndex;       				// Offset into the text table

    
    private String bgColorStr;				// Defined in HTML as bgcolor parameter
    private String fgColorStr;				// Defined in HTML as fgcolor parameter
    private String buttonColorStr;				// Defined in HTML as buttoncolor parameter
    private String buttonTextColorStr;			// Defined in HTML as buttontextcolor parameter
    /**
     * Parsed from six-digit hex parameters with no leading sign, so "336699" becomes 0x336699.
     */
    private Color buttonColor;
    private Color buttonTextColor;
    public Color bgColor;
    public Color fgColor;

    /**
     * Pixel offsets added to every absolute component position; topMargin and bottomMargin come
     * from the window insets in initObjects, and leftMargin is 10 only in frame mode.
     */
    public int topMargin;
    public int bottomMargin;
	public int leftMargin;
    

    public boolean useCGI;     					// If true then we are using CGI normally
    public boolean useFrame;                    // If true the search opens in a separate window - Normal

    public Label    Label1; // Search Label
    public Label    Label2; // (and, or, not) Label
    public Label    Label3; // Hit Total Label
    public TextArea KeyWords;      			// Words to be look for
    public Button   Search;             		// Button to start search
    public Button   Go;                 		// Button to go to URL
    public Button   Help;                 		// Button to open help

    /**
     * Visible result rows; the target of row i is nameList item i, which handleEvent relies on
     * when a row is picked.
     */
    public List HitList;               // Names that match
 
    /**
     * Must run before any event handling, because it fixes the colors, language offset and mode
     * that the component builders and GetTextData read.
     */
    public void init() {

        theTitle        = getParameter("title");
        placementWindow = getParameter("window");
        helpLocation    = getParameter("help");
        volumeName      = getParameter("volume");

        languageType = getParameter("language");
        
        fgColorStr = getParameter("fgcolor");
        bgColorStr = getParameter("bgcolor");
		buttonColorStr = getParameter("buttoncolor");
        buttonTextColorStr = getParameter("buttontextcolor");

        // The parameter is parsed as base-16 RGB, so "c0c0c0" yields 0xC0C0C0; a value such as
        // "#c0c0c0" throws, and only a status message is shown.
        if (bgColorStr != null) {
        	try {
	            bgColor = new Color(Integer.parseInt(bgColorStr, 16));
            	} catch (NumberFormatException e) {
					showStatus("Invalid bgcolor");
				}
        	} else {
			bgColor = Color.lightGray;
        	}
        	
        if (fgColorStr != null) {
            	try {
	            	fgColor = new Color(Integer.parseInt(fgColorStr, 16));
            	} catch (NumberFormatException e) {
					showStatus("Invalid fgcolor");
				}
        	} else {
			fgColor = Color.black;
        	}
        if (buttonColorStr != null) {
            	try {
	            	buttonColor = new Color(Integer.parseInt(buttonColorStr, 16));
            	} catch (NumberFormatException e) {
					showStatus("Invalid buttoncolor");
				}
        	} else {
			buttonColor = Color.lightGray;
        	}
        if (buttonTextColorStr != null) {
            	try {
	            	buttonTextColor = new Color(Integer.parseInt(buttonTextColorStr, 16));
            	} catch (NumberFormatException e) {
					showStatus("Invalid buttontextcolor");
				}
        	} else {
			buttonTextColor = Color.black;
        	}

		// A missing language defaults to English; other values are lowercased, so "SP" matches
		// "sp".
		if (languageType == null) {
			languageType = "en";
		} else {
			languageType = languageType.toLowerCase();
		}
		// Each code maps to the first case of its block in GetTextData; for example "fr" gives
		// 500, so GetTextData(5) becomes case 505, "Chercher".
		if (languageType.equals("sp")) langIndex = 100;
        else if (languageType.equals("en")) langIndex =   0;
        else if (languageType.equals("da")) langIndex = 200;
        else if (languageType.equals("nl")) langIndex = 300;
        else if (languageType.equals("sl")) langIndex = 400;
        else if (languageType.equals("fr")) langIndex = 500;
        else if (languageType.equals("de")) langIndex = 600;
        else if (languageType.equals("no")) langIndex = 700;

        // Holds the target of each result row; it is filled only when a search reports hits.
        nameList = new List();

        // Get values passed from HTML
        cgiURL = getParameter("cgiURL");

        String useCGIParam = getParameter("useCGI");

        // Only the literal "true", in any letter case, turns the option on; any other value, or
        // none, keeps the default.
        useCGI = false;
        if ((useCGIParam != null) && (useCGIParam.toLowerCase().equals("true")))
         useCGI = true;
        
        String noFrameParam = getParameter("noFrame");

        // Frame mode is the default; noFrame=true draws the controls inside the applet itself.
        useFrame = true;
        if ((noFrameParam != null) && (noFrameParam.toLowerCase().equals("true")))
         useFrame = false;

        
        // The flow layout places the single toggle button; the no-frame path replaces it with a
        // null layout in makeWindow.
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        setForeground(fgColor);
        setBackground(bgColor);
        
        // The document base is the root for relative script, result and help addresses.
        topLevelDir = getDocumentBase();

        // Frame mode shows only the toggle button here; the full controls are laid out when
        // ShowEngine opens the window.
        if (useFrame) {
			leftMargin = 10;
        	SearchOpenClose = new Button(GetTextData(3));
        	SearchOpenClose.setFont(new Font("TimesRoman", Font.PLAIN, 12));
        	SearchOpenClose.setForeground(buttonTextColor);
        	SearchOpenClose.setBackground(buttonColor);
        	add(SearchOpenClose);
        	SearchEngine = new idksmdlg(this);
		} else {
			// No-frame mode builds and adds the controls now with zero margins, and Go stays
			// disabled until a result row is picked.
			makeWindow();
        	Go.disable();
			KeyWords.requestFocus();

		}


    }

    /**
     * Dispatches button presses by comparing the event argument, the pressed button's label, with
     * each localized label, so button labels must come from GetTextData to match. Non-button
     * events return false so default handling continues.
     */
    public boolean action(Event theEvent, Object what) {

        boolean processed = true;

        if (theEvent.target instanceof Button) {
            
            if (what == GetTextData(3)) ShowEngine();
            else if (what == GetTextData(4)) HideEngine();
            else if (what == GetTextData(5)) { // Search

                // Shows a wait cursor on the search window while the search runs; it is restored
                // after Label3 is updated.
                if (useFrame) SearchEngine.setCursor(Frame.WAIT_CURSOR);

                // Go is disabled because the old pick is about to be discarded; handleEvent
                // enables it again on a new pick.
                Go.disable();
                showStatus("");
                // Clear previous value
                if (HitList.countItems() > 0) {
                    HitList.clear();
                    nameList.clear();
                }
                if (!useCGI) {

                    // Local search: the engine object gets the volume, document base and language
                    // offset before FindWords, then its result lists are copied row by row, with
                    // targets copied only when its hitTotal is positive.
                    idksmeng idksme = new idksmeng();
                    
                    idksme.volumeName  = volumeName;
                    idksme.topLevelDir = topLevelDir;
                    idksme.langIndex = langIndex;
                
                    idksme.FindWords(KeyWords.getText());

                    for (int i = 0; i < idksme.hitList.countItems(); i++)
                     HitList.addItem(idksme.hitList.getItem(i));

                    hitTotal = idksme.hitTotal;

                    if (hitTotal > 0) {
                     for (int i = 0; i < idksme.nameList.countItems(); i++) {
                            nameList.addItem(idksme.nameList.getItem(i));
                        }
                    }

                } else {

                    try {

                        // hitTotal is reset first, so a failed request reports zero hits and
                        // leaves rows unpickable.
                        hitTotal = 0;
                        URL cgiUrl = null;

                        // If fully qualified URL then do not use topLevelDir
                        if (cgiURL.startsWith("http")) {
                            cgiUrl = new URL(cgiURL);
                        } else {
                            // A relative cgiURL is resolved against the document base, so it keeps
                            // the document's protocol, host and port.
                            cgiUrl = new URL(topLevelDir, cgiURL);
                        }

                        // Sends volumeName, searchWords and language as form fields and gets the
                        // reply back as a vector of rows, each row a vector of string columns.
                        JavaCGIBridge jcb = new JavaCGIBridge();
                        Hashtable formValues = new Hashtable();

                        jcb.addFormValue(formValues, "volumeName", volumeName);
                        jcb.addFormValue(formValues, "searchWords", KeyWords.getText());
                        jcb.addFormValue(formValues, "language", languageType);

                        Vector parsedData = jcb.getParsedData(cgiUrl,formValues);

                        // In the reply, row 0 column 0 holds the hit count, and each later row
                        // carries display text in column 0 and a target in column 1. For rows
                        // [["2"], ["Intro","intro.html"], ["Setup","setup.html"]] the list shows
                        // Intro and Setup, hitTotal becomes 2, and nameList gets the two file
                        // names.
                        for (int i = 1; i < parsedData.size(); i++) {
                            HitList.addItem((String)((Vector)parsedData.elementAt(i)).elementAt(0));
                        }

                        // Rows are listed before this parse, so a non-numeric count leaves them
                        // visible with hitTotal at 0 and the error line appended.
                        if (parsedData.size() > 0) 
                            hitTotal = Integer.parseInt(((String)((Vector)parsedData.elementAt(0)).elementAt(0)).trim());

                        if (hitTotal > 0) {
                            for (int i = 1; i < parsedData.size(); i++) {
                                nameList.addItem((String)((Vector)parsedData.elementAt(i)).elementAt(1));
                            }
                        }

                        // An empty reply shows the invalid-response heading and the localized
                        // advice lines from slots 16 to 21 instead of results.
                        if (parsedData.size() == 0) {
                            HitList.addItem(GetTextData(15));
                            HitList.addItem("-");
                            HitList.addItem(GetTextData(16));
                            HitList.addItem(GetTextData(17));
                            HitList.addItem(GetTextData(18));
                            HitList.addItem(GetTextData(19));
                            HitList.addItem(GetTextData(20));
                            HitList.addItem("-");
                            HitList.addItem(GetTextData(21));
                        }

                    } catch (MalformedURLException e) {
                        // A bad script address prints the exception and lists the not-a-valid-call
                        // text; hitTotal stays 0.
                        System.out.println(GetTextData(13) + e);
                        HitList.addItem(GetTextData(14));
                    } catch (NumberFormatException e) {
                        // A count that is not a number prints the error and adds the
                        // invalid-response line.
                        System.out.println(GetTextData(15) + ": " + e);
                        HitList.addItem(GetTextData(15));
                    } catch (JavaCGIBridgeTimeOutException e) {
                        // A timeout prints the exception and lists the two timeout lines.
                        System.out.println(GetTextData(10) + e);
                        HitList.addItem(GetTextData(11));
                        HitList.addItem(GetTextData(12));
                    }
                    
                }

                // Shows text such as "Hit Total - 2", or "Total - 2" in Spanish.
                Label3.setText(GetTextData(2) + " - " + hitTotal);
                
                if (useFrame) SearchEngine.setCursor(Frame.DEFAULT_CURSOR);

            } else if (what == GetTextData(6)) {
                // selectedName is the target that handleEvent stored for the last picked row.
                CallURL(selectedName);
            } else if ((what == GetTextData(7)) && (helpLocation != null)) {
                CallURL(helpLocation);
            }

        } else {
            processed = false;

        }

        return processed;

    }

    /**
     * Shows the window only if it is hidden, then lays out the controls against its insets and
     * switches the toggle label to the close text, so the next press reaches HideEngine.
     */
    public void ShowEngine() {
        if (!SearchEngine.isShowing()) {
            SearchEngine.show();
            initObjects();
            SearchOpenClose.setLabel(GetTextData(4));
        }
    }

    /**
     * Hides the window and restores the open label; both the close label and a window-close event
     * end up here.
     */
    public void HideEngine() {
        if (SearchEngine.isShowing()) {
            SearchEngine.hide();
            SearchOpenClose.setLabel(GetTextData(3));
        }
    }

    private void CallURL(String doctext) {
        URL theURL = null;
        try {
            if ((doctext.indexOf(':', 2) > -1) && (doctext.indexOf(':', 2) < 5))  { 
                    theURL = new URL(doctext);
            } else {
                    theURL = new URL(topLevelDir, doctext);
            }
        } catch (java.net.MalformedURLException e){
            showStatus(GetTextData(9) + doctext);
        }

        if (theURL != null) {
            // placementWindow names the target browser window or frame, taken from the window
            // parameter.
            getAppletContext().showDocument(theURL, placementWindow);
		}
    }

    public void Trace(String message) {
        System.out.println(message);
    }

    /**
     * Runs after the window is shown, so its insets give the title bar and border sizes, and every
     * control is moved below topMargin. The height leaves room for the list, which ends 145 + 215
     * = 360 pixels below topMargin, plus both insets.
     */
    private void initObjects () {
        Insets insets = SearchEngine.insets();

        topMargin = insets.top;
		bottomMargin = insets.bottom;
        
		HitList.resize(300, 215);
        HitList.setBackground(Color.white);
       
        Label1.move(leftMargin, topMargin);
        Label2.move(leftMargin, (topMargin + 20));
        Label3.move(leftMargin + 60, (topMargin + 115));
        KeyWords.move(leftMargin, (topMargin + 40));
        HitList.move(leftMargin, (topMargin + 145));
        Search.move(leftMargin, (topMargin + 115));
        Go.move(leftMargin + 180, (topMargin + 115));
        Help.move(leftMargin + 250, (topMargin + 115));

       	SearchEngine.resize(320, topMargin + bottomMargin + 360);
        
        // Go stays disabled when the last search found nothing, since there is no target to open.
        if (hitTotal == 0) Go.disable();
        
        KeyWords.requestFocus();
    }

    /**
     * Handles list events before the default handler: a pick records the row's target, a double
     * click opens it, and a window-close event hides the search window.
     */
    public boolean handleEvent(Event theEvent) {
        boolean processed = true;
        if (theEvent.target == HitList) {
            // A List sends ACTION_EVENT on a double click.
            if (theEvent.id == Event.ACTION_EVENT) {      // Double Click
                // The hitTotal check keeps error and advice rows, which have no nameList entry,
                // from being opened.
                if (hitTotal > 0) {
                    CallURL(selectedName);
                }
            } else if (theEvent.id == Event.LIST_SELECT) { // Select
                if (hitTotal > 0) {
                    // For LIST_SELECT the argument is the picked row's index, used directly as the
                    // nameList position.
                    int indxPos = ((Integer)theEvent.arg).intValue();
                    selectedName = nameList.getItem(indxPos);
                    showStatus(selectedName);
                    Go.enable();
                }
            }
        } else if (theEvent.id == Event.WINDOW_DESTROY) { // Window Closing
            HideEngine();
        } else {
            processed = super.handleEvent(theEvent);
        }
        return processed;
    }

    /**
     * Looks up langIndex plus indxPos in a flat table with one block of 100 per language; with
     * langIndex 300 and indxPos 8 the result is case 308. A sum with no matching case returns
     * "Unknown value".
     */
    public String GetTextData(int indxPos) {
    	int index = langIndex + indxPos;
        String myString = "Unknown value";
	switch (index) {
        // Slots per block: 0 to 2 are label texts, 3 and 4 the open and close labels, 5 to 7 the
        // Search, Go and Help buttons, 8 a name text with a leading space, 9 to 15 error texts,
        // and 16 to 21 the lines for an empty CGI reply.
        case 0:	myString = "Enter words to search on:"; break;
        case 1:	myString = "(separate words with - and, or, not)"; break;
        case 2:	myString = "Hit Total"; break;
        case 3:	myString = "Search Open"; break;
        case 4:	myString = "Search Close"; break;
        case 5:	myString = "Search"; break;
        case 6:	myString = "Go"; break;
        case 7:	myString = "Help"; break;
        case 8: myString = " Search Engine"; break;
        case 9: myString = "Bad URL: "; break;
        case 10: myString = "JavaCGIBridge Timed out:"; break;
        case 11: myString = "Java timed out waiting for a response."; break;
        case 12: myString = "Try again."; break;
        case 13: myString = "Malformed URL Exception:"; break;
        case 14: myString = "Not a valid CGI call"; break;
        case 15: myString = "Invalid response from CGI"; break;
        case 16: myString = "If you are running IE 4 this might"; break;
        case 17: myString = "be due to a known bug in IE. You"; break;
        case 18: myString = "can either turn off HTTP 1.1 use,"; break;
        case 19: myString = "this is in Internet Options - Advanced"; break;
        case 20: myString = "or upgrade to a new version of IE."; break;
        case 21: myString = "Otherwise report this error"; break;
        // Each further language repeats the same slot order at its own offset, so a new slot must
        // be added to every block.
        case 100:myString = "Escriba las palabras que desea buscar:"; break;
        case 101: myString =  "(Sepárelas con - and, or, not)"; break;
        case 102: myString =  "Total"; break;
        case 103: myString =  "Iniciar búsqueda"; break;
        case 104: myString =  "Cerrar búsqueda"; break;
        case 105: myString =  "Buscar"; break;
        case 106: myString =  "Ir a"; break;
        case 107: myString =  "Ayuda"; break;
        case 108: myString =  " Ingeniería de búsqueda"; break;
        case 109: myString =  "URL incorrecta"; break;
        case 110: myString =  "Conexión de JavaCGI Fallida"; break;
        case 111: myString =  "Instrucción de Java esperando respuesta"; break;
        case 112: myString =  "Intentar otra vez"; break;
        case 113: myString =  "Excepción de URL incorrecta"; break;
        case 114: myString =  "No es una llamada válida de CGI"; break;
        case 115: myString =  "Respuesta inválida desde el CGI."; break;
        case 116: myString =  "Si usted está usando IE 4, esto puede deberse a un bug"; break;
        case 117: myString =  "desconocido en IE 4. Intente desactivar el uso"; break;
        case 118: myString =  "de HTTP 1.1, que está entre las opciones avanzadas de"; break;
        case 119: myString =  "configuración de IE. Otra solución consiste en"; break;
        case 120: myString =  "actualizar su versión de IE 4 por una más reciente."; break;
        case 121: myString =  "Si aún así no funciona correctamente, reporte este error."; break;
//      Danish
        case 200: myString = "Indtast søgeord:"; break;
        case 201: myString = "(Adskil ord med - and, or, not)"; break;
        case 202: myString = "Hits Total"; break;
        case 203: myString = "Start søgning"; break;
        case 204: myString = "Stop søgning"; break;
        case 205: myString = "Søg"; break;
        case 206: myString = "Start"; break;
        case 207: myString = "Hjælp"; break;
        case 208: myString = " Søge maskine"; break;
        case 209: myString = "Forkert URL: "; break;
        case 210: myString = "JavaCGIBridge Time-Out:"; break;
        case 211: myString = "Java Time-Out - venter på svar."; break;
        case 212: myString = "Prøv igen."; break;
        case 213: myString = "URL syntaks fejl:"; break;
        case 214: myString = "Ugyldigt CGI kald"; break;
        case 215: myString = "Ugyldigt svar fra CGI"; break;
        case 216: myString = "Hvis du bruger IE 4, kan dette skyldes"; break;
        case 217: myString = "en kendt fejl i IE. Du kan enten afbryde"; break;
        case 218: myString = "HTTP 1.1, hvilket du gør i Vis - Internet-"; break;
        case 219: myString = "indstillinger - Avanceret - eller opdatere"; break;
        case 220: myString = "til en nyere version af IE. Giv os venligst"; break;
        case 221: myString = "besked, hvis det ikke hjælper."; break;
// Dutch
        case 300: myString = "Typ de zoekwoorden in:"; break;
        case 301: myString = "(afzonderlijke woorden met - and, or, not)"; break;
        case 302: myString = "Totaal"; break;
        case 303: myString = "Zoek Open"; break;
        case 304: myString = "Zoek Stop"; break;
        case 305: myString = "Zoek"; break;
        case 306: myString = "Ga"; break;
        case 307: myString = "Help"; break;
        case 308: myString = " Zoekmachine"; break;
        case 309: myString = "Foutieve URL: "; break;
        case 310: myString = "JavaCGIBridge Timed out:"; break;
        case 311: myString = "Java timed out, wachtend op een antwoord."; break;
        case 312: myString = "Probeer het opnieuw."; break;
        case 313: myString = "Foutieve URL uitzondering:"; break;
        case 314: myString = "Geen toegestaan CGI commando"; break;
        case 315: myString = "Foutief antwoord van de CGI"; break;
        case 316: myString = "Als u met IE 4 werkt kan dit"; break;
        case 317: myString = "liggen aan een bekende fout in IE, u"; break;
        case 318: myString = "kunt HTTP 1.1 uitzetten in Internet"; break;
        case 319: myString = "Options - Advanced. Of u kunt een"; break;
        case 320: myString = "nieuwe versie van IE installeren."; break;
        case 321: myString = "Anders horen we deze error graag"; break;
//Slovenian
        case 400: myString = "Vnesi iskalni niz:"; break;
        case 401: myString = "(ukazi: -, and, or, not)"; break;
        case 402: myString = "Zadetkov"; break;
        case 403: myString = "Odpri iskalnik"; break;
        case 404: myString = "Zapri iskalnik"; break;
        case 405: myString = "Najdi"; break;
        case 406: myString = "Pojdi"; break;
        case 407: myString = "Nasveti"; break;
        case 408: myString = " Iskalnik"; break;
        case 409: myString = "Napaka v URL: "; break;
        case 410: myString = "Èasovna kontrola v JavaCGIBridge:"; break;
        case 411: myString = "Java ni dobila odziva."; break;
        case 412: myString = "Poskusi znova."; break;
        case 413: myString = "Napaèno oblikovan URL:"; break;
        case 414: myString = "Nepravilen klic CGI"; break;
        case 415: myString = "Napaèen odziv CGI"; break;
        case 416: myString = "Èe uporabljate IE 4, je to lahko"; break;
        case 417: myString = "posledica znane napake v IE. Izklopite"; break;
        case 418: myString = "uporabo HTTP 1.1 (Internet Nastavitve -"; break;
        case 419: myString = "Napredne) ali nadgradite na novo"; break;
        case 420: myString = "razlièico IE. Sicer sporoèite podatke"; break;
        case 421: myString = "o napaki."; break;
// French
        case 500: myString = "Tapez un ou plusieurs mots:"; break;
        case 501: myString = "(Opérateurs autorisés\u00a0: and, or, not)"; break;
        case 502: myString = "Trouvé(s)"; break;
        case 503: myString = "Activer Recherche"; break;
        case 504: myString = "Terminer Recherche"; break;
        case 505: myString = "Chercher"; break;
        case 506: myString = "Afficher"; break;
        case 507: myString = "Aide"; break;
        case 508: myString = " Moteur de Recherche"; break;
        case 509: myString = "URL incorrecte: "; break;
        case 510: myString = "JavaCGIBridge Temps Dépassé:"; break;
        case 511: myString = "Attente de réponse java dépassée."; break;
        case 512: myString = "Réessayer."; break;
        case 513: myString = "Erreur de syntaxe URL:"; break;
        case 514: myString = "Appel CGI invalide"; break;
        case 515: myString = "Réponse CGI invalide"; break;
        case 516: myString = "Si vous utilisez IE4, ceci peut-être"; break;
        case 517: myString = "Causé par un bug répertorié."; break;
        case 518: myString = "Vous pouvez dé-valider l'option HTTP 1.1,"; break;
        case 519: myString = "dans les options avancées, ou"; break;
        case 520: myString = "utiliser une nouvelle version d'IE."; break;
        case 521: myString = "Sinon, signalez cette erreur"; break;
// German
        case 600: myString = "Geben sie die suchbegriffe ein:"; break;
        case 601: myString = "(wörter trennnen mit - and, or, not)"; break;
        case 602: myString = "Gesamtergebnis"; break;
        case 603: myString = "Suche starten"; break;
        case 604: myString = "Suche beenden"; break;
        case 605: myString = "Suche"; break;
        case 606: myString = "Weiter"; break;
        case 607: myString = "Helfe"; break;
        case 608: myString = " Such Engine"; break;
        case 609: myString = "Falscher URL: "; break;
        case 610: myString = "JavaCGIBridge angehalten:"; break;
        case 611: myString = "Java angehalten warte auf antwort."; break;
        case 612: myString = "Erneuter versuch."; break;
        case 613: myString = "Malformed URL Exception:"; break;
        case 614: myString = "Heine gültige CGI anfrage"; break;
        case 615: myString = "Ungültige antwort von CGI"; break;
        case 616: myString = "If you are running IE 4 this might"; break;
        case 617: myString = "be due to a known bug in IE. You"; break;
        case 618: myString = "can either turn off HTTP 1.1 use,"; break;
        case 619: myString = "this is in Internet Options - Advanced"; break;
        case 620: myString = "or upgrade to a new version of IE."; break;
        case 621: myString = "Bitte melden si diesen fehler"; break;
//Norwegian
        case 700: myString = "Skriv inn søkeord:"; break;
        case 701: myString = "(adskill ord med - and, or, not)"; break;
        case 702: myString = "Resultat"; break;
        case 703: myString = "Aktiver søk"; break;
        case 704: myString = "Avslutt søk"; break;
        case 705: myString = "Søk"; break;
        case 706: myString = "Gå til"; break;
        case 707: myString = "Hjelp"; break;
        case 708: myString = " Søkemaskin"; break;
        case 709: myString = "Ukorrekt URL: "; break;
        case 710: myString = "JavaCGIBridge Time-Out:"; break;
        case 711: myString = "Java Time-Out, venter på svar."; break;
        case 712: myString = "Prøv igjen."; break;
        case 713: myString = "Feilformulert URL syntaks:"; break;
        case 714: myString = "Ugyldig CGI-kall"; break;
        case 715: myString = "Ugyldig svar fra CGI"; break;
        case 716: myString = "Hvis du bruker IE 4 kan dette"; break;
        case 717: myString = "skyldes en kjent feil i IE 4. Du kan"; break;
        case 718: myString = "enten slå av bruk av HTTP 1.1, dette finner"; break;
        case 719: myString = "du under Vis - Alternativer for Internett - Avansert,"; break;
        case 720: myString = "eller oppgradere til en nyere versjon av IE."; break;
        case 721: myString = "Gi oss beskjed hvis dette ikke hjelper."; break;
		}
        return (myString);
    }
    

    /**
     * Builds every control at absolute positions from the current margins; the controls are added
     * to the applet only in no-frame mode, where a null layout keeps those positions.
     */
    public void makeWindow() {

        makeLabel1();
        makeLabel2();
        makeLabel3();

        makeKeyWords();
        makeHitList();
        makeHelp();
        makeSearch();
        makeGo();

        if (!useFrame) {
	        setLayout(null);
	    	setForeground(fgColor);
	    	setBackground(bgColor);
	    	setFont(new Font("TimesRoman", Font.PLAIN, 12));
    
	        add(HitList);
    	    add(Label1);
	        add(Label2);
	        add(Label3);
    	    add(KeyWords);
    	    add(Search);
        	add(Help);
        	add(Go);
		}
        
    }

	/**
	 * Prompt label at the top margin; the Spanish prompt gets 17-point bold, and all others get
	 * 18.
	 */
	private void makeLabel1() {

        Label1 = new Label(GetTextData(0), Label.LEFT);
        Label1.move(leftMargin, topMargin);
        Label1.resize(300, 20);
    	Label1.setForeground(fgColor);
    	Label1.setBackground(bgColor);
    	if (languageType.equals("sp"))
    		Label1.setFont(new Font("TimesRoman", Font.BOLD, 17));
    	else        	
    		Label1.setFont(new Font("TimesRoman", Font.BOLD, 18));
	}
    
	/**
	 * Operator hint, one 20-pixel row below the prompt.
	 */
	private void makeLabel2() {

        Label2 = new Label(GetTextData(1), Label.LEFT);
        Label2.move(leftMargin, topMargin + 20);
        Label2.resize(300, 20);
    	Label2.setForeground(fgColor);
    	Label2.setBackground(bgColor);
    	Label2.setFont(new Font("TimesRoman", Font.PLAIN, 12));
	}

	/**
	 * Hit count label in the button row, between Search and Go; action rewrites its text after
	 * each search.
	 */
	private void makeLabel3() {

        Label3 = new Label(GetTextData(2), Label.LEFT);
        Label3.move(leftMargin + 60, topMargin + 115);
        Label3.resize(110, 20);
    	Label3.setForeground(fgColor);
    	Label3.setBackground(bgColor);
    	Label3.setFont(new Font("TimesRoman", Font.PLAIN, 12));
	}
    

	/**
	 * Keyword entry area, 66 pixels high, running from topMargin+40 to just above the button row
	 * at +115.
	 */
	private void makeKeyWords() {
    	KeyWords = new TextArea();
        KeyWords.move(leftMargin, topMargin + 40);
        KeyWords.resize(300, 66);
    	KeyWords.setForeground(Color.black);
    	KeyWords.setBackground(Color.white);
     	KeyWords.setFont(new Font("TimesRoman", Font.PLAIN, 12));
	}
    
	/**
	 * Ten-row single-selection result list below the button row; initObjects sets its size and
	 * background again.
	 */
	private void makeHitList() {
        HitList = new List(10,false);
        HitList.move(leftMargin, topMargin + 145);
        HitList.resize(300, 215);
    	HitList.setForeground(Color.black);
    	HitList.setBackground(Color.white);
     	HitList.setFont(new Font("TimesRoman", Font.PLAIN, 12));
	}

	/**
	 * Search button at the left of the button row; its label is the one action matches for slot 5.
	 */
	private void makeSearch() {

        Search = new Button(GetTextData(5));
        Search.move(leftMargin, topMargin + 115);
        Search.resize(50, 20);
    	Search.setForeground(buttonTextColor);
    	Search.setBackground(buttonColor);
     	Search.setFont(new Font("TimesRoman", Font.PLAIN, 12));
	}

	/**
	 * Bold Go button at leftMargin+180 in the button row.
	 */
	private void makeGo() {

		Go = new Button(GetTextData(6));
        Go.move(leftMargin + 180, topMargin + 115);
        Go.resize(50, 20);
    	Go.setForeground(buttonTextColor);
    	Go.setBackground(buttonColor);
     	Go.setFont(new Font("TimesRoman", Font.BOLD, 12));

	}
    
	/**
	 * Help button at leftMargin+250; at 50 pixels wide it ends at 300, the width shared by the
	 * other controls.
	 */
	private void makeHelp() {
    	Help = new Button(GetTextData(7));
        Help.move(leftMargin + 250, topMargin + 115);
        Help.resize(50, 20);
    	Help.setForeground(buttonTextColor);
    	Help.setBackground(buttonColor);
     	Help.setFont(new Font("TimesRoman", Font.PLAIN, 12));
	}
    
}
