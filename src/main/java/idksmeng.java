/*
 * Answers keyword queries from four volume files named after volumeName. A .hsh table of
 * little-endian shorts maps the first one to three characters of a word to a 32-byte entry in the
 * .dct dictionary, which the scans treat as sorted. Each dictionary entry points to a
 * count-prefixed list of record numbers in .ndx, and each record number picks a 357-byte
 * name-and-title record in .toc. FindWords drives it: SubSearch splits the query, gets each word's
 * bit set from Hash and combines the sets into BitMap, then FindWords reads the matching .toc
 * records into the parallel nameList and hitList. All streams read forward only, so positions are
 * tracked and a stream is reopened to go back.
 */
import java.awt.List;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.net.URL;
import java.util.BitSet;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

class idksmeng {
	/**
	 * Base name of the four data files; the extensions .toc, .hsh, .dct and .ndx are appended to
	 * it.
	 */
	public  String        volumeName;
	/**
	 * Record titles for display; entry k belongs to the same record as entry k of nameList.
	 */
	public  List          hitList;
	public	List		  nameList;
	public	int			  hitTotal;
	public  String		  errorMessage;
	/**
	 * Base URL that the file names are resolved against when useFileInput is false.
	 */
	public	URL			  topLevelDir;
	public	boolean		  debugState;	
	/**
	 * When true, the files are opened as local paths from volumeName instead of through
	 * topLevelDir.
	 */
	public	boolean		  useFileInput;

	/**
	 * Added to a message number in GetTextData, so 0, 100, 200 and so on up to 700 pick a language
	 * block.
	 */
	public	int			  langIndex;


	/**
	 * Bytes already consumed from MainDbs, so RetreiveMainRecord can turn an absolute record
	 * offset into a forward skip.
	 */
	private	int			  totalReadAmount;
	private DataInputStream MainDbs;
	private DataInputStream FinalHash;
	private DataInputStream FinalData;
	private DataInputStream FinalIndex;
	/**
	 * Starts at -1, becomes 0 after any successful open and a file code after a failed one, so it
	 * reflects only the latest open.
	 */
	private int				IsBad;
	/**
	 * Set by Hash when a wildcard sits in the first three characters; FindWords resets it before
	 * each search.
	 */
	private boolean			badWildCard;
	private byte[]			TOCRecordName;
	private byte[]			TOCRecordTitle;
	/**
	 * One raw dictionary word: byte 0 is skipped and bytes 1 to 27 hold the text.
	 */
	private byte[]			KeyWord;
	/**
	 * Byte offset into .ndx of the record list for the word last read by NextWord.
	 */
	private int				IndexPointer;
	/**
	 * Combined result of the whole query; bit n selects the nth .toc record, counting from 1.
	 */
	private BitSet			BitMap;
	/**
	 * Current byte position in the FinalIndex stream; OpenIndex resets it to 0.
	 */
	private	int				CurrentIndexPointer;

	
 
	final short DATA_FILES_NOT_OPEN   = -1;
	final short MAIN_DBS              = 1;
	final short FINAL_HASH            = 2;
	final short FINAL_DATA            = 3;
	final short FINAL_INDEX           = 4;
    
    short AINT_NO_BOOL = 0;
    final short AND_BOOL = 1;
    final short OR_BOOL  = 2;
    final short NOT_BOOL = 3;

	/**
	 * Each dictionary entry is these 28 bytes plus a 4-byte pointer, giving the 32-byte stride
	 * used in Hash.
	 */
	final short KEY_WORD_RECORD   = 28;
	/**
	 * 255 name bytes, 100 title bytes and a 2-byte short.
	 */
	final short TOCRecordSize     = 357;
    
	public idksmeng()
	{
		IsBad         		= -1;
		MainDbs				= null;
		FinalHash			= null;
		FinalData			= null;
		FinalIndex			= null;

		TOCRecordName  		= new byte[255];
		TOCRecordTitle 		= new byte[100];
		KeyWord				= new byte[KEY_WORD_RECORD];
		IndexPointer		= 0;
		langIndex			= 0;

		BitMap				= new BitSet(500);
		nameList			= new List();
	    hitList				= new List();
		debugState			= false;
		useFileInput		= false;
	}

