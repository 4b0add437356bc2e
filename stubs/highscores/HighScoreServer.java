// Stand-in for the game's high-score server, for local runs and tests; it is NOT the real server.
// Run: java stubs/highscores/HighScoreServer.java PORT
// The game keeps its fixed host; start it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT to reach this.
// GET  /cc/gethigh-droid.php         -> "<scores>" then four lines of comma-separated names:
//                                       all time, this year, this month, today (by post time).
// POST /cc/gethigh-droid.php?name=X  -> keeps X exactly as sent (encoded by the game, never decoded),
//                                       answers "OK saved". Names live in memory only.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class HighScoreServer {
	record Entry(String name, LocalDate day) {}
	static final List<Entry> entries = new ArrayList<>();

	static String names(Predicate<LocalDate> in) {
		List<String> out = new ArrayList<>();
		for (Entry e : entries) if (in.test(e.day())) out.add(e.name());
		return String.join(",", out);
	}

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/cc/gethigh-droid.php", ex -> {
			System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
			String query = ex.getRequestURI().getRawQuery(), name = null, reply;
			for (String p : query == null ? new String[0] : query.split("&"))
				if (p.startsWith("name=")) name = p.substring(5);
			int status = 200;
			LocalDate now = LocalDate.now();
			if (ex.getRequestMethod().equals("GET")) {
				reply = "<scores>\n" + names(d -> true) + "\n"
					+ names(d -> d.getYear() == now.getYear()) + "\n"
					+ names(d -> d.getYear() == now.getYear() && d.getMonth() == now.getMonth()) + "\n"
					+ names(d -> d.equals(now)) + "\n";
			} else if (ex.getRequestMethod().equals("POST") && name != null && !name.isEmpty()) {
				entries.add(new Entry(name, now));
				reply = "OK saved";
			} else {
				status = 400;
				reply = "bad request";
			}
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
			ex.sendResponseHeaders(status, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		System.out.println("High-score stand-in listening on port " + port);
	}
}
