/*
 * Serves the app's .php calls over HTTP: handle cuts the endpoint name out of the path under
 * PREFIX, decodes the form body, and passes both to route, which answers with a status, content
 * type and body triple. route and the public otp and setAppVersion share the instance lock, so the
 * in-memory rows, id counters, notice and OTP map change under one lock at a time. login, notice,
 * sim_offer_list, forgot and forgot_otp need no key; every other endpoint first finds the reseller
 * by the user field (username for sim_offer_recharge) and checks its password against the key
 * field. Money calls move balances through take and log rows with addRow, and the list endpoints
 * return the caller's own rows, with recharge rows also filtered by date. JSON is built by hand
 * from fixed key lists.
 */
package stubs;

// A stand-in for the reseller app's PHP backend (the real one can't be had), for local runs and tests.
// JDK only. Run it from the project root with `java stubs/ResellerBackend.java [port]` (default 8089,
// bound to 127.0.0.1), or from a test with ResellerBackend.start(port) ... stop(). Every start loads a
// fresh state from stubs/seed.txt; what the calls change (balances, rows, passwords) lives in memory.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.*;

public final class ResellerBackend {

    private static final String PREFIX = "/apiakdfjalskdfexampleco/";
    private static final List<String> ENDPOINTS = Arrays.asList("login", "notice", "sim_offer_list",
            "sim_offer_recharge", "searchreseller", "newsendmoney", "flexiload", "forgot", "forgot_otp",
            "allhistory", "cardhistory", "bankhistory", "billhistory", "myrate", "smshistory", "pending",
            "paymenthistory", "recivepayment");

    /** Seed fields of each kind, in file order after "kind|id|" (and after the owner's username if owned). */
    private static final Map<String, List<String>> FIELDS = table(
            "reseller=name,username,password,de_pin,mobile,balance,bank_balance,custype,nid",
            "offer=opcode,offer,amount,commission,cashback",
            "recharge=number,amount,operator,type,status,date", "card=operator,amount,status,date",
            "bank=bank,account,amount,status,date", "bill=provider,bill_no,amount,status,date",
            "pending=number,amount,service,date", "rate=operator,rate", "sms=number,message,date",
            "payment=amount,type,note,date", "received=amount,type,note,date");
    /** Which row kind each list endpoint answers with. */
    private static final Map<String, List<String>> LISTS = table("allhistory=recharge", "cardhistory=card",
            "bankhistory=bank", "billhistory=bill", "pending=pending", "myrate=rate", "smshistory=sms",
            "paymenthistory=payment", "recivepayment=received");
    private static final List<String> RESELLER_KEYS = Arrays.asList("id", "name", "username", "password",
            "de_pin", "mobile", "balance", "bank_balance", "custype", "nid");
    private static final List<String> PUBLIC_RESELLER_KEYS = Arrays.asList("id", "name", "username",
            "mobile", "balance", "bank_balance", "custype", "nid");
    private static final List<String> OFFER_KEYS = Arrays.asList("id", "offer", "amount", "commission", "cashback");
    private static final List<String> NOTICE_KEYS = Arrays.asList("app_version", "app_runningnotice", "noticetext");

