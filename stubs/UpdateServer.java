// Stand-in for the update server: answers https on this machine, with no network, with the version its
// caller gives, and fails like a server that is down when given none.
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class UpdateServer extends URLStreamHandler {

	public static String version;

	// once a run, before the first https URL is opened
	public static void install() {
		URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new UpdateServer() : null);
	}

	protected URLConnection openConnection(URL url) {
		return new URLConnection(url) {
			public void connect() {
			}

			public InputStream getInputStream() throws IOException {
				if (version == null) {
					throw new IOException("update server down");
				}
				return new ByteArrayInputStream((version + "\n").getBytes("UTF-8"));
			}
		};
	}
}
