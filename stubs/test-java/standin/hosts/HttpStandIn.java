// Stand-in for the app's HTTP servers (AlnonixClient; the setting lmiot.http.base points the code's
// base URLs here), on the JDK's com.sun.net.httpserver at 127.0.0.1 and a free port:
// - GET  /download/SceneAndAuto/SceneH5PageDownload.json, /download/h5AddDev_<model>.json ->
//        {download: <this server>/files/<name>.zip, last_app_version, version} (H5 version files)
// - GET  /files/<name>.zip -> a zip of the pages the app opens from that download ("h5_pages" of
//        <name> up to its first "_": the scene and automation editors' AddScene.html ...
//        Automation/EditAutomation.html, the add-device page's Index.html), each an HTML page
//        naming itself; /files/<other> -> bytes made from the name (app packages, pictures,
//        firmware), with Content-Length for download progress
// - POST /app/getserverlist (form application=X) -> {errcode, errmsg, list}: the app update
//        (AppUpdateUrl), the QR picture (app_down_url) and the MQTT server (MqttServerUrl) of X
// - GET  /AppDevConfig/vendor/app_ui_config.json -> the UI config text
// - POST /api/ModuleOta/GetModuleOtaInfoBatch {device_list:[{device_id, ver_date, module_id}]} ->
//        {err_coce, err_msg, ota_file}: one file for each device older than the data file's module
// - GET  /apps/latest/<bundleId> -> the test build of <bundleId>
// - GET  /firmware/<version>/<country> (the camera's firmware query; camera.http.host points the
//        camera's HTTP calls here) -> {name, download_file, download_server: this server} of the
//        data's "camera_firmware" when it is newer than <version>, else {} (nothing newer)
// Values come from the "http" block of standin/hosts-data.json and from the requests.
package standin.hosts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves every request from one handler that tests the path against each route in turn, so the
 * first matching prefix or suffix wins: a /files/ path ending in .zip gets the page zip, while any
 * other /files/ path gets the generated bytes. Each reply is built on each call from the data
 * block and the request, with nothing kept between requests. A RuntimeException while building a
 * reply, such as a missing data key or an unparsable body, is answered with 400 and the
 * exception's text, and a path that matches no route gets 404.
 */
public final class HttpStandIn {
    private final HttpServer server;
    private final JsonObject http;
    private final int brokerPort;

