/*
 * Stand-in for the university portal (api.example/portal-api) and its sign-in service
 * (idp.portal.example/Mobile/Login), which can't be reached here: one HTTPS server on this
 * machine serving the students of a JSON data file (stubs/students.json by default). The file is
 * read again on every request, so a change to it shows at the next request. The host names reach
 * it through the hosts file stubs/hosts, and its key is the one the build makes (portal.keystore).
 */
package portalstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PortalServer {
    /** Portal servlet name -> the student's document it answers with. */
    private static final Map<String, String> DOCUMENTS = Map.of(
            "AcademicStudentInformationServlet", "AcademicStudentInformation",
            "CurrentSemesterDetailsServlet", "SemesterDetails",
            "SemesterCourseScheduleServlet", "SemesterCourseSchedule",
            "SemesterExamsScheduleServlet", "SemesterExamsSchedule",
            "StudentMarkSheetServlet", "StudentGrades");

    private final Path dataFile;
    private final HttpsServer server;
    /** Signed-in token -> student number. */
    private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
    /** Student number -> the device registration id posted last. */
    private final Map<String, String> registrationIds = new ConcurrentHashMap<String, String>();
    /** Each portal request as "<name> <token>", in the order they came. */
    public final List<String> requests = new CopyOnWriteArrayList<String>();

    public PortalServer(Path dataFile) throws Exception {
        this.dataFile = dataFile;
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("portal.keystore")))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String registrationId(String studentNumber) {
        return registrationIds.get(studentNumber);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
            if (path.equals("/Mobile/Login") && exchange.getRequestMethod().equals("POST")) {
                login(exchange, data);
            } else if (path.equals("/portal-api/MinimumSupportVersion")) {
                requests.add("MinimumSupportVersion " + exchange.getRequestHeaders().getFirst("token"));
                reply(exchange, 200, "text/plain", data.get("minimumVersion").getAsString());
            } else if (path.startsWith("/portal-api/")) {
                portal(exchange, data, path.substring("/portal-api/".length()));
            } else {
                reply(exchange, 404, "application/json", message("الصفحة غير موجودة"));
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, "application/json", message("خطأ في الخادم: " + e));
        }
    }

    private void login(HttpExchange exchange, JsonObject data) throws IOException {
        Map<String, String> form = form(exchange);
        String sid = form.getOrDefault("sid", "");
        String sps = form.getOrDefault("sps", "");
        JsonObject error = new JsonObject();
        JsonObject student = student(data, sid);
        if (sid.isEmpty() || sps.isEmpty()) {
            error.addProperty("status", "error");
            error.addProperty("message", "الرجاء إدخال الرقم الجامعي وكلمة المرور");
        } else if (student == null || !student.get("password").getAsString().equals(sps)) {
            error.addProperty("status", "error");
            error.addProperty("message", "الرقم الجامعي أو كلمة المرور غير صحيحة");
        } else {
            String token = UUID.randomUUID().toString();
            tokens.put(token, sid);
            error.addProperty("status", "ok");
            error.addProperty("message", token);
        }
        JsonObject body = new JsonObject();
        body.add("error", error);
        reply(exchange, 200, "application/json", body.toString());
    }

    private void portal(HttpExchange exchange, JsonObject data, String name) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("token");
        requests.add(name + " " + token);
        String studentNumber = token == null ? null : tokens.get(token);
        if (studentNumber == null) {
            reply(exchange, 401, "application/json", message("انتهت الجلسة، الرجاء تسجيل الدخول مرة أخرى"));
        } else if (name.equals("RegisterId") && exchange.getRequestMethod().equals("POST")) {
            registrationIds.put(studentNumber, form(exchange).get("registerId"));
            reply(exchange, 200, "text/plain", "ok");
        } else if (DOCUMENTS.containsKey(name)) {
            JsonElement document = student(data, studentNumber).get(DOCUMENTS.get(name));
            reply(exchange, 200, "application/json", document.toString());
        } else {
            reply(exchange, 404, "application/json", message("الخدمة غير موجودة"));
        }
    }

    private static JsonObject student(JsonObject data, String studentNumber) {
        for (JsonElement student : data.getAsJsonArray("students")) {
            if (student.getAsJsonObject().get("studentNumber").getAsString().equals(studentNumber)) {
                return student.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body.toString();
    }

    private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
