// Stand-in for the developer sign-in service, an OAuth2 token endpoint that cannot be had here: an
// HTTP server on this machine's loopback interface, started the first time the app core stand-in
// hands out its address. It answers the password grant: the posted user name and password are
// checked against the accounts listed in stubs/standin/signin/accounts.txt; a match gets a fresh
// random access token with its lifetime, anything else 400 invalid_grant.
package standin.signin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class TokenEndpoint {
    static final String ACCOUNTS = "stubs/standin/signin/accounts.txt";
    private static final SecureRandom random = new SecureRandom();
    private static HttpServer server;

    private TokenEndpoint() {}

    /** The endpoint's address; the server starts on a free loopback port the first time. */
    public static synchronized String url() {
        if (server == null) {
            try {
                InetAddress loopback = InetAddress.getLoopbackAddress();
                server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
                server.createContext("/token", TokenEndpoint::handle);
                server.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/token";
    }

    static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        // Any method but POST and any grant but password get 400 invalid_grant here, while OAuth2
        // answers an unsupported grant type with unsupported_grant_type.
        String lifetime = "POST".equals(exchange.getRequestMethod()) && "password".equals(form.get("grant_type"))
                ? lifetime(form.get("username"), form.get("password")) : null;
        String json = lifetime == null
                ? "{\"error\":\"invalid_grant\",\"error_description\":\"Wrong user name or password\"}"
                : "{\"access_token\":\"" + token() + "\",\"token_type\":\"Bearer\",\"refresh_token\":\"" + token()
                        + "\",\"expires_in\":" + lifetime + "}";
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(lifetime == null ? 400 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The token lifetime of the account with this user name and password, or null. */
    static String lifetime(String username, String password) throws IOException {
        for (String line : Files.readAllLines(Paths.get(ACCOUNTS), StandardCharsets.UTF_8)) {
            String[] account = line.trim().split("\\s+");
            if (account.length == 3 && !line.startsWith("#") && account[0].equals(username) && account[1].equals(password)) {
                return account[2];
            }
        }
        return null;
    }

    static String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
