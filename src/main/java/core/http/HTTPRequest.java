package core.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

/**
 * Sends HTTP requests, through the given proxy or, when it is null, as the JVM's settings say.
 */
public class HTTPRequest {
	private Proxy proxy;

	public HTTPRequest(Proxy proxy) {
		this.proxy = proxy;
	}

	/**
	 * Sends GET url?parameters.
	 * @return the body of the answer
	 * @throws IOException when there is no answer or its status is not 200
	 */
	public String executeGet(String url, String parameters) throws IOException {
		// Parameters go in as given, with no encoding, and "?" is always added.
		URL target = new URL(url + "?" + parameters);
		HttpURLConnection connection = (HttpURLConnection)
				(proxy == null ? target.openConnection() : target.openConnection(proxy));
		try {
			// getResponseCode sends the request. Any status other than 200, even another 2xx,
			// throws.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + target);
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			InputStream in = connection.getInputStream();
			byte[] buffer = new byte[4096];
			for (int read; (read = in.read(buffer)) != -1;) {
				body.write(buffer, 0, read);
			}
			in.close();
			// Decoded as UTF-8 whatever charset the server declares.
			return body.toString("UTF-8");
		} finally {
			// Runs on errors too, so no connection is left open.
			connection.disconnect();
		}
	}
}
