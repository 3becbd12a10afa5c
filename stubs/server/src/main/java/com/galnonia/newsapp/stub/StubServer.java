// A stand-in for the app's server, which can't be had here: HTTP plumbing, routing and static files.
package com.galnonia.newsapp.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Start with {@code java -cp ... com.galnonia.newsapp.stub.StubServer 8089}, or in-process with
 * {@code StubServer s = StubServer.start(0); s.port(); s.lastSmsCode("138..."); s.stop();}.
 */
public final class StubServer {
    interface Handler { Object handle(Req r) throws Exception; }

    /** A non-JSON answer. */
    static final class Raw {
        final int status; final String type; final byte[] data; final Map<String, String> headers = new LinkedHashMap<>();
        Raw(int status, String type, byte[] data) { this.status = status; this.type = type; this.data = data; }
        Raw header(String k, String v) { headers.put(k, v); return this; }
    }

    static final class Part { String name, filename, type; byte[] data; }

    /** One request: query, JSON or form body as one object, the caller and the base URL. */
    static final class Req {
        String method, path, type, base, token, uuid, viewer;
        final Map<String, String> query = new HashMap<>();
        final Map<String, Part> parts = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;
        Store st;
        Store.User me;
        HttpExchange ex;

        String s(String k) {
            JsonElement e = body.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
            return query.get(k);
        }

        String s(String k, String def) { String v = s(k); return v == null ? def : v; }

        long l(String k, long def) {
            try {
                return (long) Double.parseDouble(s(k).trim());
            } catch (Exception e) {
                return def;
            }
        }

        int i(String k, int def) { return (int) l(k, def); }

        boolean b(String k) { String v = s(k); return v != null && (v.equals("true") || v.equals("1")); }

        /** A JSON array, or a comma-separated string. */
        List<String> list(String k) {
            List<String> out = new ArrayList<>();
            JsonElement e = body.get(k);
            if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString()));
            else if (s(k) != null) for (String x : s(k).split(",")) if (!x.isBlank()) out.add(x.trim());
            return out;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixes = new TreeMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(8);
    private boolean verbose;

