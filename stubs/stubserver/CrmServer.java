// A stand-in for the app's backend server, for tests and the start command. It speaks the app's
// command protocol (com.biz.core.cmd.CommandBuilder, DefaultCommandExecutorServiceImpl) on
// 127.0.0.1: logins come from accounts.json beside it, every other method from the table in
// methods.tsv; what save methods receive is kept in memory for the server's run, beside the
// records of seeds.json (data that nothing in the app saves), and decisions change what is kept.
// Point the app at it with Global.setHost("127.0.0.1:" + port) (base URL http://host/eisp/).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public final class CrmServer {
    private static final String XML = "text/xml; charset=utf-8";
    private static final String JSON = "application/json; charset=utf-8";
    private static final String LOGIN = "loginPIController:checkUser";
    private static final String MENUS = "loginPIController:findAuthByPosId";
    private static final String PASSWORD = "loginPIController:changeTmPassword";
    private static final String POSITIONS = "tsMobileWorkflowController:findPositionList";
    private static final String RESET = "tsAdvComRegController:editAdvComAccRegInfo";
    private static final String RECEIVERS = "tsFoemanSituationController:findRecevieUserInfo";

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    /** method -> {shape, from, fill, match}, as in methods.tsv. */
    private final Map<String, String[]> methods = new HashMap<>();
    private final List<JsonObject> accounts = new ArrayList<>();
    private final JsonArray menus = new JsonArray();
    /** method -> the businessObjects its calls received (for methods marked keep). */
    private final Map<String, List<JsonElement>> kept = new HashMap<>();
    /** method -> the businessObjects its calls received, in order. */
    private final Map<String, List<JsonElement>> received = new HashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);
    private volatile boolean log;

    private CrmServer(int port) throws IOException {
        for (String line : read("methods.tsv").split("\n")) {
            String[] cols = line.split("\t");
            if (!line.startsWith("#") && cols.length >= 3) {
                methods.put(cols[0].trim(), new String[] {cols[1].trim(), cols[2].trim(),
                        cols.length > 3 ? cols[3].trim() : "", cols.length > 4 ? cols[4].trim() : ""});
            }
        }
        JsonObject data = JsonParser.parseString(read("accounts.json")).getAsJsonObject();
        data.getAsJsonArray("menus").forEach(m -> menus.add(menu(m.getAsString())));
        data.getAsJsonArray("accounts").forEach(a -> accounts.add(a.getAsJsonObject()));
        // Records that nothing in the app saves, kept from the start under the names in seeds.json.
        JsonParser.parseString(read("seeds.json")).getAsJsonObject().entrySet().stream()
                .filter(e -> e.getValue().isJsonArray())
                .forEach(e -> e.getValue().getAsJsonArray().forEach(
                        r -> kept.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(r)));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at the given port (0: any free port). */
    public static CrmServer start(int port) throws IOException {
        return new CrmServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        CrmServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.log = true;
        System.out.println("CRM stand-in server: http://127.0.0.1:" + server.port() + "/eisp/");
    }

    private static String read(String name) throws IOException {
        InputStream in = CrmServer.class.getResourceAsStream(name);
        if (in == null) {
            in = CrmServer.class.getResourceAsStream("/" + name);
        }
        if (in == null) {
            throw new IOException(name + " is not on the class path");
        }
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            StringBuilder sb = new StringBuilder();
            for (String line; (line = r.readLine()) != null; ) {
                sb.append(line).append('\n');
            }
            return sb.toString();
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery();
            String last = path.substring(path.lastIndexOf('/') + 1);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                get(ex, path, query);
            } else if (last.equals("topAPI.action")) {
                // The command queue: the body is the raw <commands> XML of buildCommandsXML.
                send(ex, XML, commands(new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
            } else if (last.contains(":")) {
                // The offline queue (DataRequestService) posts the businessObject to <base><method>
                // and reads a bare JSON reply. The body is read as strict JSON; one that isn't
                // JSON gets a failing reply.
                JsonElement bo;
                try {
                    bo = new Gson().getAdapter(JsonElement.class).fromJson(new String(body, StandardCharsets.UTF_8));
                } catch (IOException e) {
                    send(ex, JSON, answer(102, "bad request: " + e.getMessage(), last, JsonNull.INSTANCE).toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                send(ex, JSON, reply(last, bo).toString().getBytes(StandardCharsets.UTF_8));
            } else if (ex.getRequestHeaders().containsKey("SOAPAction")) {
                // A web service call (the OA service): <last>:<operation> of the table.
                send(ex, XML, soap(last, new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
            } else {
                // Uploads (photos, files, logs): ImageXMLHandler reads returncode 100 as success.
                // The form's text fields are received under the servlet's name.
                synchronized (received) {
                    received.computeIfAbsent(last, k -> new ArrayList<>()).add(formFields(new String(body, StandardCharsets.UTF_8)));
                }
                String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><returncode>100</returncode>"
                        + "<id>" + nextId.getAndIncrement() + "</id></response>";
                send(ex, XML, xml.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** Pages the web views open, the report login check, pictures and file downloads. */
    private void get(HttpExchange ex, String path, String query) throws IOException {
        if (query.contains("fr_username")) {
            // SimpleWebActivity's report login: it wants "status":"success" in the answer.
            send(ex, JSON, "{\"status\":\"success\"}".getBytes(StandardCharsets.UTF_8));
        } else if (path.matches("(?i).*\\.(png|jpe?g|gif|bmp|webp)")) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), "png", png);
            send(ex, "image/png", png.toByteArray());
        } else if (path.matches(".*\\.\\w{2,4}") && !path.matches("(?i).*\\.(do|action|html?|jsp)")) {
            send(ex, "application/octet-stream", "stand-in file\n".getBytes(StandardCharsets.UTF_8));
        } else {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>CRM stand-in</title></head>"
                    + "<body><h3>CRM stand-in server</h3><p>" + esc(path + (query.isEmpty() ? "" : "?" + query))
                    + "</p></body></html>";
            send(ex, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
    }

    // ---- the command envelope ----

    /**
     * Answers each request command with a response command: responseTo = its seq, result 0, extra
     * = the JSON reply. A poll (seq -1) gets the same, with an empty extra.
     */
    private String commands(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Element root = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
        StringBuilder out = new StringBuilder();
        int count = 0;
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element) || !"command".equals(n.getNodeName())) {
                continue;
            }
            Element cmd = (Element) n;
            String seq = cmd.getAttribute("seq");
            String priority = cmd.getAttribute("priority").isEmpty() ? "immediate" : cmd.getAttribute("priority");
            String extra = "";
            if ("request".equals(text(cmd, "type").trim())) {
                extra = request(text(cmd, "param")).toString();
            }
            out.append("<command priority=\"").append(attr(priority)).append("\" seq=\"").append(attr(seq))
                    .append("\"><type>response</type><payload><responseTo>").append(esc(seq))
                    .append("</responseTo><result>0</result><resultPush>0</resultPush><extra>")
                    .append(esc(extra)).append("</extra></payload></command>");
            count++;
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><commands ver=\"1\" count=\"" + count + "\">"
                + out + "</commands>";
    }

    /**
     * Answers a SOAP 1.1 call as the method service:operation with the operation's arguments as
     * its businessObject; the answer's out is the reply's message.
     */
    private String soap(String service, String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Element body = (Element) f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)))
                .getDocumentElement().getElementsByTagNameNS("*", "Body").item(0);
        Element call = null;
        for (Node n = body.getFirstChild(); n != null && call == null; n = n.getNextSibling()) {
            call = n instanceof Element ? (Element) n : null;
        }
        JsonObject args = new JsonObject();
        for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                args.addProperty(n.getLocalName(), n.getTextContent());
            }
        }
        String operation = call.getLocalName();
        String out = str(reply(service + ":" + operation, args).getAsJsonObject("head"), "message");
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><ns1:" + operation + "Response xmlns:ns1=\"" + attr(call.getNamespaceURI()) + "\"><ns1:out>"
                + esc(out) + "</ns1:out></ns1:" + operation + "Response></soap:Body></soap:Envelope>";
    }

    /** The text fields of a multipart form (file parts aside). */
    private static JsonObject formFields(String body) {
        JsonObject fields = new JsonObject();
        Matcher m = Pattern.compile("name=\"([^\"]+)\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)").matcher(body);
        while (m.find()) {
            fields.addProperty(m.group(1), m.group(2));
        }
        return fields;
    }

    /** The param holds {"head":{"method":..},"businessObject":..}. */
    private JsonObject request(String param) {
        String method = "";
        try {
            JsonObject req = JsonParser.parseString(param).getAsJsonObject();
            JsonObject head = req.has("head") && req.get("head").isJsonObject() ? req.getAsJsonObject("head") : null;
            method = head == null ? "" : str(head, "method");
            return reply(method, req.has("businessObject") ? req.get("businessObject") : JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            return answer(102, "bad request: " + e.getMessage(), method, JsonNull.INSTANCE);
        }
    }

    private static String text(Element parent, String name) {
        NodeList list = parent.getElementsByTagName(name);
        return list.getLength() == 0 ? "" : list.item(0).getTextContent();
    }

    private static String attr(String s) {
        return esc(s).replace("\"", "&quot;");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- methods ----

    /** The JSON reply to one method call, as methods.tsv says. */
    private JsonObject reply(String method, JsonElement bo) {
        synchronized (received) {
            received.computeIfAbsent(method, k -> new ArrayList<>()).add(bo == null ? JsonNull.INSTANCE : bo.deepCopy());
        }
        String[] row = methods.getOrDefault(method, new String[] {"object", "-", "", ""});
        String shape = row[0];
        String from = row[1];
        JsonObject answer;
        if (from.equals("accounts.json")) {
            answer = account(method, bo != null && bo.isJsonObject() ? bo.getAsJsonObject() : new JsonObject());
        } else if (from.equals("keep")) {
            keep(method, bo, row[2]);
            answer = answer(100, "ok", method, empty(shape));
        } else if (from.startsWith("delete:")) {
            // Removes the records whose match field equals the request's.
            synchronized (kept) {
                for (String m : from.substring(7).split(",")) {
                    kept.getOrDefault(m.trim(), new ArrayList<>()).removeIf(r -> holds(r, bo, row[3], true));
                }
            }
            answer = answer(100, "ok", method, empty(shape));
        } else if (from.startsWith("set:") || from.startsWith("move:")) {
            decide(method, from, bo, row[2], row[3]);
            answer = answer(100, "ok", method, empty(shape));
        } else if (from.equals("-")) {
            answer = answer(100, "ok", method, empty(shape));
        } else {
            answer = answer(100, "ok", method, read(shape, from, bo));
            if (!row[2].isEmpty()) {
                derive(answer.get("businessObject"), row[2]);
            }
        }
        if (!row[3].isEmpty() && answer.get("businessObject").isJsonArray()) {
            // A search: only the records that hold the request's text in each match field.
            JsonArray held = new JsonArray();
            answer.getAsJsonArray("businessObject").forEach(r -> {
                if (Arrays.stream(row[3].split(",")).allMatch(pair -> holds(r, bo, pair, false))) {
                    held.add(r);
                }
            });
            answer.add("businessObject", held);
        }
        if (log) {
            System.out.println(method + " -> " + answer.getAsJsonObject("head").get("code"));
        }
        return answer;
    }

    private static JsonObject answer(int code, String message, String method, JsonElement businessObject) {
        JsonObject head = new JsonObject();
        head.addProperty("code", code);
        head.addProperty("message", message);
        head.addProperty("method", method);
        head.addProperty("ts", System.currentTimeMillis());
        JsonObject answer = new JsonObject();
        answer.add("head", head);
        answer.add("businessObject", businessObject);
        return answer;
    }

    private static JsonElement empty(String shape) {
        switch (shape) {
            case "list":
                return new JsonArray();
            case "string":
                return new JsonPrimitive("");
            case "number":
                return new JsonPrimitive(0);
            default:
                return new JsonObject();
        }
    }

    /** Keeps a save's businessObject (each element, for a list), giving records an id and the fields of fill. */
    private void keep(String method, JsonElement bo, String fill) {
        List<JsonElement> records = new ArrayList<>();
        if (bo != null && bo.isJsonArray()) {
            bo.getAsJsonArray().forEach(records::add);
        } else if (bo != null && !bo.isJsonNull()) {
            records.add(bo);
        }
        synchronized (kept) {
            for (JsonElement r : records) {
                JsonElement copy = r.deepCopy();
                if (copy.isJsonObject() && str(copy.getAsJsonObject(), "id").isEmpty()) {
                    copy.getAsJsonObject().addProperty("id", String.valueOf(nextId.getAndIncrement()));
                }
                if (copy.isJsonObject()) {
                    fill(copy.getAsJsonObject(), copy.getAsJsonObject(), fill, false);
                }
                kept.computeIfAbsent(method, k -> new ArrayList<>()).add(copy);
            }
        }
    }

    /**
     * Gives the record the fields of fill: k=text, k=$f (src's field f), k=@pattern (the time now,
     * as a SimpleDateFormat pattern), k=[] (an empty list), or k=~f/m/code/name (the name field of
     * the entry of m, at any depth, whose code field is src's f). With replace the fields replace
     * the record's own; else the record gets those it lacks, and a code's name.
     */
    private void fill(JsonObject o, JsonObject src, String fill, boolean replace) {
        for (String pair : fill.isEmpty() ? new String[0] : fill.split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv.length < 2 || o.has(kv[0]) && !replace && !kv[1].startsWith("~")) {
                continue;
            }
            if (kv[1].equals("[]")) {
                o.add(kv[0], new JsonArray());
            } else if (kv[1].startsWith("~")) {
                String[] p = kv[1].substring(1).split("/");
                String name = name(kept(p[1]), p[2], str(src, p[0]), p[3]);
                if (name != null) {
                    o.addProperty(kv[0], name);
                }
            } else {
                o.addProperty(kv[0], kv[1].startsWith("$") ? str(src, kv[1].substring(1))
                        : kv[1].startsWith("@") ? new SimpleDateFormat(kv[1].substring(1)).format(new Date()) : kv[1]);
            }
        }
    }

    /** The name field of the first entry (at any depth) whose code field is code. */
    private static String name(Iterable<JsonElement> entries, String codeKey, String code, String nameKey) {
        for (JsonElement e : entries) {
            List<JsonElement> inner = new ArrayList<>();
            if (e.isJsonArray()) {
                e.getAsJsonArray().forEach(inner::add);
            } else if (e.isJsonObject() && code.equals(str(e.getAsJsonObject(), codeKey)) && e.getAsJsonObject().has(nameKey)) {
                return str(e.getAsJsonObject(), nameKey);
            } else if (e.isJsonObject()) {
                e.getAsJsonObject().entrySet().forEach(x -> inner.add(x.getValue()));
            }
            String found = name(inner, codeKey, code, nameKey);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A decision: the records of m1,m2 whose match fields equal the request's take the fields of
     * fill, read from the request; with move they also leave their stores for the method's own.
     */
    private void decide(String method, String from, JsonElement bo, String fill, String match) {
        JsonObject request = bo != null && bo.isJsonObject() ? bo.getAsJsonObject() : new JsonObject();
        synchronized (kept) {
            for (String m : from.substring(from.indexOf(':') + 1).split(",")) {
                List<JsonElement> records = kept.getOrDefault(m.trim(), new ArrayList<>());
                for (JsonElement r : new ArrayList<>(records)) {
                    if (r.isJsonObject() && Arrays.stream(match.split(",")).allMatch(pair -> holds(r, request, pair, true))) {
                        fill(r.getAsJsonObject(), request, fill, true);
                        if (from.startsWith("move:") && !m.trim().equals(method)) {
                            records.remove(r);
                            kept.computeIfAbsent(method, k -> new ArrayList<>()).add(r);
                        }
                    }
                }
            }
        }
    }

    /**
     * The fields that a read works out, as its fill says, on each record it answers (a wrap: on
     * itself): k=+f@src/g/v1|v2 is the sum of f over the records of src (the record's list field
     * src, else the records of m1|m2) whose g is v1 or v2 (!v1|v2: neither; $h: the record's own
     * h); k=?@src/g/v is 1 when there is such a record, else 0.
     */
    private void derive(JsonElement answer, String fill) {
        List<JsonElement> targets = new ArrayList<>();
        if (answer.isJsonArray()) {
            answer.getAsJsonArray().forEach(targets::add);
        } else {
            targets.add(answer);
        }
        for (JsonElement t : targets) {
            JsonObject o = t.getAsJsonObject();
            for (String pair : fill.split(",")) {
                String[] kv = pair.split("=", 2);
                String[] p = kv[1].substring(1).split("@", 2);
                String[] q = p[1].split("/");
                Iterable<JsonElement> records = o.has(q[0]) && o.get(q[0]).isJsonArray() ? o.getAsJsonArray(q[0])
                        : kept(q[0].replace('|', ','));
                BigDecimal sum = BigDecimal.ZERO;
                int n = 0;
                for (JsonElement r : records) {
                    String v = q.length > 2 ? q[2].replace("!", "") : "";
                    if (q.length > 2 && Arrays.asList((v.startsWith("$") ? str(o, v.substring(1)) : v).split("\\|"))
                            .contains(str(r.getAsJsonObject(), q[1])) == q[2].startsWith("!")) {
                        continue;
                    }
                    String x = p[0].isEmpty() ? "" : str(r.getAsJsonObject(), p[0]);
                    sum = sum.add(new BigDecimal(x.isEmpty() ? "0" : x));
                    n++;
                }
                o.addProperty(kv[0], kv[1].startsWith("?") ? (n > 0 ? "1" : "0") : sum.stripTrailingZeros().toPlainString());
            }
        }
    }

    /** The businessObjects that calls of method sent, oldest first. */
    public List<JsonElement> received(String method) {
        synchronized (received) {
            return new ArrayList<>(received.getOrDefault(method, List.of()));
        }
    }

    /** What the methods (comma-separated) kept, in the order received. */
    public List<JsonElement> kept(String methodList) {
        List<JsonElement> all = new ArrayList<>();
        synchronized (kept) {
            for (String m : methodList.split(",")) {
                for (JsonElement e : kept.getOrDefault(m.trim(), List.of())) {
                    all.add(e.deepCopy());
                }
            }
        }
        return all;
    }

    /** A read method: answers what its from-methods kept, in its shape. */
    private JsonElement read(String shape, String from, JsonElement bo) {
        if (shape.equals("flags") || shape.equals("counts")) {
            JsonObject flags = new JsonObject();
            for (String pair : from.split(",")) {
                String[] kv = pair.split("=", 2);
                int n = kv.length == 2 && !kv[1].isEmpty() ? kept(kv[1].replace('|', ',')).size() : 0;
                flags.addProperty(kv[0].trim(), shape.equals("counts") ? n : Math.min(n, 1));
            }
            return flags;
        }
        List<JsonElement> records = kept(from);
        if (shape.startsWith("lookup:")) {
            // The record that agrees with the request, under f, with flag "true"; else the request
            // itself, with flag "false".
            JsonElement asked = bo != null && bo.isJsonObject() ? bo : new JsonObject();
            JsonElement found = records.stream().filter(r -> agrees(r, asked)).findFirst().orElse(null);
            JsonObject lookup = new JsonObject();
            lookup.addProperty("flag", String.valueOf(found != null));
            lookup.add(shape.substring(7), found != null ? found : asked.deepCopy());
            return lookup;
        } else if (shape.equals("visits")) {
            // One row a customer and day, with the fields of all its records; its visitStatus is
            // what its visit calls imply (arriveType arrive 1, arriveEnd 2), else its own, else 0.
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            for (JsonElement r : records) {
                JsonObject call = r.getAsJsonObject();
                JsonObject row = rows.computeIfAbsent(str(call, "customerCode") + " " + str(call, "visitDate"),
                        k -> new JsonObject());
                call.entrySet().stream().filter(e -> !row.has(e.getKey()))
                        .forEach(e -> row.add(e.getKey(), e.getValue()));
                int implied = List.of("arrive", "arriveEnd").indexOf(str(call, "arriveType")) + 1;
                int own = str(row, "visitStatus").isEmpty() ? 0 : row.get("visitStatus").getAsInt();
                row.addProperty("visitStatus", Math.max(implied, own));
            }
            JsonArray list = new JsonArray();
            rows.values().forEach(list::add);
            return list;
        } else if (shape.startsWith("wrap:")) {
            JsonArray list = new JsonArray();
            records.stream().filter(r -> agrees(r, bo)).forEach(list::add);
            JsonObject wrap = new JsonObject();
            wrap.add(shape.substring(5), list);
            return wrap;
        } else if (shape.equals("list")) {
            JsonArray list = new JsonArray();
            records.forEach(list::add);
            return list;
        } else if (shape.equals("number")) {
            return new JsonPrimitive(records.size());
        } else if (shape.equals("object")) {
            String id = bo != null && bo.isJsonObject() ? str(bo.getAsJsonObject(), "id") : "";
            JsonElement found = records.isEmpty() ? new JsonObject() : records.get(records.size() - 1);
            for (JsonElement r : records) {
                if (!id.isEmpty() && r.isJsonObject() && id.equals(str(r.getAsJsonObject(), "id"))) {
                    found = r;
                }
            }
            return found;
        } else if (shape.equals("string") && !records.isEmpty()) {
            return records.get(records.size() - 1);
        }
        return empty(shape);
    }

    /**
     * Whether the record's fields of a match pair ("f": its field f; "f=r1|r2": r1 or r2; "'v'=r":
     * the text v, not the request's) hold the request's f (an empty f is in every text), or, exact,
     * equal it or one of its comma-separated values.
     */
    private static boolean holds(JsonElement record, JsonElement request, String pair, boolean exact) {
        String[] kv = pair.trim().split("=", 2);
        String text = kv[0].startsWith("'") ? kv[0].replace("'", "")
                : request != null && request.isJsonObject() ? str(request.getAsJsonObject(), kv[0]) : "";
        for (String f : kv[kv.length - 1].split("\\|")) {
            String value = record.isJsonObject() ? str(record.getAsJsonObject(), f) : "";
            if (exact ? Arrays.asList(text.split(",", -1)).contains(value) : value.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Whether record and request agree on every plain field both have. */
    private static boolean agrees(JsonElement record, JsonElement request) {
        if (!record.isJsonObject() || request == null || !request.isJsonObject()) {
            return true;
        }
        JsonObject r = record.getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : request.getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonPrimitive() && r.has(e.getKey()) && r.get(e.getKey()).isJsonPrimitive()
                    && !r.get(e.getKey()).getAsString().equals(e.getValue().getAsString())) {
                return false;
            }
        }
        return true;
    }

    // ---- accounts ----

    private JsonObject account(String method, JsonObject bo) {
        synchronized (accounts) {
            if (method.equals(LOGIN)) {
                JsonObject acc = find("userName", str(bo, "userName"));
                if (acc == null || !str(acc, "password").equals(str(bo, "password"))) {
                    return answer(102, "wrong user name or password", method, JsonNull.INSTANCE);
                }
                JsonObject user = acc.deepCopy();
                user.remove("password");
                if (!user.has("tpMenues")) {
                    user.add("tpMenues", menus.deepCopy());
                }
                String token = UUID.randomUUID().toString();
                user.addProperty("token", token);
                JsonObject answer = answer(100, "ok", method, user);
                answer.getAsJsonObject("head").addProperty("token", token);
                return answer;
            } else if (method.equals(MENUS)) {
                // The position's own menus, else those of the account that holds it; all menus for
                // any other position.
                JsonArray list = menus;
                for (JsonObject acc : accounts) {
                    for (JsonElement pos : acc.has("posInfos") ? acc.getAsJsonArray("posInfos") : new JsonArray()) {
                        if (str(pos.getAsJsonObject(), "posId").equals(str(bo, "posId"))) {
                            list = pos.getAsJsonObject().has("tpMenues") ? pos.getAsJsonObject().getAsJsonArray("tpMenues")
                                    : acc.has("tpMenues") ? acc.getAsJsonArray("tpMenues") : list;
                        }
                    }
                }
                return answer(100, "ok", method, list.deepCopy());
            } else if (method.equals(POSITIONS)) {
                // The people to pick (contacts): each account's user and position.
                JsonArray list = new JsonArray();
                accounts.forEach(acc -> list.add(acc.get("userInfoEntity").deepCopy()));
                return answer(100, "ok", method, list);
            } else if (method.equals(RECEIVERS)) {
                // The people a report can go to: each account's user name and full name.
                JsonArray list = new JsonArray();
                for (JsonObject acc : accounts) {
                    JsonObject user = new JsonObject();
                    user.addProperty("userName", str(acc, "userName"));
                    user.addProperty("fullName", str(acc, "employName"));
                    list.add(user);
                }
                return answer(100, "ok", method, list);
            } else if (method.equals(RESET)) {
                // The forgotten-password reset: the user name's account takes the new password
                // (the e-mailed code is not checked).
                JsonObject acc = find("userName", str(bo, "userName"));
                if (acc == null) {
                    return answer(102, "no such user", method, JsonNull.INSTANCE);
                }
                acc.addProperty("password", str(bo, "password"));
                return answer(100, "ok", method, new JsonPrimitive(""));
            } else {
                // changeTmPassword: id is the user's userID; the new password holds for this run.
                JsonObject acc = find("userID", str(bo, "id"));
                if (acc == null) {
                    acc = find("userName", str(bo, "userName"));
                }
                if (acc == null || !str(acc, "password").equals(str(bo, "password"))) {
                    return answer(102, "wrong old password", method, JsonNull.INSTANCE);
                }
                acc.addProperty("password", str(bo, "newpassword"));
                return answer(100, "ok", method, new JsonObject());
            }
        }
    }

    private JsonObject find(String key, String value) {
        for (JsonObject acc : accounts) {
            if (!value.isEmpty() && value.equals(str(acc, key))) {
                return acc;
            }
        }
        return null;
    }

    private static JsonObject menu(String fnurl) {
        JsonObject m = new JsonObject();
        m.addProperty("fnurl", fnurl);
        return m;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }
}
