package updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the app's update server (http://203.0.113.10:80/guard/), which can't be had.
 * It serves the files of a folder over HTTP on 127.0.0.1: a request for /guard/ver.xml, sent
 * as is or through the app's proxy setting with the server's absolute URI, gets the folder's
 * guard/ver.xml. Run it with: java stubs/updateserver/UpdateServer.java FOLDER PORT
 */
public class UpdateServer implements HttpHandler {
	private final Path root;

	private UpdateServer(File folder) {
		this.root = folder.toPath().toAbsolutePath().normalize();
	}

	public static HttpServer start(File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new UpdateServer(folder));
		server.start();
		return server;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Path file = root.resolve("." + exchange.getRequestURI().getPath()).normalize();
		boolean found = file.startsWith(root) && Files.isRegularFile(file) && exchange.getRequestMethod().equals("GET");
		System.out.println("update server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + (found ? " 200" : " 404"));
		byte[] body = found ? Files.readAllBytes(file) : "not found".getBytes();
		exchange.sendResponseHeaders(found ? 200 : 404, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("update server: serving " + args[0] + " on 127.0.0.1:" + server.getAddress().getPort());
	}
}
