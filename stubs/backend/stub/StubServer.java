// Stand-in for the app's backend: HTTPS on 127.0.0.1:443 for every host in stubs/hosts, and an HTTP proxy on
// 127.0.0.1:8080 for http://203.0.113.10/; answers by path from the data files in stubs/backend/data/.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    private static final Path DATA = Paths.get("stubs", "backend", "data");
    private static final int QUESTIONS_PER_SET = 5;
    private static final int TICKET_QUESTIONS = 20;
    private static final int EXAM_POOL = 600;

    private static HttpsServer https;
    private static HttpServer proxy;

    // The key store is the JVM's trust store (-Djavax.net.ssl.trustStore / trustStorePassword), made when missing.
    public static synchronized void start() throws Exception {
        if (https != null) return;
        Path store = Paths.get(System.getProperty("javax.net.ssl.trustStore"));
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        if (!Files.exists(store)) createKeyStore(store, new String(password));
        try {
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        } catch (BindException e) {
            return; // already running, started from another class loader
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        // The first TLS provider: Conscrypt under Robolectric. JSSE's server side fails once Conscrypt is installed
        // unless it has made an engine before, hence the engine made here.
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        ssl.createSSLEngine();
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", StubServer::handle);
        https.start();
        proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        proxy.createContext("/", StubServer::handle);
        proxy.start();
    }

    private static void createKeyStore(Path store, String password) throws Exception {
        StringBuilder san = new StringBuilder();
        for (String line : Files.readAllLines(Paths.get("stubs", "hosts"))) {
            String[] names = line.trim().split("\\s+");
            if (line.startsWith("#") || names.length < 2) continue;
            for (int i = 1; i < names.length; i++) san.append(san.length() == 0 ? "dns:" : ",dns:").append(names[i]);
        }
        Files.createDirectories(store.toAbsolutePath().getParent());
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "stub-server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=api.example", "-ext", "SAN=" + san, "-storetype", "PKCS12",
                "-keystore", store.toString(), "-storepass", password, "-keypass", password).inheritIO().start();
        if (keytool.waitFor() != 0) throw new IOException("keytool failed to create " + store);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        String type = "application/json; charset=utf-8";
        byte[] body = null;
        if (path.matches(".*\\.(png|jpg|jpeg)")) {
            type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            body = picture(path.endsWith(".png") ? "png" : "jpeg");
        } else if (path.equals("/scoala_auto/time.php")) {
            body = ("{\"timestamp\":" + System.currentTimeMillis() / 1000 + "}").getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/bilete/")) {
            body = bilete(path.substring("/bilete/".length()), query(uri.getRawQuery()));
        } else if (path.startsWith("/scoala_auto/") && Files.isRegularFile(DATA.resolve(path.substring(1)))) {
            if (path.endsWith(".xhtml")) type = "application/xhtml+xml; charset=utf-8";
            body = Files.readAllBytes(DATA.resolve(path.substring(1)));
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    // A placeholder picture of one solid colour: each picture served takes the next hue (a golden-ratio step), so that
    // the pictures shown together (the four answers of a signs exercise) differ.
    private static final AtomicInteger pictures = new AtomicInteger();

    private static byte[] picture(String format) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(pictures.getAndIncrement() * 0.618034f % 1, 0.55f, 0.85f);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    // The v1.api.API paths, all made from questions.json: tickets take TICKET_QUESTIONS, themes QUESTIONS_PER_SET
    // questions in a row (cyclically) from a start given by the kind and the number; the exam pool cycles through all of them.
    private static byte[] bilete(String name, Map<String, String> query) throws IOException {
        JsonObject file = JsonParser.parseString(Files.readString(DATA.resolve("questions.json"))).getAsJsonObject();
        JsonArray questions = file.getAsJsonArray("questions");
        String lang = query.getOrDefault("lang", "ro");
        int number = Integer.parseInt(query.getOrDefault("number", "1"));
        int start = (number - 1) * QUESTIONS_PER_SET;
        JsonElement result;
        switch (name) {
            case "category":
                JsonArray tickets = new JsonArray();
                for (int n = 1; n <= 30; n++) {
                    tickets.add(listItem("biletul", "Biletul " + n, "Билет " + n, "Ticket " + n, n <= 10 ? 0 : n <= 20 ? 20 : 40, TICKET_QUESTIONS));
                }
                result = tickets;
                break;
            case "teme":
            case "teme_c":
                JsonArray themes = new JsonArray();
                for (JsonElement theme : file.getAsJsonArray(name.equals("teme") ? "themes_b" : "themes_cde")) {
                    JsonObject title = theme.getAsJsonObject();
                    themes.add(listItem("tema", title.get("ro").getAsString(), title.get("ru").getAsString(),
                            title.get("en").getAsString(), 0, QUESTIONS_PER_SET));
                }
                result = themes;
                break;
            case "examen":
                result = nouns(questions, lang, 0, EXAM_POOL);
                break;
            case "bilet":
                result = nouns(questions, lang, (number - 1) * TICKET_QUESTIONS, TICKET_QUESTIONS);
                break;
            case "bilet_c":
                result = nouns(questions, lang, (number - 1) * TICKET_QUESTIONS + 3, TICKET_QUESTIONS);
                break;
            case "tema":
                result = nouns(questions, lang, start + ("teme_speciale".equals(query.get("kind")) ? 9 : 6),
                        QUESTIONS_PER_SET);
                break;
            default:
                return null;
        }
        return new Gson().toJson(result).getBytes(StandardCharsets.UTF_8);
    }

    // A ResponseBilet: a ticket's title in the biletul_* fields, a theme's in the tema_* fields.
    private static JsonObject listItem(String kind, String ro, String ru, String en, int point, int count) {
        JsonObject item = new JsonObject();
        item.addProperty(kind + "_ro", ro);
        item.addProperty(kind + "_ru", ru);
        item.addProperty(kind + "_en", en);
        item.addProperty("count", count);
        item.addProperty("point", point);
        return item;
    }

    // A RequestBilet of count Nouns in the language, from questions start, start + 1, ... (cyclically).
    private static JsonObject nouns(JsonArray questions, String lang, int start, int count) {
        JsonArray nouns = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject question = questions.get((start + i) % questions.size()).getAsJsonObject();
            JsonObject text = question.getAsJsonObject(lang);
            JsonObject help = new JsonObject();
            help.add("description", text.get("description"));
            JsonArray correctResponse = new JsonArray();
            correctResponse.add(help);
            JsonObject noun = new JsonObject();
            noun.add("question", text.get("question"));
            noun.addProperty("question_number", String.valueOf(i + 1));
            noun.add("image", question.get("image"));
            noun.add("response", text.get("response"));
            noun.add("correct_response_position", question.get("correct_response_position"));
            noun.add("correct_response", correctResponse);
            nouns.add(noun);
        }
        JsonObject requestBilet = new JsonObject();
        requestBilet.add("noun", nouns);
        return requestBilet;
    }
}
