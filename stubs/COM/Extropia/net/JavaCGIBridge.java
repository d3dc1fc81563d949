// Stand-in for the JavaCGIBridge library, which no package registry serves: it posts form values
// to a CGI and returns its reply as rows of fields, with only the members that idksm calls.
package COM.Extropia.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class JavaCGIBridge {

	static final int TIME_OUT = 5000;	// Connect and read time-out in milliseconds

	public void addFormValue(Hashtable formValues, String name, String value) {
		formValues.put(name, value);
	}

	/**
	 * Posts the form values URL-encoded to theURL and returns the reply, one Vector of String
	 * fields a line, the fields split at '|'. An I/O failure other than a time-out returns the
	 * rows read until then.
	 */
	public Vector getParsedData(URL theURL, Hashtable formValues)
			throws JavaCGIBridgeTimeOutException {
		Vector rows = new Vector();
		try {
			StringBuffer form = new StringBuffer();
			for (Enumeration e = formValues.keys(); e.hasMoreElements();) {
				String name = (String)e.nextElement();
				if (form.length() > 0) form.append('&');
				form.append(URLEncoder.encode(name, "UTF-8")).append('=')
					.append(URLEncoder.encode((String)formValues.get(name), "UTF-8"));
			}
			URLConnection con = theURL.openConnection();
			con.setConnectTimeout(TIME_OUT);
			con.setReadTimeout(TIME_OUT);
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = con.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
			for (String line; (line = in.readLine()) != null;) {
				Vector fields = new Vector();
				for (String field : line.split("\\|", -1)) fields.addElement(field);
				rows.addElement(fields);
			}
			in.close();
		} catch (SocketTimeoutException e) {
			throw new JavaCGIBridgeTimeOutException(e.toString());
		} catch (IOException e) {
			System.out.println("JavaCGIBridge: " + e);
		}
		return rows;
	}
}
