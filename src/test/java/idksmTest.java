/*
 * Checks the idksm applet end to end by opening it through AppletViewer and driving it the way a
 * user would. The page is either the fixed site/index.html or one written to a temporary folder
 * from name, value pairs. Tests press buttons and pick list rows by dispatching AWT events on the
 * event queue, then read the applet's fields, labels and hit list. Status text and shown documents
 * that the viewer prints are caught from System.out before each test, which is restored
 * afterwards, when every open frame is also disposed. The CGI test runs SearchCGI on a free port
 * beside a socket that never answers, to reach the reply, error and time-out paths.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the applet from a page through AppletViewer and drives it with AWT events. */
class idksmTest {

	/**
	 * A relative File resolves against the working directory, so the tests must run from the
	 * folder that holds site.
	 */
	static final String VOLUME = new File("site/sample").toURI().toString();

	@TempDir Path folder;
	/**
	 * Collects everything printed during a test, while console keeps the real System.out so close
	 * can put it back.
	 */
	ByteArrayOutputStream printed = new ByteArrayOutputStream();
	PrintStream console = System.out;

	/**
	 * Auto-flush is on so each println reaches printed before the next assertion reads it.
	 */
	@BeforeEach void capture() { System.setOut(new PrintStream(printed, true)); }

	@AfterEach void close() {
		System.setOut(console);
		// Disposes the viewer and any search window so one test's frames do not stay open into the
		// next.
		for (Frame f : Frame.getFrames()) f.dispose();
	}

	idksm open(String page) throws Exception {
		// A one-element array lets the lambda hand the viewer out, since a lambda can only capture
		// effectively final locals.
		AppletViewer[] viewer = new AppletViewer[1];
		// Builds the viewer on the event dispatch thread and waits, so the applet's init and start
		// have finished when open returns.
		EventQueue.invokeAndWait(() -> {
			try {
				viewer[0] = new AppletViewer(page);
			} catch (Exception e) {
				// Runnable cannot throw checked exceptions, so they are wrapped; invokeAndWait
				// then rethrows the failure to the test.
				throw new RuntimeException(e);
			}
		});
		return (idksm)viewer[0].applet;
	}

	/** Writes a page whose applet has these name, value pairs as params. */
	idksm open(String... params) throws Exception {
		// Width and height must be present because AppletViewer parses both as integers.
		StringBuilder html = new StringBuilder("<applet code=idksm.class width=320 height=360>\n");
		// Arguments go in name, value pairs, so open("noFrame", "true") writes one PARAM line; an
		// odd count throws an ArrayIndexOutOfBoundsException.
		for (int i = 0; i < params.length; i += 2)
			html.append("<PARAM NAME=\"" + params[i] + "\" VALUE=\"" + params[i + 1] + "\">\n");
		// Each call overwrites the same file, which is safe only because earlier viewers have
		// already read their page.
		Path page = folder.resolve("page.html");
		Files.writeString(page, html + "</applet>\n");
		return open(page.toString());
	}

	static void dispatch(Component c, AWTEvent e) throws Exception {
		// dispatchEvent runs the listeners synchronously, so their effects are visible once
		// invokeAndWait returns.
		EventQueue.invokeAndWait(() -> c.dispatchEvent(e));
	}

	static void press(Button b) throws Exception {
		dispatch(b, new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
	}

	static void select(List list, int row) throws Exception {
		// Selecting a row in code fires no ItemEvent in AWT, so the event the applet listens for
		// is sent by hand.
		list.select(row);
		dispatch(list, new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, row, ItemEvent.SELECTED));
	}

	static void doubleClick(List list, int row) throws Exception {
		select(list, row);
		// A double click on an AWT List produces an ActionEvent whose command is the row's text.
		dispatch(list, new ActionEvent(list, ActionEvent.ACTION_PERFORMED, list.getItem(row)));
	}

	static java.util.List<String> search(idksm applet, String words) throws Exception {
		applet.KeyWords.setText(words);
		press(applet.Search);
		return Arrays.asList(applet.HitList.getItems());
	}