	/**
	 * Reverses the byte order of a little-endian int read by readInt, for example 0x04030201
	 * becomes 0x01020304; the masks drop the sign bits shifted in by the arithmetic shifts.
	 */
	private int IntSwap(int num)
	{
		return (((num>>24)&0xff) | // move byte 3 to byte 0
				((num<<8)&0xff0000) | // move byte 1 to byte 2
				((num>>8)&0xff00) | // move byte 2 to byte 1
				((num<<24)&0xff000000)); // byte 0 to byte 3
	}

	/**
	 * Reverses a two-byte value, for example 0x0201 becomes 0x0102.
	 */
	private short ShortSwap(short num)
	{
		return (short)(((num>>8)&0xff) | // move byte 1 to byte 0
					   ((num<<8)&0xff00)); // move byte 0 to byte 1
	}

	/**
	 * Skips from the stream's current position, which is its start right after OpenData, so pos
	 * acts as an absolute offset only on a fresh stream.
	 */
	private void DataSeek(int pos)
	{
		try {
			FinalData.skipBytes(pos);
		}
		catch (Exception e) {
			errorMessage = e.toString() + " - [1000]";
			Trace(errorMessage);
		}
	}

	private void OpenMain()
	{
		URL UrlMainDbs = null;

		if (debugState)
			Trace("OpenMain - Enter");

		try {
			 if (!useFileInput) {
			     UrlMainDbs = new URL(topLevelDir, volumeName + ".toc");
				 MainDbs = new DataInputStream(new BufferedInputStream(UrlMainDbs.openStream()));
			 } else {
		    	 MainDbs = new DataInputStream(new BufferedInputStream(
					new FileInputStream(volumeName + ".toc")));
			 }
			 // Success clears any failure code left by an earlier open.
			 IsBad = 0;
		}
		catch (Exception e) {
			 errorMessage = e.toString() + " - [1010]";
			 Trace(errorMessage);
			 IsBad = MAIN_DBS;
			 MainDbs = null;
		}
	
		if (debugState)
			Trace("OpenMain - Exit");
    }

    private void OpenHash()
	{
		URL UrlFinalHash = null;

		if (debugState)
			Trace("OpenHash - Enter");
		
		try {
			 if (!useFileInput) {
			     UrlFinalHash = new URL(topLevelDir, volumeName + ".hsh");
				 FinalHash = new DataInputStream(new BufferedInputStream(UrlFinalHash.openStream()));
			 } else {
		    	 FinalHash = new DataInputStream(new BufferedInputStream(
					new FileInputStream(volumeName + ".hsh")));
			 }
			 IsBad = 0;
		}
		catch (Exception e) {
			 errorMessage = e.toString() + " - [1020]";
			 Trace(errorMessage);
			 IsBad = FINAL_HASH;
			 FinalHash = null;
		}
		if (debugState)
			Trace("OpenHash - Exit");
	}

		
	private void OpenIndex()
	{
		URL UrlFinalIndex = null;

		if (debugState)
			Trace("OpenIndex - Enter");
		
		try {
			 if (!useFileInput) {
			     UrlFinalIndex = new URL(topLevelDir, volumeName + ".ndx");
				 FinalIndex = new DataInputStream(
					new BufferedInputStream(UrlFinalIndex.openStream(), 0x5000));
			 } else {
		    	 FinalIndex = new DataInputStream(
					new BufferedInputStream(
					new FileInputStream(volumeName + ".ndx")));
			 }
			 IsBad = 0;
			 // A fresh stream starts at byte 0, and LoadBits computes its skips from this value.
			 CurrentIndexPointer = 0;
	    }
		catch (Exception e) {
			 errorMessage = e.toString() + " - [1030]";
			 Trace(errorMessage);
			 IsBad = FINAL_INDEX;
			 FinalIndex = null;
		}
		
		if (debugState)
			Trace("OpenIndex - Exit");
	}


