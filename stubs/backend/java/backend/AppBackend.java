// Small working replacement for the app's backend (app-backend.example and apps-host.example), which
// can't be had here. It serves the names list and the popular names from stubs/backend/names.tsv,
// counts the favourites posted to UpdateFavMalay toward the popular names, lists the promoted apps
// from stubs/backend/promoted_apps.tsv and serves each one's image, a plain placeholder picture of one
// colour, from the file of that name in stubs/backend.
// start() listens on this machine and points the JDK's http.proxyHost and http.proxyPort at it, so
// the app's own URLs reach it unchanged.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppBackend {
	private static final String[] NAME_KEYS = { "bookindexid", "arabic", "translation", "translitration", "refrrence", "favcount" };
	private static final String[] APP_KEYS = { "Id", "App_Name", "App_Package_Name", "App_Image", "App_Priority", "App_Type", "More_Apps_Link" };
	private static final int POPULAR_COUNT = 10;

	private final List<String[]> names = read("names.tsv");
	private final List<String[]> apps = read("promoted_apps.tsv");
	private final HttpServer server;

	private AppBackend() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static AppBackend start() throws IOException {
		AppBackend backend = new AppBackend();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(backend.server.getAddress().getPort()));
		return backend;
	}

	public void stop() {
		server.stop(0);
	}

	private static List<String[]> read(String file) {
		List<String[]> rows = new ArrayList<>();
		try {
			for (String line : Files.readAllLines(new File("stubs/backend", file).toPath())) {
				if (!line.isEmpty() && !line.startsWith("#")) {
					rows.add(line.split("\t"));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return rows;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
		params.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		String action = String.valueOf(params.get("action"));
		if (path.equals("/admin/IslamicNames/islamic_names.php") && action.equals("GetNamesMalay")) {
			reply(exchange, "application/json", json(NAME_KEYS, names));
		} else if (path.equals("/admin/IslamicNames/islamic_names.php") && action.equals("GetPopularMalay")) {
			reply(exchange, "application/json", json(NAME_KEYS, popular()));
		} else if (path.equals("/admin/IslamicNames/islamic_names.php") && action.equals("UpdateFavMalay")) {
			reply(exchange, "text/plain", addFavourite(params.get("NID")) ? "Success" : "Failed");
		} else if (path.equals("/admin/our_other_apps/our_other_apps_process.php") && action.equals("Ads2")) {
			reply(exchange, "application/json", json(APP_KEYS, apps));
		} else if (path.startsWith("/admin/our_other_apps/") && hasImage(path.substring("/admin/our_other_apps/".length()))) {
			File image = new File("stubs/backend", path.substring("/admin/our_other_apps/".length()));
			reply(exchange, "application/octet-stream", Files.readAllBytes(image.toPath()));
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		}
	}

	private static Map<String, String> form(String encoded) {
		Map<String, String> params = new HashMap<>();
		if (encoded != null && !encoded.isEmpty()) {
			for (String pair : encoded.split("&")) {
				String[] keyValue = pair.split("=", 2);
				params.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8),
						keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
			}
		}
		return params;
	}

	private synchronized List<String[]> popular() {
		List<String[]> popular = new ArrayList<>();
		for (String[] name : names) {
			if (Integer.parseInt(name[5]) > 0) {
				popular.add(name);
			}
		}
		popular.sort((a, b) -> Integer.parseInt(b[5]) - Integer.parseInt(a[5]));
		return popular.subList(0, Math.min(POPULAR_COUNT, popular.size()));
	}

	private synchronized boolean addFavourite(String id) {
		for (String[] name : names) {
			if (name[0].equals(id)) {
				name[5] = String.valueOf(Integer.parseInt(name[5]) + 1);
				return true;
			}
		}
		return false;
	}

	private boolean hasImage(String image) {
		for (String[] app : apps) {
			if (app[3].equals(image)) {
				return true;
			}
		}
		return false;
	}

	private synchronized String json(String[] keys, List<String[]> rows) {
		JSONArray array = new JSONArray();
		try {
			for (String[] row : rows) {
				JSONObject object = new JSONObject();
				for (int i = 0; i < keys.length; i++) {
					object.put(keys[i], row[i]);
				}
				array.put(object);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return array.toString();
	}

	private static void reply(HttpExchange exchange, String type, String body) throws IOException {
		reply(exchange, type, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
