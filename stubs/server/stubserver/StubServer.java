// A stand-in replacement for the vendor's REST server, for running and testing the app here.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The vendor's REST API, served on this machine (JDK HttpServer + Gson). Paths are those of the app's
 * ApiInterface and Config, relative to the base address "http://127.0.0.1:{port}/".
 *
 * All state is held in plain java.util types, so that a copy of this class loaded by another class loader
 * (Robolectric's sandbox) can share it: {@link #url()} runs one server per JVM, in the copy of the system
 * class loader when there is one, and gives every other copy a {@link #current} view of the same state.
 */
public class StubServer {

    public static final String PROPERTY = "slsmart.server";
    public static final String DEFAULT_DATA = "stubs/server/data.json";

    /** The running server of this class loader (or a view of the JVM's one server); null when none runs. */
    public static volatile StubServer current;

    /** The seed data, as changed by the app (to-do statuses, login tokens). */
    public Map<String, Object> data;
    /** The bodies the app sent, in order. */
    public List<Map<String, Object>> checkIns, errorLogs, expenses, todoUpdates, callDetails;
    /** Stored files by name, served at uploads/{name}: the uploads, to-do voice clips and client logos. */
    public Map<String, byte[]> uploads;

    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .disableHtmlEscaping().serializeNulls().create();
    private static final Type MAP = new TypeToken<Map<String, Object>>() { }.getType();
    private static final List<String> USER_FIELDS_KEPT_HERE = List.of("permissions", "days_ago",
            "mobile_fcm_token", "mobile_fcm_time", "app_version");
    private static final String[] USER_LIST_FIELDS = {"user_id", "branch_id", "company_id", "full_name",
        "user_code", "role", "designation", "mobile_fcm_token", "mobile_fcm_time", "web_fcm_token", "web_fcm_time",
        "user_logo", "text_box_1", "text_box_2", "user_dd_1", "user_dd_2", "email", "contact", "status_id",
        "created_user_id", "created_date", "last_updated_user_id", "last_updated_date", "region_id", "reporting",
        "otp", "otp_updated_date", "otp_status", "default_region_id", "enable_mail_report", "password"};
    private static boolean verbose;

    private HttpServer server;
    private int port;
    private Object root;

    /** Starts a server on the port (0: a free one) seeded from the data file, and makes it {@link #current}. */
    public static StubServer start(int port, String dataPath) {
        try {
            StubServer s = new StubServer();
            s.data = GSON.fromJson(new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8), MAP);
            s.checkIns = new CopyOnWriteArrayList<>();
            s.errorLogs = new CopyOnWriteArrayList<>();
            s.expenses = new CopyOnWriteArrayList<>();
            s.todoUpdates = new CopyOnWriteArrayList<>();
            s.callDetails = new CopyOnWriteArrayList<>();
            s.uploads = new ConcurrentHashMap<>();
            for (Map<String, Object> c : s.list("clients")) {
                String logo = str(c.get("user_logo"));
                if (logo.endsWith(".png")) {
                    s.uploads.put(logo, png((int) ((long) num(c.get("client_id")) * 2654435761L) & 0xFFFFFF));
                }
            }
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            s.server.createContext("/", s::handle);
            s.server.start();
            s.port = s.server.getAddress().getPort();
            current = s;
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The base address of the JVM's server, from the system property slsmart.server; when it is not set yet,
     * starts one server on a free port with the default data (its threads do not keep the JVM alive) and sets it.
     */
    public static synchronized String url() {
        Class<?> rootClass = StubServer.class;
        try {
            rootClass = Class.forName(StubServer.class.getName(), true, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            // this class loader is the only one that knows the class
        }
        if (rootClass != StubServer.class) {
            try {
                String url = (String) rootClass.getMethod("url").invoke(null);
                Object r = rootClass.getField("current").get(null);
                if (r != null && (current == null || current.root != null && current.root != r)) {
                    current = new StubServer(r);
                }
                return url;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (System.getProperty(PROPERTY) == null) {
            StubServer[] started = new StubServer[1];
            Thread t = new Thread(() -> started[0] = start(0, DEFAULT_DATA), "stub-server-start");
            t.setDaemon(true);
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (started[0] == null) {
                throw new IllegalStateException("the stub server did not start (is " + DEFAULT_DATA + " here?)");
            }
            System.setProperty(PROPERTY, started[0].base());
        }
        return System.getProperty(PROPERTY);
    }

    public static void main(String[] args) {
        verbose = true;
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println("Stub server listening on " + s.base());
    }

    /** A view of another class loader's server, sharing its state. */
    private StubServer(Object r) throws ReflectiveOperationException {
        root = r;
        for (Field f : StubServer.class.getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                f.set(this, r.getClass().getField(f.getName()).get(r));
            }
        }
        port = (Integer) r.getClass().getMethod("port").invoke(r);
    }

    private StubServer() {
    }

    public int port() {
        return port;
    }

    public void stop() {
        if (root != null) {
            try {
                root.getClass().getMethod("stop").invoke(root);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        } else {
            server.stop(0);
            if (base().equals(System.getProperty(PROPERTY))) {
                System.clearProperty(PROPERTY);
            }
        }
        if (current == this) {
            current = null;
        }
    }

    private String base() {
        return "http://127.0.0.1:" + port + "/";
    }

    // ---------------------------------------------------------------------------------------- requests

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        List<String> p = new ArrayList<>();
        for (String seg : path.split("/")) {
            if (!seg.isEmpty()) {
                p.add(URLDecoder.decode(seg.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object answer;
            synchronized (this) {
                answer = p.isEmpty() ? null : route(ex.getRequestMethod(), p, body);
            }
            if (answer == null) {
                status = 404;
                out = GSON.toJson(Map.of("error", "not found: " + ex.getRequestMethod() + " " + path))
                        .getBytes(StandardCharsets.UTF_8);
            } else if (answer instanceof byte[]) {
                out = (byte[]) answer;
                type = Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(p.get(p.size() - 1)),
                        "application/octet-stream");
            } else {
                out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 400;
            out = GSON.toJson(Map.of("error", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + path + " -> " + status);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The answer to a request (a byte[] is a file), or null for an unknown path. */
    private Object route(String method, List<String> p, String body) {
        switch (method + " " + p.get(0) + "/" + (p.size() - 1)) {
            case "POST getMobileLoginAdvanced/0": {
                Map<String, String> f = form(body);
                Map<String, Object> u = find("users", "email", f.get("UserId").trim().toLowerCase(Locale.ROOT));
                if (u == null || !str(u.get("password")).equals(f.get("Password"))) {
                    return List.of();
                }
                u.put("mobile_fcm_token", f.get("Token"));
                u.put("mobile_fcm_time", now());
                u.put("app_version", f.get("Version"));
                return List.of(login(u));
            }
            case "GET getMobileLoginAdvancedSuperAdmin/1": {
                Map<String, Object> u = find("users", "user_id", p.get(1));
                return u == null ? List.of() : List.of(login(u));
            }
            case "GET getUserList/1":
                return userList(p.get(1));
            case "GET getcounts/3":
                return counts(p.get(1), p.get(2), (int) num(p.get(3)));
            case "PUT UpdateCheckInAdvanced/0":
                return Map.of("credencial", checkIn(object(body)));
            case "GET getDistanceFromBing/4":
                return Map.of("distance", String.format(Locale.US, "%.2f",
                        km(num(p.get(1)), num(p.get(2)), num(p.get(3)), num(p.get(4)))));
            case "GET getLocationFromBing/2":
                return Map.of("location", nearestPlace(num(p.get(1)), num(p.get(2))));
            case "PUT common_error_log/0":
                errorLogs.add(object(body));
                return Map.of("status", "success");
            case "GET GetTravelModeType/1":
                return pick("travel_types", p.get(1), "travelmode_type_id", "travelmode_type");
            case "GET getTravelModeList/1":
                return pick("travel_modes", p.get(1), "mode_id", "travel_mode");
            case "GET getallowanceList/1":
                return pick("allowances", p.get(1), "allowance_id", "allowance_name", "allowance_amount");
            case "PUT base64uploading_common_for_mob/2":
                return Map.of("filename", upload(body));
            case "GET uploads/1":
                return uploads.get(p.get(1));
            case "PUT Newdailyexpense/0": {
                List<Map<String, Object>> items = objects(body);
                expenses.addAll(items);
                return Map.of("status", "success", "saved", items.size());
            }
            case "PUT TodoUpdate/2":
                return Map.of("status", todoUpdate(object(body), p.get(2)));
            case "GET GetEnquiryByID/1": {
                Map<String, Object> e = find("enquiries", "enquiry_id", p.get(1));
                return e == null ? null : enquiryById(e);
            }
            case "GET getclientdetailstoedit/2": {
                Map<String, Object> c = find("clients", "client_id", p.get(1));
                return c == null ? null : Map.of("clients", clientDetails(c));
            }
            case "GET getenquiryhistory/1":
                return Map.of("summery_for_history", List.of(historySummary(p.get(1))));
            case "PUT getClientLocationMap/1":
            case "PUT getClientLocationMap/2":
                return clientsNear(p.get(1), object(body), p.size() > 2 ? num(p.get(2)) : -1);
            case "GET mobileTokenRemove/2": {
                Map<String, Object> u = find("users", "user_id", p.get(1));
                if (u == null || !companyId().equals(p.get(2))) {
                    return 0;
                }
                u.remove("mobile_fcm_token");
                u.remove("mobile_fcm_time");
                return 1;
            }
            case "PUT sendcalldetails/0": {
                Map<String, Object> call = object(body);
                callDetails.removeIf(c -> str(c.get("call_log_key")).equals(str(call.get("call_log_key")))
                        && str(c.get("user_id")).equals(str(call.get("user_id"))));
                callDetails.add(call);
                return Map.of("status", "success");
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------------------------------- users

    /** The user's LoginResponse: company settings, the user's own fields, every flag ("*": all), and the duty state. */
    private Map<String, Object> login(Map<String, Object> u) {
        Map<String, Object> out = new LinkedHashMap<>(company());
        List<?> granted = (List<?>) u.get("permissions");
        for (Object flag : (List<?>) data.get("flags")) {
            out.put(str(flag), granted.contains(flag) || granted.contains("*"));
        }
        for (Map.Entry<String, Object> e : u.entrySet()) {
            if (!USER_FIELDS_KEPT_HERE.contains(e.getKey())) {
                out.put(e.getKey(), e.getValue());
            }
        }
        Map<String, Object> boss = find("users", "user_id", u.get("reporting"));
        out.put("reporting_user_name", boss == null ? "" : boss.get("full_name"));
        boolean onDuty = onDuty(u.get("user_id"));
        out.put("on_off_duty", onDuty);
        out.put("on_duty_code", onDuty ? 1 : 2);
        return out;
    }

    /** True when the user's last duty check (1 on, 2 off) was "on". */
    private boolean onDuty(Object userId) {
        for (int i = checkIns.size() - 1; i >= 0; i--) {
            Map<String, Object> c = checkIns.get(i);
            String type = str(c.get("check_type_id"));
            if (str(c.get("user_id")).equals(str(userId)) && (type.equals("1") || type.equals("2"))) {
                return type.equals("1");
            }
        }
        return false;
    }

    private List<Map<String, Object>> userList(String companyId) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (!companyId.equals(companyId())) {
            return out;
        }
        for (Map<String, Object> u : list("users")) {
            Map<String, Object> all = login(u);
            all.putAll(u);
            all.put("created_user_id", "1");
            all.put("created_date", day(u.get("days_ago"), 0) + " 09:00:00");
            Map<String, Object> row = new LinkedHashMap<>();
            for (String f : USER_LIST_FIELDS) {
                row.put(f, str(all.get(f)));
            }
            out.add(row);
        }
        return out;
    }

    private String checkIn(Map<String, Object> b) {
        if (find("users", "user_id", b.get("user_id")) == null || !str(b.get("company_id")).equals(companyId())) {
            return "failed";
        }
        if (!str(b.get("check_type_id")).matches("[1-6]")) {
            return "invalid";
        }
        b.put("received_at", now());
        checkIns.add(b);
        return "success";
    }

    // ---------------------------------------------------------------------------------------- summary

    /**
     * MainSummaryResp over the records of the last day (1), week (2), month (3) or quarter (4): the user's own
     * enquiries, clients and payments (the whole company's for an Admin role). Stages: "order" is an open order,
     * "enquiry" a pending enquiry, "closed" a closed order; new clients are valued by their enquiries.
     */
    private Map<String, Object> counts(String companyId, String userId, int type) {
        long days = type == 1 ? 1 : type == 2 ? 7 : type == 3 ? 30 : 90;
        Map<String, Object> user = find("users", "user_id", userId);
        boolean known = user != null && companyId.equals(companyId());
        boolean all = known && str(user.get("role_name")).contains("Admin");
        Map<String, Long> n = new HashMap<>();
        Map<String, Long> sum = new HashMap<>();
        for (Map<String, Object> e : list("enquiries")) {
            if (known && (all || str(e.get("user_id")).equals(userId)) && num(e.get("days_ago")) < days) {
                tally(n, sum, "new", grandTotal(e));
                tally(n, sum, str(e.get("stage")), grandTotal(e));
            }
            for (Map<String, Object> pay : where("payments", "enquiry_id", e.get("enquiry_id"))) {
                if (known && (all || str(e.get("user_id")).equals(userId)) && num(pay.get("days_ago")) < days) {
                    tally(n, sum, "paid", (long) num(pay.get("amount")));
                }
            }
        }
        for (Map<String, Object> c : list("clients")) {
            if (known && (all || str(c.get("created_user_id")).equals(userId)) && num(c.get("days_ago")) < days) {
                tally(n, sum, "client", 0);
                for (Map<String, Object> e : where("enquiries", "client_id", c.get("client_id"))) {
                    tally(n, sum, "client_value", grandTotal(e));
                }
            }
        }
        long notifications = 0;
        for (Map<String, Object> t : where("todos", "assigned_user_id", known ? userId : "")) {
            notifications += str(t.get("status_id")).equals("3") ? 0 : 1;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("notifications", notifications);
        out.put("closed_order", List.of(row("closed_order_count", v(sum, "closed"), "order_closed", v(n, "closed"))));
        out.put("news_order", List.of(row("news_order_count", v(sum, "new"), "order_new", v(n, "new"))));
        out.put("news_clents", List.of(row("news_clents_count", v(sum, "client_value"), "client_new", v(n, "client"))));
        out.put("pending_enqs", List.of(row("pending_sum", v(sum, "enquiry"), "pending", v(n, "enquiry"))));
        out.put("payment_collected", List.of(row("payment_count", v(n, "paid"), "paid_amount", v(sum, "paid"))));
        out.put("count", List.of(row("closed", v(n, "closed"), "closed_sum", v(sum, "closed"), "open", v(n, "order"),
                "open_sum", v(sum, "order"), "pending", v(n, "enquiry"), "pending_sum", v(sum, "enquiry"),
                "payment_count", v(n, "paid"), "paid_amount", v(sum, "paid"))));
        return out;
    }

    private static void tally(Map<String, Long> n, Map<String, Long> sum, String key, long amount) {
        n.merge(key, 1L, Long::sum);
        sum.merge(key, amount, Long::sum);
    }

    private static long v(Map<String, Long> m, String key) {
        return m.getOrDefault(key, 0L);
    }

    // ---------------------------------------------------------------------------------------- enquiries

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> products(Map<String, Object> e) {
        return (List<Map<String, Object>>) e.get("products");
    }

    private static long total(Map<String, Object> e) {
        long t = 0;
        for (Map<String, Object> pr : products(e)) {
            t += Math.round(num(pr.get("quantity")) * num(pr.get("price")));
        }
        return t;
    }

    private static long grandTotal(Map<String, Object> e) {
        return Math.round(total(e) * (100 - num(e.get("discount_percentage"))) / 100);
    }

    /** EnqByIdResp: {"enquiry": {...}, "products": [{product_id, product_name, quantity, price, total}]}. */
    private Map<String, Object> enquiryById(Map<String, Object> e) {
        Map<String, Object> c = Objects.requireNonNullElse(find("clients", "client_id", e.get("client_id")), Map.of());
        Map<String, Object> u = Objects.requireNonNullElse(find("users", "user_id", e.get("user_id")), Map.of());
        Map<String, Object> enq = row("enquiry_id", e.get("enquiry_id"), "client_id", e.get("client_id"),
                "client_name", c.get("client_name"), "client_location", c.get("client_location"),
                "client_mobile_number", c.get("client_mobile_number"), "comments", e.get("comments"),
                "total", total(e), "discount_percentage", e.get("discount_percentage"), "grand_total", grandTotal(e),
                "source_name", e.get("source_name"), "budget_value", e.get("budget_value"),
                "region_name", u.get("region_name"), "branch_name", u.get("branch_name"),
                "enquiry_status_name", ((Map<?, ?>) data.get("stage_names")).get(str(e.get("stage"))),
                "full_name", u.get("full_name"), "priority_id", str(e.get("priority_id")),
                "follow_up_date", e.containsKey("follow_up_in_days")
                        ? day(0, e.get("follow_up_in_days")) + " 11:00:00" : "0000-00-00 00:00:00",
                "expected_closure", e.containsKey("closure_in_days") ? day(0, e.get("closure_in_days")) : "0000-00-00",
                "created_date", day(e.get("days_ago"), 0) + " 10:30:00");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> pr : products(e)) {
            items.add(row("product_id", pr.get("product_id"), "product_name", pr.get("product_name"),
                    "quantity", pr.get("quantity"), "price", pr.get("price"),
                    "total", Math.round(num(pr.get("quantity")) * num(pr.get("price")))));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("enquiry", enq);
        out.put("products", items);
        return out;
    }

    // ---------------------------------------------------------------------------------------- clients

    /** ClientDataResp.clients, with totals over the client's enquiries (orders count as closed) and payments. */
    private Map<String, Object> clientDetails(Map<String, Object> c) {
        Map<String, Object> h = historySummary(str(c.get("client_id")));
        long paid = 0;
        for (Map<String, Object> e : where("enquiries", "client_id", c.get("client_id"))) {
            for (Map<String, Object> pay : where("payments", "enquiry_id", e.get("enquiry_id"))) {
                paid += (long) num(pay.get("amount"));
            }
        }
        Map<String, Object> creator = Objects.requireNonNullElse(
                find("users", "user_id", c.get("created_user_id")), Map.of());
        return row("client_id", c.get("client_id"), "client_name", c.get("client_name"),
                "type_name", c.get("type_name"), "created_date", day(c.get("days_ago"), 0) + " 10:00:00",
                "client_location", c.get("client_location"), "location_lat", c.get("location_lat"),
                "location_lng", c.get("location_lng"), "user_logo", str(c.get("user_logo")), "advance", paid,
                "client_mobile_number", c.get("client_mobile_number"), "full_name", creator.get("full_name"),
                "total_enq", (long) (num(h.get("active")) + num(h.get("closed"))), "closed_enq", h.get("closed"),
                "grand_total", h.get("closed_amount"));
    }

    /** HistorySummeryResp row: pending enquiries as "active", orders (open or closed) as "closed". */
    private Map<String, Object> historySummary(String clientId) {
        Map<String, Long> n = new HashMap<>();
        Map<String, Long> sum = new HashMap<>();
        for (Map<String, Object> e : where("enquiries", "client_id", clientId)) {
            tally(n, sum, str(e.get("stage")).equals("enquiry") ? "active" : "closed", grandTotal(e));
        }
        return row("active", v(n, "active"), "active_amount", v(sum, "active"), "closed", v(n, "closed"),
                "closed_amount", v(sum, "closed"));
    }

    /** MapDistanceResp items: the company's clients within km of the body's point (all when km < 0). */
    private List<Map<String, Object>> clientsNear(String companyId, Map<String, Object> point, double km) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : where("clients", "company_id", companyId)) {
            double d = km(num(point.get("lat")), num(point.get("lng")),
                    num(c.get("location_lat")), num(c.get("location_lng")));
            if (km < 0 || d <= km) {
                out.add(row("client_id", c.get("client_id"), "client_name", c.get("client_name"),
                        "client_location", c.get("client_location"), "location_lat", c.get("location_lat"),
                        "location_lng", c.get("location_lng")));
            }
        }
        return out;
    }

    /** The name of the data's place or client location nearest to the point. */
    private String nearestPlace(double lat, double lng) {
        String best = "";
        double bestKm = Double.MAX_VALUE;
        List<Map<String, Object>> spots = new ArrayList<>(list("places"));
        for (Map<String, Object> c : list("clients")) {
            spots.add(row("name", c.get("client_location"), "lat", c.get("location_lat"),
                    "lng", c.get("location_lng")));
        }
        for (Map<String, Object> spot : spots) {
            double d = km(lat, lng, num(spot.get("lat")), num(spot.get("lng")));
            if (d < bestKm) {
                bestKm = d;
                best = str(spot.get("name"));
            }
        }
        return best;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------------------------------------------------------------------------------------- uploads, to-dos

    /** Stores each decoded file of the body and answers the last stored name ("" when no file came). */
    private String upload(String body) {
        String name = "";
        for (Map<String, Object> item : objects(body)) {
            String content = str(item.get("data"));
            if (content.isEmpty()) {
                continue;
            }
            name = str(item.get("attach_po_doc_uuid"));
            String ext = str(item.get("type")).replace(".", "");
            if (name.isEmpty()) {
                name = "upload";
            }
            if (!ext.isEmpty() && !name.toLowerCase(Locale.ROOT).endsWith("." + ext.toLowerCase(Locale.ROOT))) {
                name = name + "." + ext;
            }
            name = name.replaceAll("[^A-Za-z0-9._-]", "_");
            if (uploads.containsKey(name)) {
                name = (uploads.size() + 1) + "_" + name;
            }
            uploads.put(name, Base64.getMimeDecoder().decode(content));
        }
        return name;
    }

    /** Keeps the update and changes the to-do's status; a voice clip (record_1) is stored as an upload. */
    private String todoUpdate(Map<String, Object> b, String userId) {
        Map<String, Object> t = find("todos", "todo_master_id", b.get("todo_master_id"));
        if (t != null) {
            t.put("status_id", str(b.get("todo_status_id")));
            t.put("status_name", str(b.get("status_name")));
            t.put("comments", str(b.get("comments")));
            t.put("updated_user_id", userId);
            t.put("updated_date", now());
            String voice = str(b.get("record_1"));
            if (!voice.isEmpty()) {
                String name = "todo_" + str(t.get("todo_master_id")) + "_voice.mp4";
                uploads.put(name, Base64.getMimeDecoder().decode(voice));
                t.put("record_1", name);
            }
        }
        todoUpdates.add(b); // last, so a test that sees it also sees the changes
        return t == null ? "failed" : "success";
    }

    // ---------------------------------------------------------------------------------------- helpers

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) data.get(key);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> company() {
        return (Map<String, Object>) data.get("company");
    }

    private String companyId() {
        return str(company().get("company_id"));
    }

    private Map<String, Object> find(String key, String field, Object value) {
        List<Map<String, Object>> found = where(key, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private List<Map<String, Object>> where(String key, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list(key)) {
            if (str(m.get(field)).equals(str(value))) {
                out.add(m);
            }
        }
        return out;
    }

    /** The items of the key's list that belong to the company, with only the given fields. */
    private List<Map<String, Object>> pick(String key, String companyId, String... fields) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : where(key, "company_id", companyId)) {
            Map<String, Object> r = new LinkedHashMap<>();
            for (String f : fields) {
                r.put(f, m.get(f));
            }
            out.add(r);
        }
        return out;
    }

    /** A JSON object of alternating keys and values; numbers become strings, as the app's models read them. */
    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1] instanceof Number ? str(kv[i + 1]) : kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> object(String body) {
        return Objects.requireNonNull(GSON.fromJson(body, MAP), "a JSON object body is needed");
    }

    /** The fields of a form-encoded body. */
    private static Map<String, String> form(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            m.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return m;
    }

    private static List<Map<String, Object>> objects(String body) {
        return Objects.requireNonNull(GSON.fromJson(body, new TypeToken<List<Map<String, Object>>>() { }.getType()),
                "a JSON array body is needed");
    }

    /** The value as text: null is "", a whole number has no ".0". */
    static String str(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof Double && (Double) o == Math.rint((Double) o) && !((Double) o).isInfinite()) {
            return String.valueOf(((Double) o).longValue());
        }
        return String.valueOf(o).trim();
    }

    static double num(Object o) {
        try {
            return Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The date (yyyy-MM-dd) that is daysAgo before and daysAhead after today. */
    private static String day(Object daysAgo, Object daysAhead) {
        return LocalDate.now().minusDays((long) num(daysAgo)).plusDays((long) num(daysAhead)).toString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A small PNG: a disc of the colour on white. */
    private static byte[] png(int rgb) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                img.setRGB(x, y, (x - 24) * (x - 24) + (y - 24) * (y - 24) < 400 ? rgb : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        return bytes.toByteArray();
    }
}
