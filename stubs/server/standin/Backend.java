package standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app backend's calls and data. Each part of the app registers its calls here, by name.
 */
public class Backend {
    final StandInServer server;
    /** The config the app loads at start; lmapiUrl points the SDK at this server's gateway. */
    public final Map<String, Object> config = new ConcurrentHashMap<>();

    Backend(StandInServer server) {
        this.server = server;
        config.put("lmappKey", "standin-key");
        config.put("lmapiSecret", "standin-secret");
        config.put("worktime", "9:00-18:00");
        config.put("callnumber", "400-000-0000");
        config.put("showTaobao", 1);
        config.put("showOneSign", 1);
        on("getConfig", req -> {
            config.put("lmapiUrl", server.url() + "api/gateway");
            String pages = server.url() + "pages/";
            for (String page : new String[]{"agreeUrl", "agreeUrl2", "agreeUrl4", "qaUrl", "aboutsUrl", "zmxyCertUrl"}) {
                config.putIfAbsent(page, pages + page + ".html");
            }
            return config;
        });
        // main screens

        // account screens

        // verification screens

        // phone and borrowing screens

    }

    void on(String name, StandInServer.Handler handler) {
        server.handlers.put("/api/" + name, handler);
    }
}