	private void OpenData()
	{
		URL UrlFinalData = null;

		if (debugState)
			Trace("OpenData - Enter");

		try {
		    if (!useFileInput) {
				 UrlFinalData = new URL(topLevelDir, volumeName + ".dct");
				 FinalData = new DataInputStream(new BufferedInputStream(UrlFinalData.openStream()));
			} else {
		         FinalData = new DataInputStream( new BufferedInputStream(
					new FileInputStream(volumeName + ".dct")));
			}
			 IsBad = 0;
		}
		catch (Exception e) {
			 errorMessage = e.toString() + " - [1040]";
			 Trace(errorMessage);
			 IsBad = FINAL_DATA;
		}
		
		if (debugState)
			Trace("OpenData - Exit");
	}
	
	private void CloseFile(DataInputStream theFile)
	{
		if (debugState)
			Trace("CloseFile - Enter");
		try {
			if (theFile != null)
				theFile.close();
			theFile = null;
		}
		catch (Exception e) {
			 errorMessage = e.toString() + " - [1050]";
			 Trace(errorMessage);
		}

		if (debugState)
			Trace("CloseFile - Exit");
	}

    private void CloseDataFiles()
	{
		if (debugState)
			Trace("CloseDataFiles - Enter");
		try {
			if (MainDbs != null)
	        	MainDbs.close();
			if (FinalHash != null)
	        	FinalHash.close();
			if (FinalData != null)
	        	FinalData.close();
			if (FinalIndex != null)
	        	FinalIndex.close();
		}
		catch (Exception e) {
			 errorMessage = e.toString() + " - [1060]";
			 Trace(errorMessage);
		}
		MainDbs = null;
		FinalHash = null;
		FinalData = null;
		FinalIndex = null;

		if (debugState)
			Trace("CloseDataFiles - Exit");
	}

	private int IsBadEngine()
	{
		return IsBad;
	}
    
	/**
	 * Reads one 32-byte dictionary entry; returns false at end of file, which ends the scans in
	 * Hash, and reads nothing unless IsBad is 0.
	 */
	private boolean NextWord()
	{
		boolean retVal = false;
		
		if (debugState)
			Trace("NextWord - Enter");
		
		try{
	    	if (IsBadEngine() == 0) {
		    	FinalData.readFully(KeyWord);
			    // The stored little-endian pointer is doubled to give the byte offset that
			    // LoadBits skips to.
			    IndexPointer = IntSwap(FinalData.readInt()) * 2;
		    	retVal=true;
		   	}
	    }
		catch (EOFException e) {
 
		 }
  		 catch (Exception e) {
			 errorMessage = e.toString() + " - [1070]";
			 Trace(errorMessage);
		 }
		 
		if (debugState)
			Trace("NextWord - Exit");
		 
	    return retVal;
	}

	/**
	 * Matches are exact and case-sensitive; SubSearch upper-cases each token first, so "and" also
	 * counts.
	 */
	private int IsItABool(String aWord) 
	{
		int retVal = AINT_NO_BOOL;
 
		if ((aWord.equals("&")) || (aWord.equals("AND"))) {
			retVal = AND_BOOL;
		} else {
			if ((aWord.equals("|")) || (aWord.equals("OR"))) {
				retVal = OR_BOOL;
			} else {
				if ((aWord.equals("!")) || (aWord.equals("NOT"))) {
					retVal = NOT_BOOL;
				}
			}
		}
	
    	return retVal;
	}

	private void RetreiveMainRecord(long fileCount)
	{
		int skipAmount;
 
		if (debugState)
			Trace("RetreiveMainRecord - Enter");

		// Record n (counting from 1) starts at (n-1)*357, minus what has already been read; with
		// bits 2 and 5 the skips are 357, then 1428-714 = 714.
		skipAmount = (int)(fileCount - 1) * TOCRecordSize - totalReadAmount;
		
	    if (IsBadEngine() != MAIN_DBS) {
			try {
				totalReadAmount += MainDbs.skipBytes(skipAmount);
				MainDbs.readFully(TOCRecordName);
				MainDbs.readFully(TOCRecordTitle);
				MainDbs.readShort();
				totalReadAmount += TOCRecordSize;
	  		}
		    catch (Exception e) {
			 	errorMessage = e.toString() + " - [1080]";
			 	Trace(errorMessage);
				}
			}
			
	    if (debugState)
			Trace("RetreiveMainRecord - Exit");
	}