	@Test void frameModeOpensAndClosesTheSearchWindow() throws Exception {
		idksm applet = open("site/index.html");
		// In frame mode the applet's first component is the button that opens and closes the
		// search window.
		Button openClose = (Button)applet.getComponent(0);
		Frame window = (Frame)applet.Search.getParent();
		assertEquals("Search Open", openClose.getLabel());
		assertFalse(window.isShowing());

		press(openClose);
		assertTrue(window.isShowing());
		assertEquals("Fruit Search Engine", window.getTitle());
		assertEquals("Search Close", openClose.getLabel());

		press(openClose);
		assertFalse(window.isShowing());
		assertEquals("Search Open", openClose.getLabel());

		press(openClose);
		// as for a user, the words field has the focus by the time the window is closed
		for (int i = 0; i < 40 && !applet.KeyWords.isFocusOwner(); i++) Thread.sleep(50);
		// An empty task drains events already queued, such as focus changes, before the close is
		// sent.
		EventQueue.invokeAndWait(() -> { });
		dispatch(window, new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
		assertFalse(window.isShowing());
		assertEquals("Search Open", openClose.getLabel());
	}

	@Test void localSearchCombinesWordsAndReportsItsErrors() throws Exception {
		idksm applet = open("site/index.html");
		press((Button)applet.getComponent(0));

		// "trees and red" and "red trees" give the same hits, so words without an operator are
		// combined as with and.
		assertEquals(Arrays.asList("Apple Orchard", "Cherry Blossom"), search(applet, "trees and red"));
		assertEquals("Hit Total - 2", applet.Label3.getText());
		assertEquals(Arrays.asList("Apple Orchard", "Cherry Blossom"), search(applet, "red trees"));
		assertEquals(Arrays.asList("Pear Harvest", "Plum Jam"), search(applet, "pear or plum"));
		assertEquals(Arrays.asList("Pear Harvest"), search(applet, "trees not red"));
		assertEquals("Hit Total - 1", applet.Label3.getText());
		// "APP*" finds Apple, so matching ignores case.
		assertEquals(Arrays.asList("Apple Orchard"), search(applet, "APP*"));
		assertEquals(Arrays.asList("Pear Harvest", "Plum Jam"), search(applet, "pea? or plu?s"));

		assertEquals(Arrays.asList("All wildcard characters must", "be after the 3rd character."),
			search(applet, "ap*"));
		assertEquals(Arrays.asList("No records found"), search(applet, "rex"));
		assertEquals(Arrays.asList("No records found"), search(applet, "banana"));
		assertEquals("Hit Total - 0", applet.Label3.getText());

		// A volume URI for a folder that does not exist makes every search report file errors.
		idksm missing = open("volume", new File("site/missing").toURI().toString());
		assertEquals(Arrays.asList("File errors!"), search(missing, "apple"));
	}

	@Test void pickingAHitOpensItAndHelpOpensHelp() throws Exception {
		idksm applet = open("site/index.html");
		press((Button)applet.getComponent(0));
		// The folder URI ends in a slash, so appending a page name gives the full URL the applet
		// is expected to open.
		String site = new File("site").toURI().toString();

		search(applet, "cherry or pear");
		assertFalse(applet.Go.isEnabled());
		select(applet.HitList, 1);
		assertTrue(printed.toString().contains("status: cherry.html\n"));
		assertTrue(applet.Go.isEnabled());
		press(applet.Go);
		// endsWith is used because status lines printed by the selection come before the
		// showDocument line.
		assertTrue(printed.toString().endsWith("showDocument " + site + "cherry.html _blank\n"));
		doubleClick(applet.HitList, 0);
		assertTrue(printed.toString().endsWith("showDocument " + site + "pear.html _blank\n"));

		// With no hits, the only row is the message, and neither selecting nor double-clicking it
		// prints anything or enables Go.
		search(applet, "banana");
		printed.reset();
		select(applet.HitList, 0);
		doubleClick(applet.HitList, 0);
		assertFalse(applet.Go.isEnabled());
		assertEquals("", printed.toString());

		press(applet.Help);
		assertEquals("showDocument " + site + "help.html _blank\n", printed.toString());

		// A help URL with an unknown scheme is expected to show a Bad URL status instead of
		// opening a document.
		idksm badHelp = open("noFrame", "true", "help", "abcd:help");
		printed.reset();
		press(badHelp.Help);
		assertEquals("status: Bad URL: abcd:help\n", printed.toString());
	}

	@Test void noFrameDrawsTheControlsInTheApplet() throws Exception {
		// "TRUE" in capitals still turns on noFrame.
		idksm applet = open("noFrame", "TRUE", "volume", VOLUME);
		assertEquals(applet, applet.HitList.getParent());
		assertEquals(applet, applet.Search.getParent());
		assertFalse(applet.Go.isEnabled());
		assertEquals(Arrays.asList("Plum Jam"), search(applet, "jam"));
		assertEquals("Hit Total - 1", applet.Label3.getText());
	}

	@Test void languageChoosesTheTextsAndUnknownCodesFallBackToEnglish() throws Exception {
		idksm french = open("language", "FR", "noFrame", "true", "volume", VOLUME);
		assertEquals("Tapez un ou plusieurs mots:", french.Label1.getText());
		assertEquals("Chercher", french.Search.getLabel());
		assertEquals(Arrays.asList("Aucune page trouvée"), search(french, "banane"));
		assertEquals("Trouvé(s) - 0", french.Label3.getText());

		// An unknown language code gives the English labels, and the title param gets " Search
		// Engine" appended for the window title.
		idksm unknown = open("language", "xx", "title", "Fruit");
		assertEquals("Search Open", ((Button)unknown.getComponent(0)).getLabel());
		assertEquals("Fruit Search Engine", ((Frame)unknown.Search.getParent()).getTitle());
	}

	@Test void aColourThatIsNotHexIsReported() throws Exception {
		// The whole output is compared, so the valid fgcolor must print nothing and the bad
		// bgcolor exactly one status line.
		open("bgcolor", "pink", "fgcolor", "000080");
		assertEquals("status: Invalid bgcolor\n", printed.toString());
	}

	@Test void cgiSearchShowsTheServersRowsAndItsErrors() throws Exception {
		// Port 0 lets the system pick free ports, which are read back from the server and the
		// socket.
		HttpServer cgi = SearchCGI.start(0, "site");
		ServerSocket silent = new ServerSocket(0);
		try {
			String url = "http://localhost:" + cgi.getAddress().getPort() + "/cgi-bin/search";
			// The volume is relative here because SearchCGI resolves it inside the site folder.
			idksm applet = open("useCGI", "true", "noFrame", "true", "volume", "sample", "cgiURL", url);
			assertEquals(Arrays.asList("Apple Orchard", "Pear Harvest"), search(applet, "pear or orchard"));
			assertEquals("Hit Total - 2", applet.Label3.getText());
			select(applet.HitList, 0);
			assertTrue(printed.toString().contains("status: apple.html\n"));
			assertTrue(applet.Go.isEnabled());

			assertEquals(Arrays.asList("No records found"), search(applet, "banana"));
			select(applet.HitList, 0);
			assertFalse(applet.Go.isEnabled());
			assertEquals("Hit Total - 0", applet.Label3.getText());

			// A URL with an unknown scheme cannot be opened, so the applet reports an invalid CGI
			// call.
			idksm bad = open("useCGI", "true", "noFrame", "true", "volume", "sample", "cgiURL", "httpx://localhost/x");
			assertEquals(Arrays.asList("Not a valid CGI call"), search(bad, "pear"));

			// A relative cgiURL does not reach the server, and the applet answers with its
			// nine-row invalid-response message.
			idksm relative = open("useCGI", "true", "noFrame", "true", "volume", "sample", "cgiURL", "cgi-bin/search");
			java.util.List<String> rows = search(relative, "pear");
			assertEquals(9, rows.size());
			assertEquals("Invalid response from CGI", rows.get(0));
			assertEquals("Otherwise report this error", rows.get(8));

			// This socket accepts the connection but never replies, so the read times out and the
			// applet shows its time-out rows.
			idksm slow = open("useCGI", "true", "noFrame", "true", "volume", "sample",
				"cgiURL", "http://localhost:" + silent.getLocalPort() + "/x");
			assertEquals(Arrays.asList("Java timed out waiting for a response.", "Try again."),
				search(slow, "pear"));
		} finally {
			// Runs even when an assertion fails, so the port is freed for later tests.
			cgi.stop(0);
			silent.close();
		}
	}
}