    private StubServer(int port) throws IOException {
        Api.register(this);
        Legacy.register(this);
        prefix("img/", this::image);
        prefix("media/", this::media);
        prefix("html/", r -> page(r.path.substring(5)));
        prefix("share/", this::share);
        prefix("epaper/", this::epaper);
        prefix("oss/", this::oss);
        route("oss", this::oss);
        route("stub/sms", r -> Api.ok(store.sms.get(r.s("mobile"))));
        route("stub/reports", r -> Api.ok(store.reports));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued for this phone number, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.sms.get(mobile);
        }
    }

    public static void main(String[] args) throws IOException {
        String p = args.length > 0 ? args[0] : System.getenv().getOrDefault("PORT", "8080");
        StubServer s = start(Integer.parseInt(p.replace("--port=", "")));
        s.verbose = true;
        System.out.println("[stub] stand-in server on http://127.0.0.1:" + s.port() + "/");
    }

    void route(String path, Handler h) { routes.put(path, h); }

    void prefix(String path, Handler h) { prefixes.put(path, h); }

    static void log(String s) { System.out.println("[stub] " + s); }

    // ---- dispatch

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        Req r = new Req();
        try {
            parse(ex, r);
            Handler h = routes.get(r.path);
            if (h == null) {
                for (Map.Entry<String, Handler> e : prefixes.entrySet()) if (r.path.startsWith(e.getKey())) h = e.getValue();
            }
            if (h == null) {
                out = new Raw(404, "application/json;charset=utf-8", json(Api.err(404, "no such path: /" + r.path)));
            } else {
                synchronized (store) {
                    r.st = store;
                    r.me = store.userByToken(r.token);
                    r.viewer = r.me != null ? "u" + r.me.userId : "d" + (r.uuid == null ? "" : r.uuid);
                    out = h.handle(r);
                }
            }
        } catch (Exception e) {
            out = new Raw(500, "application/json;charset=utf-8", json(Api.err(500, String.valueOf(e))));
            e.printStackTrace();
        }
        Raw raw = out instanceof Raw ? (Raw) out : new Raw(200, "application/json;charset=utf-8", json(out));
        if (verbose) log(ex.getRequestMethod() + " /" + r.path + " -> " + raw.status);
        write(ex, raw);
    }

    private static byte[] json(Object o) { return GSON.toJson(o).getBytes(StandardCharsets.UTF_8); }

    private static void parse(HttpExchange ex, Req r) throws IOException {
        r.ex = ex;
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        r.type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        r.token = ex.getRequestHeaders().getFirst("galnonia-token");
        r.uuid = ex.getRequestHeaders().getFirst("galnonia-uuid");
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host);
        form(ex.getRequestURI().getRawQuery(), r.query);
        r.raw = ex.getRequestBody().readAllBytes();
        String text = new String(r.raw, StandardCharsets.UTF_8).trim();
        if (r.type.contains("multipart/")) {
            multipart(r);
        } else if (r.type.contains("x-www-form-urlencoded")) {
            Map<String, String> f = new HashMap<>();
            form(text, f);
            f.forEach(r.body::addProperty);
        } else if (text.startsWith("{")) {
            try {
                r.body = JsonParser.parseString(text).getAsJsonObject();
            } catch (Exception ignored) {
                // not JSON after all: leave the body empty
            }
        }
    }

    /** Parses a query or form string; the first value of a repeated key wins. */
    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            into.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(Req r) {
        int b = r.type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = r.ex.getRequestHeaders().getFirst("Content-Type").substring(b + 9).replace("\"", "").split(";")[0];
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(r.raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(r.raw, delim, start);
            if (next < 0 || start >= r.raw.length) break;
            int headEnd = indexOf(r.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            Part p = new Part();
            for (String line : new String(r.raw, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String low = line.toLowerCase();
                if (low.startsWith("content-type:")) p.type = line.substring(13).trim();
                if (low.startsWith("content-disposition:")) {
                    for (String attr : line.split(";")) {
                        String a = attr.trim();
                        if (a.startsWith("name=")) p.name = a.substring(5).replace("\"", "");
                        if (a.startsWith("filename=")) p.filename = a.substring(9).replace("\"", "");
                    }
                }
            }
            int dataEnd = Math.max(headEnd + 4, next - 2);
            p.data = java.util.Arrays.copyOfRange(r.raw, headEnd + 4, dataEnd);
            if (p.name != null) {
                r.parts.put(p.name, p);
                if (p.filename == null) r.body.addProperty(p.name, new String(p.data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void write(HttpExchange ex, Raw raw) throws IOException {
        byte[] data = raw.data;
        int status = raw.status;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (status == 200 && range != null && range.startsWith("bytes=") && !raw.type.contains("json")) {
            String[] se = range.substring(6).split("-", -1);
            int from = se[0].isEmpty() ? Math.max(0, data.length - Integer.parseInt(se[1])) : Integer.parseInt(se[0]);
            int to = se[0].isEmpty() || se[1].isEmpty() ? data.length - 1 : Math.min(data.length - 1, Integer.parseInt(se[1]));
            if (from < data.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
                data = java.util.Arrays.copyOfRange(data, from, to + 1);
                status = 206;
            }
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        raw.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head || data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!head) os.write(data);
        }
    }

    // ---- static content: generated images and media, HTML pages, uploads

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    static Raw htmlRaw(String title, String body) {
        return new Raw(200, "text/html;charset=utf-8", html(title, body).getBytes(StandardCharsets.UTF_8));
    }

    private Object page(String name) {
        List<String> p = store.seed.pages.get(name);
        return p == null ? new Raw(404, "text/plain", "no such page".getBytes()) : htmlRaw(p.get(0), p.get(1));
    }

    private Object share(Req r) {
        Store.Art a = store.art(Api.num(r.path.substring(6)));
        return a == null ? new Raw(404, "text/plain", "no such content".getBytes())
                : htmlRaw(a.name, "<p>" + a.pubTime + " " + a.source + "</p>" + a.body.replace("{base}", r.base));
    }

    private Object epaper(Req r) {
        String[] p = r.path.split("/");
        Store.Paper paper = store.paper(p.length > 1 ? p[1] : "");
        StringBuilder sb = new StringBuilder();
        if (paper != null) {
            for (Store.Page pg : paper.pages) {
                if (p.length > 2 && !pg.node.equals(p[2])) continue;
                sb.append("<h2>").append(pg.title).append("</h2><ul>");
                for (long id : pg.contIds) sb.append("<li><a href=\"").append(r.base).append("/share/").append(id).append("\">").append(store.art(id).name).append("</a></li>");
                sb.append("</ul>");
            }
        }
        return sb.length() == 0 ? new Raw(404, "text/plain", "no such page".getBytes()) : htmlRaw("电子报 " + paper.date, sb.toString());
    }

    /** img/{w}x{h}/{name}.png: a solid PNG whose colour follows the name. */
    private Object image(Req r) throws IOException {
        String[] p = r.path.split("/");
        String[] wh = p.length > 2 ? p[1].split("x") : new String[]{"320", "180"};
        int w = Math.max(1, Math.min(1600, Integer.parseInt(wh[0])));
        int h = Math.max(1, Math.min(1600, Integer.parseInt(wh[1])));
        return new Raw(200, "image/png", png(w, h, p[p.length - 1].hashCode()));
    }

    static byte[] png(int w, int h, int seed) throws IOException {
        byte[] rgb = {(byte) (60 + (seed & 0x7f)), (byte) (60 + (seed >> 7 & 0x7f)), (byte) (60 + (seed >> 14 & 0x7f))};
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            byte[] row = new byte[1 + w * 3];
            for (int y = 0; y < h; y++) {
                boolean band = y > h / 3 && y < h * 2 / 3;
                for (int x = 0; x < w; x++) for (int c = 0; c < 3; c++) row[1 + x * 3 + c] = (byte) (band ? (rgb[c] & 0xff) + 60 : rgb[c]);
                z.write(row);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** media/{name}.{mp4|mp3|apk|zip|pdf}: some bytes with the right content type; a PDF is a real one. */
    private Object media(Req r) {
        String name = r.path.substring(6);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        if (ext.equals("pdf")) return new Raw(200, "application/pdf", pdf(name));
        byte[] data = new byte[16384];
        byte[] head = switch (ext) {
            case "mp4" -> new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
            case "mp3" -> new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0};
            case "apk", "zip" -> new byte[]{'P', 'K', 5, 6};
            default -> new byte[0];
        };
        System.arraycopy(head, 0, data, 0, head.length);
        return new Raw(200, mime(ext), data);
    }

    /** A one-page PDF (A4) that shows its name. */
    static byte[] pdf(String name) {
        String text = "BT /F1 24 Tf 72 770 Td (" + name.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>stream\n" + text + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = sb.length();
        sb.append(xref).append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static String mime(String ext) {
        return switch (ext.toLowerCase()) {
            case "mp4" -> "video/mp4";
            case "mp3" -> "audio/mpeg";
            case "png" -> "image/png";
            case "jpg", "jpeg" -> "image/jpeg";
            case "gif" -> "image/gif";
            case "webp" -> "image/webp";
            case "apk" -> "application/vnd.android.package-archive";
            case "zip" -> "application/zip";
            case "txt", "log" -> "text/plain";
            default -> "application/octet-stream";
        };
    }

    /**
     * Aliyun OSS, path style: oss/{key}. PUT stores; POST ?uploads / PUT ?partNumber&uploadId /
     * POST ?uploadId is the multipart trio; a multipart/form-data POST (fields key, file) stores too.
     */
    private Object oss(Req r) throws Exception {
        String key = r.path.length() > 4 ? r.path.substring(4) : "";
        String bucket = Api.BUCKET;
        Map<String, String> q = r.query;
        // Unlike Aliyun OSS, which checks a signature on each request (an Authorization header, or
        // a policy and signature in a form upload), this stub accepts every call under any bucket
        // name and never authenticates. The bucket in its replies is always Api.BUCKET, whatever
        // the request names.
        if (r.method.equals("POST") && q.containsKey("uploads")) {
            String id = Long.toHexString(store.newId()) + Long.toHexString(System.nanoTime());
            store.multiparts.put(id, new TreeMap<>());
            return xml(200, "InitiateMultipartUploadResult", "<Bucket>" + bucket + "</Bucket><Key>" + key + "</Key><UploadId>" + id + "</UploadId>");
        }
        if (r.method.equals("PUT") && q.containsKey("uploadId")) {
            Map<Integer, byte[]> parts = store.multiparts.get(q.get("uploadId"));
            // OSS error replies carry Message, RequestId and HostId next to Code. This stub sends
            // only the Code element.
            if (parts == null) return xml(404, "Error", "<Code>NoSuchUpload</Code>");
            parts.put(Integer.parseInt(q.getOrDefault("partNumber", "1")), r.raw);
            return new Raw(200, "application/xml", new byte[0]).header("ETag", etag(r.raw));
        }
        // OSS CompleteMultipartUpload reads an XML body that lists each part's number and ETag,
        // and it fails when a part is missing or does not match. Here that body is ignored: every
        // part uploaded under the id is joined in ascending part number, because the map is a
        // TreeMap. The upload id is removed at once, so a second complete call gives NoSuchUpload.
        if (r.method.equals("POST") && q.containsKey("uploadId")) {
            Map<Integer, byte[]> parts = store.multiparts.remove(q.get("uploadId"));
            if (parts == null) return xml(404, "Error", "<Code>NoSuchUpload</Code>");
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (byte[] part : parts.values()) all.write(part);
            store.files.put(key, new Store.Upload(type(key, null), all.toByteArray()));
            log("stored oss/" + key + " (" + all.size() + " bytes)");
            // OSS gives an object built by multipart upload an ETag that is not the MD5 of its
            // content. This stub returns the MD5 of the joined bytes, the same value a single PUT
            // of that content would get.
            return xml(200, "CompleteMultipartUploadResult", "<Location>" + r.base + "/oss/" + key + "</Location><Bucket>" + bucket
                    + "</Bucket><Key>" + key + "</Key><ETag>" + etag(all.toByteArray()) + "</ETag>");
        }
        // For a form POST, OSS answers 204 with no body unless success_action_status or
        // success_action_redirect asks otherwise. This stub ignores both fields and always answers
        // 200 with an empty body. A PUT or POST that has no part named file stores the raw request
        // body under the path key.
        if (r.method.equals("PUT") || r.method.equals("POST")) {
            Part file = r.parts.get("file");
            if (file != null) key = r.s("key", key + file.filename).replace("${filename}", String.valueOf(file.filename));
            byte[] data = file != null ? file.data : r.raw;
            store.files.put(key, new Store.Upload(type(key, file != null ? file.type : r.ex.getRequestHeaders().getFirst("Content-Type")), data));
            log("stored oss/" + key + " (" + data.length + " bytes)");
            return new Raw(200, "application/xml", new byte[0]).header("ETag", etag(data));
        }
        // OSS removes the object on DeleteObject. Here any method other than PUT or POST falls
        // through to this read, so a DELETE returns the stored object and keeps it. A HEAD comes
        // here as well; write() then sends the headers without the body.
        Store.Upload u = store.files.get(key);
        if (u == null) return xml(404, "Error", "<Code>NoSuchKey</Code>");
        return new Raw(200, u.type, u.data).header("ETag", etag(u.data));
    }

    private static String type(String key, String given) {
        if (given != null && !given.isEmpty() && !given.equals("null") && !given.contains("form")) return given;
        return mime(key.substring(key.lastIndexOf('.') + 1));
    }

    static String etag(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder("\"");
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02X", b));
        return sb.append('"').toString();
    }

    private static Raw xml(int status, String root, String inner) {
        return new Raw(status, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + root + ">" + inner + "</" + root + ">").getBytes(StandardCharsets.UTF_8));
    }
}
