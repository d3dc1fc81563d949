// Stand-in for the server's search CGI that idksm calls when useCGI is true: it runs idksmeng on
// a volume in a local folder and answers in the rows that JavaCGIBridge parses.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Hashtable;

public class SearchCGI {

	static final String[] LANGUAGES = { "en", "sp", "da", "nl", "sl", "fr", "de", "no" };

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1]);
	}

	public static HttpServer start(int port, final String folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> answer(exchange, folder));
		server.start();
		return server;
	}

	static void answer(HttpExchange exchange, String folder) throws IOException {
		Hashtable form = new Hashtable();
		String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
					URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}

		idksmeng engine = new idksmeng();
		engine.useFileInput = true;
		engine.volumeName = new File(folder, (String)form.getOrDefault("volumeName", "")).getPath();
		for (int i = 0; i < LANGUAGES.length; i++)
			if (LANGUAGES[i].equals(form.get("language"))) engine.langIndex = i * 100;
		engine.FindWords((String)form.getOrDefault("searchWords", ""));

		StringBuffer reply = new StringBuffer().append(engine.hitTotal).append('\n');
		for (int i = 0; i < engine.hitList.countItems(); i++) {
			reply.append(engine.hitList.getItem(i)).append('|');
			if (engine.hitTotal > 0) reply.append(engine.nameList.getItem(i));
			reply.append('\n');
		}
		byte[] bytes = reply.toString().getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
