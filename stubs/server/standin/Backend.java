package standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app backend's calls and data. Each part of the app registers its calls here, by name.
 */
public class Backend {
    final StandInServer server;
    /** The accounts by phone number, and the phone number each login token belongs to. */
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The config the app loads at start; lmapiUrl points the SDK at this server's gateway. */
    public final Map<String, Object> config = new ConcurrentHashMap<>();
    public Accounts accountCalls;
    /** The phone models, chosen models and borrows (Borrowing.java). */
    public final Borrowing borrowing;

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
        new Home(this);

        // account screens
        accountCalls = new Accounts(this);

        // verification screens
        new Verify(this);

        // phone and borrowing screens
        borrowing = new Borrowing(this);

    }

    void on(String name, StandInServer.Handler handler) {
        server.handlers.put("/api/" + name, handler);
    }

    /** The account whose token the request carries, or the not-logged-in failure. */
    public Account user(StandInServer.Req req) throws StandInServer.Fail {
        String phone = req.header("token") == null ? null : tokens.get(req.header("token"));
        Account account = phone == null ? null : accounts.get(phone);
        if (account == null) throw new StandInServer.Fail(401, "请先登录");
        return account;
    }

    /** A user: login data, and the state of each verification step (0 no, 1 in review, 2 done, 3 failed). */
    public static class Account {
        public long userId;
        public String phone;
        public String password;
        public String email;
        public long createTime = System.currentTimeMillis();
        public String realName;
        public String certNo;
        public int userCert, activeCert, addrCert, bankCert, operatorsCert, taobaoCert, alipayCert, zmxyCert, scoreFinished;
    }
}