	/**
	 * Fills bits with the record numbers of every dictionary word matching aWord and returns -1 on
	 * a file or wildcard error. The return is filePtr for words of three or fewer characters and 0
	 * otherwise.
	 */
	private int Hash(BitSet bits, String aWord)
	{
		int i=0;
		int Num = 0;
		int filePtr = -1;
		String newStrUp;
		int  count = 0;
		int szWord = aWord.length();
		char ch;
		int answer = 0;
		int fplace = 0;
		short hashValue = 0;
		int	entryOffset[] = new int[3];

		if (debugState)
			Trace("Hash - Enter");

		for (i = 0; i < bits.size(); i++)
			bits.clear(i);
	
		newStrUp = aWord.toUpperCase();
		// Opening and at once closing the dictionary only checks that it can be opened before the
		// hash table is used.
		OpenData();
		CloseFile(FinalData);
	 
		if (IsBadEngine() == FINAL_DATA)
	  		return -1;
		
		// Wildcards are not allowed within the first 3 characters.
		if (((newStrUp.indexOf('*') > -1) && (newStrUp.indexOf('*') < 3)) ||
			((newStrUp.indexOf('?') > -1) && (newStrUp.indexOf('?') < 3))) {
				badWildCard = true;
				return -1;
			}
	
	 
		OpenHash();
	
	    if (IsBadEngine() == FINAL_HASH) {
		 	return -1;
		 }
		
		// The base-36 value of up to the first 3 characters selects the
		// hash table entry pointing into the dictionary file.
		while (count != 3 && (count+1) <= szWord) {
			ch = newStrUp.charAt(count);
	
			// Digits count 0 to 9 and upper-case A to Z count 10 to 35, so "CAT" gives 12, then
			// 12*36+10 = 442, then 442*36+29 = 15941.
			if (Character.isDigit(ch)) {
				Num = (Num*36)+(ch-'0');
			}
			else {
				if (Character.isLetter(ch)) {
					// After upper-casing, a letter above 'Z' is a non-ASCII letter; as the first
					// character it maps to the single entry 36*36*36, and later it ends the
					// prefix.
					if (ch > 'Z') {
						if (count != 0) {
							break;
						}
						Num = 1296 * 36;
					}
					else
						Num = (Num*36)+(ch-'A' + 10);
				}
				else {
					// A punctuation first character points at dictionary offset 0; any other
					// non-alphanumeric ends the prefix.
					if (count == 0) {
					
						if ((ch < '0') || ((ch > '9') && (ch < 'A')) || ((ch > 'Z') && (ch < 'a'))) 
							filePtr = 0;
					}
					break;
				}
			}
	 	
			if (debugState)
				Trace("Count = " + count + "   Num = " + Num);
	
			// Table entries are two-byte shorts, so the entry for Num sits at byte 2*Num.
			entryOffset[count] = Num;
			entryOffset[count] *= 2;
	
			// The hash stream only moves forward and is already 2 bytes past the previous entry,
			// so for "CAT" the skips are 24, then 884-24-2 = 858, then 31882-884-2 = 30996.
			if (count == 0)
	    		fplace = entryOffset[0];
	  		else  {
				if (count == 1)
		  			fplace = entryOffset[1] - entryOffset[0] - 2;
				else
		  			fplace = entryOffset[2] - entryOffset[1] - 2;
			}
		
			// When the skip would be negative nothing is read and the previous hashValue stands.
			if (fplace >= 0)  {
				try {
					FinalHash.skipBytes(fplace);
					hashValue = ShortSwap(FinalHash.readShort());
				}
				catch (Exception e) {
					errorMessage = e.toString() + " - [1090]";
					Trace(errorMessage);
					}
			}
			
		    // -1 marks an empty entry, so the longest prefix that has an entry sets the starting
		    // dictionary offset.
		    if (hashValue != -1)
		  		filePtr = hashValue * 32;
	
			if (Num == 1296*36)
				break;
	   		count++;
		}
	
		CloseFile(FinalHash);
			
		if (filePtr == -1)
		  	answer = 0;
		else {
			String word2;
			
			OpenIndex();
			
			word2 = aWord.toUpperCase();
			if (word2.length() > 3) {
				int NewIndex = -1;
				// Quoting keeps the word literal and each replacement closes the quote around a
				// regex wildcard, so "CAT?S" becomes \QCAT\E.\QS\E and must match the whole word.
				Pattern wildCard = Pattern.compile(
					Pattern.quote(word2).replace("?", "\\E.\\Q").replace("*", "\\E.*\\Q"));
				
				OpenData();
				DataSeek(filePtr);

				while (NextWord()) {
					String next;

					NewIndex = IndexPointer;
					// Each byte becomes one char with a zero high byte.
					next = new String(KeyWord, 0, 1, KEY_WORD_RECORD - 1).trim();
					word2 = word2.trim();
	
					if (debugState)
						Trace("Next - " + next + "    Target - " + word2);

					// if word2 contains '*' and is at least 4 characters wide,
					// then see if the first x characters match the target and
					// extend it to the end. A '?' after the 3rd character
					// stands for any one character, with or without a '*'.

					if (word2.indexOf('?') > 2)  {
						// Both wildcards are treated alike to find the literal prefix before the
						// first one, for example "CATS?" gives "CATS".
						String find = word2.replace('?', '*');
						find = find.substring(0, find.indexOf('*'));
						// Once a word neither starts with the prefix nor sorts before it, later
						// words cannot match, so the scan stops.
						if (wildCard.matcher(next).matches())
							LoadBits(bits);
						else if (!next.startsWith(find) && (find.compareTo(next) < 0))
							break;
					}
					else if (word2.indexOf('*') > 2)  {
					    boolean exactF = false;

						String find =
							word2.substring(0, word2.indexOf('*'));
						// Text after the first '*' must end the word; a second '*' in it is
						// compared literally by endsWith.
						String after =
							word2.substring(word2.indexOf('*')+1);
						
		  				if (next.startsWith(find)) {
				  			if (after.length() > 0) {
								if (next.endsWith(after))
									exactF = true;
							} else {
								exactF = true;
							}
						}
						if (exactF)  {
		  					LoadBits(bits);
			  			} else {
							String compStr = null;
		
			  				// Compares only as many leading characters as the prefix has, so for
			  				// "CATE*Y" the word "CATS" gives "CATS", which sorts after "CATE" and
			  				// ends the scan.
			  				if (next.length() < word2.indexOf('*'))
				  				compStr = next;
			  				else 
				  				compStr = next.substring(0, word2.indexOf('*'));
			  				if (find.compareTo(compStr) < 0)
								break;
			  			}
					}
					else {
		 				// An equal word loads its records and ends the scan; a word sorting after
		 				// the target means the target is not in the dictionary.
		 				if (word2.compareTo(next) ==0) {
			  				if (word2.length() == next.length())
			    				LoadBits(bits);	 // exact match
			    			break;
		  				}
						else 
			    			if (word2.compareTo(next) < 0) {
				    			IndexPointer = NewIndex;
								break;
							}
					}
				}
				CloseFile(FinalData);
			}
			else {
				// for word2 under 4 characters, then fall here

				answer = filePtr;
				// A word of three or fewer characters can hold no wildcard after the check above,
				// so only the single entry at filePtr is compared.
				OpenData();
				DataSeek(filePtr);
				NextWord();
				CloseFile(FinalData);
				word2 = new String(KeyWord, 0, 1, KEY_WORD_RECORD - 1);
				word2 = word2.trim();
				aWord = aWord.trim();
				if (aWord.toUpperCase().equals(word2))
	  	  			LoadBits(bits);
			}
			
			CloseFile(FinalIndex);
		}

		if (debugState)
			Trace("Hash - Exit");

		return (answer);
	}

