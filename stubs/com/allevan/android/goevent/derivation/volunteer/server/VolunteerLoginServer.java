// Stand-in for the volunteer login server (the service at the URL of text 600102, with the key of
// text 600103), which cannot be reached here. A small HTTP server on the loopback address: it is
// given volunteers and an API key, and answers `POST <url>` with the form fields username, password
// and ApiKey with the JSON that VolunteerLoginResponse reads, errors included (HTTP 200 with an
// "Error" object).
package com.allevan.android.goevent.derivation.volunteer.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VolunteerLoginServer {
    public static final String LOGIN_PATH = "/volunteer/login";
    public static final int ERROR_API_KEY = 1;
    public static final int ERROR_CREDENTIALS = 2;

    private final String apiKey;
    private final Map<String, Member> members = new ConcurrentHashMap<>();
    private HttpServer server;

    public VolunteerLoginServer(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Adds a volunteer who can log in with username (e-mail) and password. The title id is what the
     * app maps to a role.
     */
    public void addVolunteer(String username, String password, String name, int titleId, String titleName, String teamName) {
        int id = members.size() + 1;
        members.put(username.toLowerCase(), new Member(id, password, name, titleId, titleName, teamName));
    }

    /** Starts on a free port of the loopback address. */
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(LOGIN_PATH, this::handleLogin);
        server.start();
    }

    /** The login URL, to be stored as text 600102. */
    public String getUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + LOGIN_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void handleLogin(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !LOGIN_PATH.equals(exchange.getRequestURI().getPath())) {
            send(exchange, 404, "Not found");
            return;
        }
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String username = form.get("username");
        Member member = username == null ? null : members.get(username.toLowerCase());

        JsonObject answer;
        if (!apiKey.equals(form.get("ApiKey"))) {
            answer = error(ERROR_API_KEY, "Invalid API key.");
        } else if (member == null || !member.password.equals(form.get("password"))) {
            answer = error(ERROR_CREDENTIALS, "Wrong username or password.");
        } else {
            answer = new JsonObject();
            answer.addProperty("MemberId", member.id);
            answer.addProperty("MemberNumber", 10000 + member.id);
            answer.addProperty("MemberName", member.name);
            answer.addProperty("MemberPrimaryTeamNumber", 100 + member.id);
            answer.addProperty("MemberPrimaryTeamName", member.teamName);
            answer.addProperty("MemberPrimaryTitleId", member.titleId);
            answer.addProperty("MemberPrimaryTitleName", member.titleName);
            answer.addProperty("Authenticated", true);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, answer.toString());
    }

    private static JsonObject error(int id, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("ErrorId", id);
        error.addProperty("ErrorMessage", message);
        JsonObject answer = new JsonObject();
        answer.addProperty("Authenticated", false);
        answer.add("Error", error);
        return answer;
    }

    private static Map<String, String> parseForm(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(bytes);
        }
    }

    private static final class Member {
        final int id;
        final String password;
        final String name;
        final int titleId;
        final String titleName;
        final String teamName;

        Member(int id, String password, String name, int titleId, String titleName, String teamName) {
            this.id = id;
            this.password = password;
            this.name = name;
            this.titleId = titleId;
            this.titleName = titleName;
            this.teamName = teamName;
        }
    }
}
