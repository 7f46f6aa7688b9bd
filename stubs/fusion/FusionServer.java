// Stand-in for the fusion server (the game's sign-in and billing server), which is not rebuilt here:
// JDK only, on loopback. Start it with `java stubs/fusion/FusionServer.java PORT`.
// It answers init, login, pay and verback from what is posted; its billing answers unpaid unless
// a test's own call marks the order paid.
package fusion;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FusionServer {
    /** The service contacts init hands out. */
    static final String QQ = "800012345";
    static final String PHONE = "4000012345";

    /** openId -> uid of each player that signed in. */
    public final Map<String, String> players = new ConcurrentHashMap<>();
    /** orderid -> billno of each order issued. */
    public final Map<String, String> orders = new ConcurrentHashMap<>();
    /** The form of each pay report received, in order. */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    private final Set<String> paid = ConcurrentHashMap.newKeySet();
    private final AtomicInteger nextUid = new AtomicInteger(100001);
    private final HttpServer server;

    public FusionServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public static void main(String[] args) throws IOException {
        FusionServer s = new FusionServer(Integer.parseInt(args[0]));
        System.out.println("fusion server on http://127.0.0.1:" + s.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A test's own call: the billing service now counts this order as paid. */
    public void markPaid(String orderid) {
        paid.add(orderid);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        String answer;
        switch (ex.getRequestURI().getPath()) {
            case "/init":
                answer = json("result", true, "sessid", UUID.randomUUID().toString(),
                        "token", UUID.randomUUID().toString(), "qq", QQ, "phone", PHONE);
                break;
            case "/login":
                answer = login(form, base);
                break;
            case "/pay":
                answer = pay(form, base);
                break;
            case "/verback":
                reports.add(form);
                String orderid = form.getOrDefault("orderid", "");
                boolean ok = paid.contains(orderid) && form.getOrDefault("billno", "").equals(orders.get(orderid));
                answer = json("result", true, "status", ok ? "success" : "failure");
                break;
            default:
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private String login(Map<String, String> form, String base) {
        Matcher m = Pattern.compile("\"openId\"\\s*:\\s*\"([^\"]*)\"").matcher(form.getOrDefault("user", ""));
        if (!m.find() || m.group(1).isEmpty()) {
            return json("result", false, "msg", "缺少openId");
        }
        String uid = players.computeIfAbsent(m.group(1), k -> String.valueOf(nextUid.getAndIncrement()));
        return json("result", true, "msg", "登录成功", "uid", uid, "gametoken", UUID.randomUUID().toString(),
                "time", String.valueOf(System.currentTimeMillis() / 1000), "uname", uid,
                "userurl", base + "user?uid=" + uid, "orderurl", base + "order?uid=" + uid);
    }

    private String pay(Map<String, String> form, String base) {
        String billno = form.getOrDefault("billno", "");
        String amount = form.getOrDefault("amount", "");
        if (billno.isEmpty()) {
            return json("result", false, "msg", "订单号不能为空");
        }
        if (!amount.matches("\\d{1,9}") || Integer.parseInt(amount) <= 0) {
            return json("result", false, "msg", "金额错误");
        }
        String orderid = UUID.randomUUID().toString().replace("-", "");
        orders.put(orderid, billno);
        return json("result", true, "payself", "0", "uid", form.getOrDefault("uid", ""), "orderid", orderid,
                "purl", base + "order/" + orderid);
    }

    /** A JSON object of the given names and values (strings or booleans). */
    private static String json(Object... kv) {
        StringBuilder s = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            s.append(i == 0 ? "" : ",").append('"').append(kv[i]).append("\":");
            s.append(v instanceof String ? "\"" + ((String) v).replace("\\", "\\\\").replace("\"", "\\\"") + "\"" : v);
        }
        return s.append('}').toString();
    }
}