	/**
	 * Adds one .ndx record list to bits: a little-endian count followed by that many little-endian
	 * record numbers. Bytes 02 00 05 00 09 00 set bits 5 and 9 and advance the position by 6.
	 */
	private void LoadBits(BitSet bits)
	{
		if (debugState)
			Trace("LoadBits - Enter");

		// The stream cannot go backwards, so a target before the current position needs a reopen,
		// which starts again from 0.
		if (CurrentIndexPointer > IndexPointer) {
			CloseFile(FinalIndex);
			OpenIndex();
		}

		if (IsBadEngine() != FINAL_INDEX) {
			try {
		    	FinalIndex.skipBytes(IndexPointer - CurrentIndexPointer);
				CurrentIndexPointer += (IndexPointer - CurrentIndexPointer);
		    	short SIZE = ShortSwap(FinalIndex.readShort());
				CurrentIndexPointer += 2;
		
		    	for (short i = 0; i < SIZE; i++) {
					bits.set(ShortSwap(FinalIndex.readShort()));
			    	CurrentIndexPointer += 2;
				}
			}
		 	catch (Exception e) {
				errorMessage = e.toString() + " - [1100]";
				Trace(errorMessage);
			}
		}
		if (debugState)
			Trace("LoadBits - Exit");
	
	}

