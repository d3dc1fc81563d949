// Stand-in for the browser that would host the applet: it reads the first <applet> tag of a page
// and its <param> tags, runs the applet in a frame, and prints what the applet asks the browser
// to show (status text and documents) on standard output instead of showing it.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppletViewer extends Frame implements AppletStub, AppletContext {

	static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)");

	public Applet applet;
	private URL documentBase;
	private URL codeBase;
	private Hashtable parameters = new Hashtable();

	public static void main(String[] args) throws Exception {
		new AppletViewer(args[0]);
	}

	public AppletViewer(String page) throws Exception {
		File file = new File(page).getAbsoluteFile();
		documentBase = file.toURI().toURL();
		codeBase = file.getParentFile().toURI().toURL();
		String html = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
		Matcher tag = Pattern.compile("<applet\\b([^>]*)>(.*?)(</applet>|$)",
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(html);
		if (!tag.find()) throw new IllegalArgumentException("no <applet> tag in " + page);
		Hashtable tagAttributes = attributes(tag.group(1));
		Matcher param = Pattern.compile("<param\\b([^>]*)>", Pattern.CASE_INSENSITIVE).matcher(tag.group(2));
		while (param.find()) {
			Hashtable p = attributes(param.group(1));
			if (p.get("name") != null && p.get("value") != null)
				parameters.put(((String)p.get("name")).toLowerCase(), p.get("value"));
		}

		setTitle(file.getName());
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { System.exit(0); }
		});
		applet = (Applet)Class.forName(((String)tagAttributes.get("code")).replaceFirst("\\.class$", ""))
			.getDeclaredConstructor().newInstance();
		applet.setStub(this);
		add("Center", applet);
		addNotify();
		Insets insets = getInsets();
		setSize(Integer.parseInt((String)tagAttributes.get("width")) + insets.left + insets.right,
			Integer.parseInt((String)tagAttributes.get("height")) + insets.top + insets.bottom);
		applet.init();
		show();
		applet.start();
	}

	static Hashtable attributes(String text) {
		Hashtable found = new Hashtable();
		Matcher m = ATTRIBUTE.matcher(text);
		while (m.find()) {
			String value = m.group(2);
			if (value.startsWith("\"") || value.startsWith("'"))
				value = value.substring(1, value.length() - 1);
			found.put(m.group(1).toLowerCase(), value);
		}
		return found;
	}

	// AppletStub

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return documentBase; }
	public URL getCodeBase() { return codeBase; }
	public String getParameter(String name) { return (String)parameters.get(name.toLowerCase()); }
	public AppletContext getAppletContext() { return this; }
	/**
	 * Resize requests are ignored here, whereas a browser or the JDK appletviewer changes the
	 * applet's area.
	 */
	public void appletResize(int width, int height) { }

	// AppletContext

	public void showStatus(String text) { System.out.println("status: " + text); }
	public void showDocument(URL url) { showDocument(url, "_self"); }
	/**
	 * Prints the URL and target instead of opening the document in that window as a browser would.
	 */
	public void showDocument(URL url, String target) { System.out.println("showDocument " + url + " " + target); }
	public AudioClip getAudioClip(URL url) { return null; }
	/**
	 * Gives null for every image, unlike a browser's context, which loads the image from the URL.
	 */
	public Image getImage(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration getApplets() { return new Vector().elements(); }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator getStreamKeys() { return new Vector().iterator(); }
}