    public HttpStandIn(JsonObject http, int brokerPort) throws IOException {
        this.http = http;
        this.brokerPort = brokerPort;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String base() {
        return "http://127.0.0.1:" + port();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        try {
            if (path.startsWith("/download/") && path.endsWith(".json")) {
                String name = path.substring(path.lastIndexOf('/') + 1, path.length() - ".json".length());
                JsonObject o = new JsonObject();
                o.addProperty("download", base() + "/files/" + name + ".zip");
                o.addProperty("last_app_version", http.get("app_version_code").getAsString());
                o.addProperty("version", http.get("h5_version").getAsString());
                send(ex, 200, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && path.endsWith(".zip")) {
                String name = path.substring("/files/".length(), path.length() - ".zip".length());
                send(ex, 200, "application/zip", zip(http.getAsJsonObject("h5_pages").getAsJsonArray(name.split("_")[0])));
            } else if (path.startsWith("/files/")) {
                String name = path.substring("/files/".length());
                StringBuilder sb = new StringBuilder();
                while (sb.length() < 32 * 1024) sb.append(name).append('\n');
                send(ex, 200, "application/octet-stream", sb.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/app/getserverlist")) {
                String application = form(new String(body, StandardCharsets.UTF_8), "application");
                JsonArray list = new JsonArray();
                list.add(server(application, "AppUpdateUrl", base() + "/files/" + application + ".apk"));
                list.add(server(application, "app_down_url", base() + "/files/" + application + ".png"));
                list.add(server(application, "MqttServerUrl", "127.0.0.1:" + brokerPort));
                JsonObject o = new JsonObject();
                o.addProperty("errcode", "0");
                o.addProperty("errmsg", "");
                o.add("list", list);
                send(ex, 200, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/AppDevConfig/vendor/app_ui_config.json")) {
                JsonObject o = new JsonObject();
                o.addProperty("version", http.get("h5_version").getAsString());
                o.addProperty("server", base());
                send(ex, 200, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/api/ModuleOta/GetModuleOtaInfoBatch")) {
                JsonObject module = http.getAsJsonObject("module_ota");
                JsonArray files = new JsonArray();
                for (JsonElement e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("device_list")) {
                    JsonObject d = e.getAsJsonObject();
                    String verDate = GatewayCloudStandIn.str(d, "ver_date", "");
                    if (module.get("module_id").getAsString().equals(GatewayCloudStandIn.str(d, "module_id", ""))
                            && verDate.compareTo(module.get("ver_date").getAsString()) < 0) {
                        JsonObject f = new JsonObject();
                        f.addProperty("device_id", GatewayCloudStandIn.str(d, "device_id", ""));
                        f.addProperty("module_id", module.get("module_id").getAsString());
                        f.addProperty("ver_date", module.get("ver_date").getAsString());
                        f.addProperty("firmware_version", GatewayCloudStandIn.str(module, "firmware_version", ""));
                        f.addProperty("image_type", GatewayCloudStandIn.str(module, "image_type", ""));
                        f.addProperty("ota_file", base() + module.get("file_url").getAsString());
                        files.add(f);
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("err_coce", 0);
                o.addProperty("err_msg", "");
                o.add("ota_file", files);
                send(ex, 200, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/apps/latest/")) {
                String bundleId = path.substring("/apps/latest/".length());
                JsonObject o = new JsonObject();
                o.addProperty("name", bundleId);
                o.addProperty("version", http.get("app_version_code").getAsString());
                o.addProperty("versionShort", http.get("app_version_code").getAsString());
                o.addProperty("changelog", "");
                o.addProperty("install_url", base() + "/files/" + bundleId + ".apk");
                o.addProperty("updated_at", System.currentTimeMillis() / 1000);
                send(ex, 200, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/firmware/")) {
                send(ex, 200, "application/json", firmware(path.split("/")[2]).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".html")) {
                // help pages (/Index_<company>.html) and the agreements (/agreement/<name>.html)
                String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path
                        + "</title></head><body><h1>" + path.substring(path.lastIndexOf('/') + 1) + "</h1></body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", ("no " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject server(String application, String type, String addr) {
        JsonObject o = new JsonObject();
        o.addProperty("Application", application);
        o.addProperty("Remark", type);
        o.addProperty("ServerAddr", addr);
        o.addProperty("ServerType", type);
        o.addProperty("UpDate", "2024-01-01");
        o.addProperty("VersionCode", http.get("app_version_code").getAsString());
        return o;
    }

    private static byte[] zip(JsonArray pages) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (JsonElement page : pages) {
                zip.putNextEntry(new ZipEntry(page.getAsString()));
                zip.write(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.getAsString()
                        + "</title></head><body><h1>" + page.getAsString() + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** The data's camera firmware if it is newer than the camera's version (dotted numbers), else an empty object. */
    private JsonObject firmware(String version) {
        JsonObject latest = http.getAsJsonObject("camera_firmware");
        String[] have = version.split("\\.");
        String[] offered = latest.get("name").getAsString().split("\\.");
        int order = 0;
        for (int i = 0; order == 0 && i < Math.max(have.length, offered.length); i++) {
            String a = i < offered.length ? offered[i] : "0";
            String b = i < have.length ? have[i] : "0";
            order = a.matches("\\d+") && b.matches("\\d+") ? Integer.compare(Integer.parseInt(a), Integer.parseInt(b)) : a.compareTo(b);
        }
        JsonObject o = new JsonObject();
        if (order <= 0) return o;
        o.addProperty("name", latest.get("name").getAsString());
        o.addProperty("download_file", latest.get("download_file").getAsString());
        o.addProperty("download_server", base() + "/files/");
        return o;
    }

    private static String form(String body, String key) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && key.equals(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8))) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