	/**
	 * Runs a query and fills hitList and nameList; on a wildcard error hitList gets a two-line
	 * message and on a file error a single message.
	 */
	public void FindWords(String SearchString)
	{
		boolean	noHits = true;

		badWildCard = false;
		if (debugState)
			Trace("FindWords - Enter");

		// Runs before the lists are cleared so that hitList is filled only from this query's
		// result.
		SubSearch(SearchString);

	    hitList.clear();
		nameList.clear();
		hitTotal = 0;
		// Reset before OpenMain because RetreiveMainRecord computes its skips from this count.
		totalReadAmount = 0;
		
		if (badWildCard) {
			hitList.addItem(GetTextData(0));
			hitList.addItem(GetTextData(1));
			return;
		}

	    // Any open that failed last during SubSearch aborts the listing.
	    if (IsBadEngine() > 0) {
	   		hitList.addItem(GetTextData(2));
		    return;
	   	}
	
	 	OpenMain();
		try {
	    	if (IsBadEngine() != MAIN_DBS) {
		   		// size() is the bit capacity, a multiple of 64, and bits are visited in ascending
		   		// order, which keeps every skip into the forward-only .toc stream from going
		   		// backwards.
		   		for (int num = 0; num < BitMap.size(); num++) {
					if (BitMap.get(num) == true) {
						RetreiveMainRecord(num);
		    			nameList.addItem(new String(TOCRecordName, 0).trim());
		    			hitList.addItem(new String(TOCRecordTitle, 0).trim());
						noHits = false;
						hitTotal++;
		    		}
		    	}
				if (noHits) {
					hitList.addItem(GetTextData(3));
				}
		    }
			else
		    	hitList.addItem(GetTextData(2));

	  		CloseFile(MainDbs);
	}
 	catch (Exception e) {
	 	 errorMessage = e.toString() + " - [1110]";
	 	 Trace(errorMessage);
	 }

	 CloseDataFiles();
	
	 if (debugState)
		Trace("FindWords - Exit");
	}

