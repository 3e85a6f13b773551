/*
 * Stand-in for dictyBase, which can't be reached from here: answers get_fasta.pl for the protein
 * records of stubs/proteins.fasta, in the decorated page that core.HTTPParse reads, and 404 for an
 * ID it lacks. Run from the project's root as: java stubs/DictyBase.java PORT
 * The program reaches it as its HTTP proxy: -Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class DictyBase {

	public static void main(String[] args) throws Exception {
		Map<String, String> records = new HashMap<>();
		String fasta = new String(Files.readAllBytes(Paths.get("stubs/proteins.fasta")), StandardCharsets.UTF_8);
		for (String record : fasta.split("(?m)^(?=>)")) {
			if (record.startsWith(">")) {
				records.put(record.substring(1).split("[|\\s]")[0], record.trim());
			}
		}

		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/db/cgi-bin/dictyBase/yui/get_fasta.pl", exchange -> {
			Map<String, String> query = new HashMap<>();
			String raw = exchange.getRequestURI().getRawQuery();
			for (String pair : (raw == null ? "" : raw).split("&")) {
				String[] keyValue = pair.split("=", 2);
				query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
			}
			String record = "Protein".equals(query.get("sequence")) ? records.get(query.get("primary_id")) : null;
			byte[] body = (record == null ? "No such sequence"
					: "<html><head><title>dictyBase</title></head><body><pre>"
							+ record.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
							+ "</pre></body></html>").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(record == null ? 404 : 200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("dictyBase stand-in on port " + args[0]);
	}
}
