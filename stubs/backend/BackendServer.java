package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the invoice app's backend (the ticket server at AppConst.BASE_URL, paths under
 * /ticket/), which cannot be had, and for the WeChat open API (AppConst.WEIXIN_URL, paths at the
 * root), a sign-in service. It serves every path of the app's OCRService, PostService and
 * WeixinService with in-memory state (Store), checks invoices against a small register of issued
 * invoices (invoices.json), starts with the demo user of seed.json (phone 13800000000, password
 * abc12345), and serves the files it links. SMS and mail codes are "sent" by writing them to its
 * log. Bound to 127.0.0.1; the data files are read from stubs/backend/ under the working directory.
 */
public final class BackendServer {

    private static final String DATA_DIR = "stubs/backend/";
    private static final Pattern FILE = Pattern.compile("files/(invoice|title|banner)/(\\d+)\\.(\\w+)");

    private final StringBuffer log = new StringBuffer();
    private final Gson gson = new Gson();
    private final Store store;
    private final WeixinApi weixin;
    private final HttpServer server;

    private BackendServer(int port) throws IOException {
        Registry registry = new Registry(DATA_DIR + "invoices.json");
        store = new Store(registry, DATA_DIR + "seed.json", this::log);
        weixin = new WeixinApi(registry);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes any free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** All log text so far, the "sent" codes among it. */
    public String log() {
        return log.toString();
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the stand-in on the given port (default 8666) until the process ends. */
    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8666);
        backend.log("Backend stand-in at http://127.0.0.1:" + backend.port() + "/ticket/, WeChat API at http://127.0.0.1:"
                + backend.port() + "/");
    }

    private void log(String line) {
        System.out.println(line);
        log.append(line).append('\n');
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            Map<String, String> fields = form(exchange.getRequestURI().getRawQuery());
            log(method + " " + path);
            if (path.startsWith("/ticket/")) {
                String route = path.substring("/ticket/".length());
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    fields.putAll(form(body));
                }
                Matcher file = FILE.matcher(route);
                if (route.equals("help.html")) {
                    send(exchange, 200, "text/html; charset=utf-8", Documents.HELP_HTML.getBytes(StandardCharsets.UTF_8));
                } else if (file.matches()) {
                    sendFile(exchange, file.group(1), file.group(2), file.group(3));
                } else {
                    Store.Reply reply = "POST".equals(method) ? store.answer(route, fields) : null;
                    if (reply == null) {
                        notFound(exchange);
                    } else {
                        sendJson(exchange, reply);
                    }
                }
            } else if (path.equals("/cgi-bin/token")) {
                sendJson(exchange, weixin.token(fields));
            } else if (path.equals("/card/invoice/chooselist")) {
                sendJson(exchange, weixin.chooseList(fields));
            } else if (path.equals("/card/invoice/reimburse/getinvoicebatch") && "POST".equals(method)) {
                sendJson(exchange, weixin.invoiceBatch(fields.get("access_token"), body));
            } else {
                notFound(exchange);
            }
        } catch (RuntimeException e) {
            log("Error: " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An invoice's original is served at its own URL alone: the photo it was filed from, else its PDF. */
    private void sendFile(HttpExchange exchange, String kind, String id, String extension) throws IOException {
        byte[] content = null;
        if (kind.equals("invoice")) {
            Store.Invoice invoice = store.invoice(id);
            content = invoice == null || !invoice.invoiceFileUrl.endsWith("/" + id + "." + extension) ? null
                    : invoice.photo != null ? invoice.photo : Documents.invoicePdf(invoice);
        } else if (kind.equals("title")) {
            Store.Title title = store.anyTitle(id);
            content = title == null ? null : Documents.qrPng(Store.qrText(title));
        } else if (Integer.parseInt(id) < store.banners.size()) {
            content = Documents.bannerPng(store.banners.get(Integer.parseInt(id)));
        }
        if (content == null) {
            notFound(exchange);
        } else {
            send(exchange, 200, !kind.equals("invoice") ? "image/png"
                    : extension.equals("pdf") ? "application/pdf" : "image/" + extension, content);
        }
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    private void sendJson(HttpExchange exchange, Object answer) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] content) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }

    private static Map<String, String> form(String text) throws UnsupportedEncodingException {
        Map<String, String> fields = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