	private String GetTextData(int fieldNbr)
	{
		String	theText = null;
		// Message numbers 0 to 3 are the wildcard message's two lines, the file error and the
		// no-match text; any sum without a case gives "Unknown value".
		switch (fieldNbr + langIndex) {
			case 0:		
				theText = "All wildcard characters must";
				break;
			case 1:
				theText = "be after the 3rd character.";
				break;
			case 2:
				theText = "File errors!";
				break;
			case 3:
				theText = "No records found";
				break;
			case 100:		
				theText = "Todos los caracteres \"comodines\"";
				break;
			case 101:
				theText = "deben estar después del 3er carácter.";
				break;
			case 102:
				theText = "¡Errores de archivo!";
				break;
			case 103:
				theText = "No existe registro";
				break;
			case 200:		
				theText = "Alle jokertegn (*) skal sættes";
				break;
			case 201:
				theText = "efter det 3. tegn.";
				break;
			case 202:
				theText = "Fil fejl!";
				break;
			case 203:
				theText = "Ingen forekomster fundet";
				break;
			case 300:		
				theText = "Alle wildcard-tekens mogen";
				break;
			case 301:
				theText = "pas na het derde teken.";
				break;
			case 302:
				theText = "Bestandsproblemen!";
				break;
			case 303:
				theText = "Geen records gevonden";
				break;
			case 400:		
				theText = "Zvezdica pri iskanju se lahko";
				break;
			case 401:
				theText = "uporabi ¹ele na tretjem mestu.";
				break;
			case 402:
				theText = "Napaka v datoteki!";
				break;
			case 403:
				theText = "Ni zadetkov";
				break;
			case 500:		
				theText = "Tout caractère générique doit";
				break;
			case 501:
				theText = "être utilisé après le 3ème caractère.";
				break;
			case 502:
				theText = "Erreurs fichier";
				break;
			case 503:
				theText = "Aucune page trouvée";
				break;
			case 600:		
				theText = "Alle wildcard beichen müssen";
				break;
			case 601:
				theText = "nach dem dritten zeichen stehen.";
				break;
			case 602:
				theText = "Dateifehler!";
				break;
			case 603:
				theText = "Keine aufnahme gefunden";
				break;
			case 700:		
            	theText = "Skriv minst 3 bokstaver/ tall";
				break;
			case 701:
				theText = "før bruk av jokertegn.";
				break;
			case 702:
				theText = "Fil-feil!";
				break;
			case 703:
				theText = "Ingen treff";
				break;
			default:
				theText = "Unknown value";
				break;
		}

		return theText;
	}
	

	/**
	 * Combines the words of a whitespace-separated query into BitMap: the first word is copied in,
	 * later words are ANDed unless an operator token comes before them.
	 */
	private void SubSearch(String aLotOfWords)
	{
		int		whatTokenNext = AINT_NO_BOOL;
		boolean	firstTime = true;
		BitSet	tmData = null;
		StringTokenizer st = new StringTokenizer(aLotOfWords);

		if (debugState)
			Trace("SubSearch - Enter");

		for (int i = 0; i < BitMap.size(); i++)
			BitMap.clear(i);
	
		tmData = new BitSet(500);
		while (st.hasMoreTokens()) {
			String S = st.nextToken().toUpperCase();
	
			int bolval = IsItABool(S);
			// An operator applies only to the next word; given before the first word it is kept
			// and applied to the second.
			if (bolval != AINT_NO_BOOL){
				whatTokenNext = bolval;
				continue;
			}

			Hash(tmData, S);
			if (badWildCard)
				break;
	 		if (BitMap.size() < tmData.size()) {
				int i = tmData.size();
				if ((i%64) == 0)
					i = i + 10;
				BitMap.clear(i);
			}
			
	 		if (firstTime) {
				BitMap.or(tmData);
				firstTime = false;
			} else {
				if (whatTokenNext == AINT_NO_BOOL)
					BitMap.and(tmData);
				else {
		    		switch (whatTokenNext) {
						case AND_BOOL:
			  				BitMap.and(tmData);
			  				break;
		    			case OR_BOOL:
			  				BitMap.or(tmData);
			  				break;
		    			// BitMap xor tmData keeps the bits set in just one of them, and ANDing
		    			// that with BitMap removes tmData's bits: {1,2,3} and {2,4} give {1,3}.
		    			case NOT_BOOL:
			  				BitSet compData = (BitSet)BitMap.clone();
							compData.xor(tmData);
			  				BitMap.and(compData);
			  				break;
		    		}
		    		whatTokenNext = AINT_NO_BOOL;
		    	}
			}
		}
	
		if (debugState)
			Trace("SubSearch - Exit");
	}

	/**
	 * Error messages are always printed, and the Enter and Exit lines only when debugState is set.
	 */
	public void Trace(String errStr)
	{
		System.out.println(errStr);
	}
 }