    private final HttpServer server;
    private final Map<String, List<Map<String, String>>> rows = new HashMap<>();
    private final Map<String, Integer> lastId = new HashMap<>();
    private final Map<String, String> notice = new LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private ResellerBackend(int port) throws IOException {
        loadSeed();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a backend on 127.0.0.1:port with a fresh state read from stubs/seed.txt. */
    public static ResellerBackend start(int port) {
        try {
            return new ResellerBackend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The last OTP that forgot.php issued to this user and that is still unused, or null. */
    public synchronized String otp(String username) {
        return otps.get(username);
    }

    public synchronized void setAppVersion(String v) {
        notice.put("app_version", v);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("ResellerBackend listening on http://127.0.0.1:" + port + PREFIX);
    }

    // ---- seed ----

    private void loadSeed() throws IOException {
        for (String kind : FIELDS.keySet()) {
            rows.put(kind, new ArrayList<>());
            lastId.put(kind, 0);
        }
        int n = 0;
        for (String line : Files.readAllLines(Paths.get("stubs", "seed.txt"), StandardCharsets.UTF_8)) {
            n++;
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] p = line.split("\\|", -1);
            if (p[0].equals("notice") && p.length == 4) {
                for (int i = 0; i < 3; i++) notice.put(NOTICE_KEYS.get(i), p[i + 1]);
                continue;
            }
            List<String> fields = FIELDS.get(p[0]);
            boolean owned = fields != null && !p[0].equals("reseller") && !p[0].equals("offer");
            if (fields == null || p.length != 2 + (owned ? 1 : 0) + fields.size())
                throw new IllegalArgumentException("stubs/seed.txt line " + n + ": bad line: " + line);
            Map<String, String> row = new LinkedHashMap<>();
            row.put("id", p[1]);
            if (owned) row.put("owner", p[2]);
            int at = owned ? 3 : 2;
            for (String f : fields) {
                String v = p[at++];
                row.put(f, f.equals("amount") || f.endsWith("balance") ? money(new BigDecimal(v)) : v);
            }
            rows.get(p[0]).add(row);
            lastId.put(p[0], Math.max(lastId.get(p[0]), Integer.parseInt(p[1])));
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.startsWith(PREFIX) && path.endsWith(".php")
                ? path.substring(PREFIX.length(), path.length() - 4) : "";
        String[] reply = ENDPOINTS.contains(name) ? route(name, form(ex.getRequestBody())) : text(404, "Not found");
        byte[] body = reply[2].getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply[1]);
        ex.sendResponseHeaders(Integer.parseInt(reply[0]), body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A");
        Map<String, String> f = new HashMap<>();
        for (String pair : (sc.hasNext() ? sc.next() : "").split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) f.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return f;
    }

    private static String[] text(int code, String body) {
        return new String[] {String.valueOf(code), "text/plain; charset=utf-8", body};
    }

    private static String[] json(String body) {
        return new String[] {"200", "application/json", body};
    }

    // ---- the endpoints ----

    private synchronized String[] route(String name, Map<String, String> f) {
        switch (name) {
            case "login": {
                Map<String, String> r = auth(f.get("username"), f.get("password"));
                return r == null ? text(401, "Invalid username or password") : json(obj(r, RESELLER_KEYS));
            }
            case "notice":
                return json(obj(notice, NOTICE_KEYS));
            case "sim_offer_list": {
                List<Map<String, String>> found = new ArrayList<>();
                for (Map<String, String> o : rows.get("offer")) {
                    if (o.get("opcode").equals(f.get("opcode"))) found.add(o);
                }
                return json(arr(found, OFFER_KEYS));
            }
            case "forgot": {
                Map<String, String> r = find("reseller", "username", f.get("user"));
                if (r == null || !r.get("mobile").equals(f.get("number")))
                    return text(404, "No account with that username and number");
                String otp = String.format("%06d", random.nextInt(1000000));
                otps.put(r.get("username"), otp);
                System.out.println("OTP for " + r.get("username") + ": " + otp);
                return text(200, "OTP sent to " + r.get("mobile"));
            }
            case "forgot_otp": {
                String kept = otps.get(f.get("user"));
                if (kept == null || !kept.equals(f.get("otp"))) return text(400, "Invalid OTP");
                Map<String, String> r = find("reseller", "username", f.get("user"));
                r.put("password", f.get("password"));
                r.put("de_pin", f.get("pin"));
                otps.remove(f.get("user"));
                return text(200, "Password changed");
            }
            default:
        }
        Map<String, String> me = auth(f.get(name.equals("sim_offer_recharge") ? "username" : "user"), f.get("key"));
        if (me == null) return text(401, "Unauthorized");
        switch (name) {
            case "sim_offer_recharge": {
                Map<String, String> offer = find("offer", "id", f.get("offerid"));
                if (offer == null) return text(404, "Offer not found");
                BigDecimal amount = new BigDecimal(offer.get("amount"));
                if (!take(me, "balance", amount)) return text(200, "Insufficient balance");
                addRow("recharge", me, "number", f.get("number"), "amount", money(amount),
                        "operator", offer.get("opcode"), "type", "1", "status", "Success", "date", today());
                return text(200, "Offer " + offer.get("offer") + " sent to " + f.get("number")
                        + ". New balance: " + me.get("balance"));
            }
            case "flexiload": {
                BigDecimal amount = amount(f.get("amount"));
                if (amount == null) return text(400, "Invalid amount");
                if (!take(me, "balance", amount)) return text(200, "Insufficient balance");
                addRow("recharge", me, "number", f.get("number"), "amount", money(amount), "operator",
                        nz(f.get("opcode")), "type", nz(f.get("type")), "status", "Success", "date", today());
                return text(200, "Recharge of " + money(amount) + " to " + f.get("number")
                        + " successful. New balance: " + me.get("balance"));
            }
            case "searchreseller": {
                Map<String, String> r = find("reseller", "mobile", f.get("number"));
                return r == null ? text(200, "") : json(obj(r, PUBLIC_RESELLER_KEYS));
            }
            case "newsendmoney":
                return sendMoney(me, f);
            default: {
                String kind = LISTS.get(name).get(0);
                List<Map<String, String>> found = new ArrayList<>();
                for (Map<String, String> row : rows.get(kind)) {
                    if (!row.get("owner").equals(me.get("username"))) continue;
                    if (kind.equals("recharge") && !sameDate(row.get("date"), f.get("date"))) continue;
                    found.add(row);
                }
                List<String> keys = new ArrayList<>(FIELDS.get(kind));
                keys.add(0, "id");
                return json(arr(found, keys));
            }
        }
    }

    private String[] sendMoney(Map<String, String> me, Map<String, String> f) {
        if (!me.get("de_pin").equals(f.get("pin"))) return text(200, "Wrong PIN");
        BigDecimal amount = amount(f.get("amount"));
        if (amount == null) return text(400, "Invalid amount");
        Map<String, String> to = find("reseller", "mobile", f.get("number"));
        if (to == null) return text(200, "Reseller not found");
        boolean bank = "Bank Transfer".equals(f.get("type"));
        String field = bank ? "bank_balance" : "balance";
        String type = bank ? "Bank Transfer" : "Topup Transfer";
        if (!take(me, field, amount)) return text(200, bank ? "Insufficient bank balance" : "Insufficient balance");
        to.put(field, money(new BigDecimal(to.get(field)).add(amount)));
        addRow("payment", me, "amount", money(amount), "type", type,
                "note", "Sent to " + to.get("username") + " (" + to.get("mobile") + ")", "date", today());
        addRow("received", to, "amount", money(amount), "type", type,
                "note", "Received from " + me.get("username") + " (" + me.get("mobile") + ")", "date", today());
        return text(200, "Sent " + money(amount) + " to " + to.get("name") + " (" + to.get("mobile") + "). New "
                + (bank ? "bank balance: " : "balance: ") + me.get(field));
    }

    // ---- state helpers ----

    private Map<String, String> auth(String username, String password) {
        Map<String, String> r = find("reseller", "username", username);
        return r != null && r.get("password").equals(password) ? r : null;
    }

    private Map<String, String> find(String kind, String field, String value) {
        for (Map<String, String> row : rows.get(kind)) if (row.get(field).equals(value)) return row;
        return null;
    }

    /** Takes amount from the reseller's balance field if it covers it. */
    private static boolean take(Map<String, String> r, String field, BigDecimal amount) {
        BigDecimal have = new BigDecimal(r.get(field));
        if (have.compareTo(amount) < 0) return false;
        r.put(field, money(have.subtract(amount)));
        return true;
    }

    private void addRow(String kind, Map<String, String> owner, String... kv) {
        Map<String, String> row = new LinkedHashMap<>();
        int id = lastId.get(kind) + 1;
        lastId.put(kind, id);
        row.put("id", String.valueOf(id));
        row.put("owner", owner.get("username"));
        for (int i = 0; i < kv.length; i += 2) row.put(kv[i], kv[i + 1]);
        rows.get(kind).add(row);
    }

    /** Compares two dates by their numbers, so "2026-12-5" equals "2026-12-05". */
    private static boolean sameDate(String a, String b) {
        String d = "\\d{1,4}-\\d{1,2}-\\d{1,2}";
        if (a == null || b == null || !a.trim().matches(d) || !b.trim().matches(d)) return false;
        String[] x = a.trim().split("-"), y = b.trim().split("-");
        for (int i = 0; i < 3; i++) if (Integer.parseInt(x[i]) != Integer.parseInt(y[i])) return false;
        return true;
    }

    private static BigDecimal amount(String s) {
        try {
            BigDecimal a = new BigDecimal(s.trim());
            return a.signum() > 0 ? a : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static Map<String, List<String>> table(String... lines) {
        Map<String, List<String>> t = new HashMap<>();
        for (String l : lines) {
            int eq = l.indexOf('=');
            t.put(l.substring(0, eq), Arrays.asList(l.substring(eq + 1).split(",")));
        }
        return t;
    }

    // ---- JSON (every value is a string) ----

    private static String arr(List<Map<String, String>> list, List<String> keys) {
        StringBuilder sb = new StringBuilder("[");
        for (Map<String, String> m : list) sb.append(sb.length() > 1 ? "," : "").append(obj(m, keys));
        return sb.append(']').toString();
    }

    private static String obj(Map<String, String> m, List<String> keys) {
        StringBuilder sb = new StringBuilder("{");
        for (String k : keys) {
            sb.append(sb.length() > 1 ? "," : "").append(str(k)).append(':').append(str(nz(m.get(k))));
        }
        return sb.append('}').toString();
    }

    private static String str(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20 || c == 0x2028 || c == 0x2029) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }
}
