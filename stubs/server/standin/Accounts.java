package standin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The backend's account calls: verification codes (printed on this console in place of the SMS
 * service), register, login, password reset and change, the app's latest version, and feedback.
 */
public class Accounts {
    private final Backend backend;
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong nextUserId = new AtomicLong(1);
    /** The code last sent to each phone, by purpose ("register:PHONE", "forgot:PHONE"). */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The latest release of each app, by package name, in ClientVersion's fields. */
    public final Map<String, Map<String, Object>> versions = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> feedback = new ArrayList<>();

    Accounts(Backend backend) {
        this.backend = backend;
        Map<String, Object> current = new HashMap<>();
        current.put("appPack", "com.elbetia.ruzhisheng");
        current.put("appVersion", 1);
        current.put("appVername", "1.0");
        current.put("createTime", System.currentTimeMillis());
        versions.put("com.elbetia.ruzhisheng", current);

        backend.on("getRegisterCode", req -> {
            String phone = phone(req);
            if (backend.accounts.containsKey(phone)) throw new StandInServer.Fail(500, "该手机号已注册");
            return sendCode("register", phone);
        });
        backend.on("register", req -> {
            String phone = phone(req);
            if (backend.accounts.containsKey(phone)) throw new StandInServer.Fail(500, "该手机号已注册");
            checkCode("register", phone, req.get("code"));
            Backend.Account account = new Backend.Account();
            account.userId = nextUserId.getAndIncrement();
            account.phone = phone;
            account.password = password(req.get("password"));
            account.email = req.get("email");
            backend.accounts.put(phone, account);
            return null;
        });
        backend.on("login", req -> {
            Backend.Account account = backend.accounts.get(req.get("phone"));
            if (account == null || !account.password.equals(req.get("password"))) {
                throw new StandInServer.Fail(500, "手机号或密码错误");
            }
            String token = UUID.randomUUID().toString();
            backend.tokens.put(token, account.phone);
            Map<String, Object> user = user(account);
            user.put("Token", token);
            return user;
        });
        backend.on("getForgotPasswordCode", req -> {
            String phone = phone(req);
            if (!backend.accounts.containsKey(phone)) throw new StandInServer.Fail(500, "该手机号未注册");
            return sendCode("forgot", phone);
        });
        backend.on("updatePass", req -> {
            Backend.Account account = backend.accounts.get(req.get("phone"));
            if (account == null) throw new StandInServer.Fail(500, "该手机号未注册");
            checkCode("forgot", account.phone, req.get("code"));
            account.password = password(req.get("password"));
            return null;
        });
        backend.on("resetPass", req -> {
            Backend.Account account = backend.user(req);
            if (!account.password.equals(req.get("oldPassword"))) throw new StandInServer.Fail(500, "原密码错误");
            account.password = password(req.get("newPassword"));
            return null;
        });
        backend.on("getVersion", req -> {
            Map<String, Object> version = versions.get(req.get("packageName"));
            if (version == null) throw new StandInServer.Fail(500, "未找到该应用");
            return version;
        });
        backend.on("feedBack", req -> {
            if (req.get("content").trim().isEmpty()) throw new StandInServer.Fail(500, "请输入反馈内容");
            Map<String, Object> item = new HashMap<>();
            item.put("mobile", req.get("mobile"));
            item.put("content", req.get("content"));
            item.put("createTime", System.currentTimeMillis());
            synchronized (feedback) {
                feedback.add(item);
            }
            return null;
        });
    }

    /** The account as the app's User: its login data and verification flags. */
    public static Map<String, Object> user(Backend.Account account) {
        Map<String, Object> user = new HashMap<>();
        user.put("userId", account.userId);
        user.put("userName", account.phone);
        user.put("mobile", account.phone);
        user.put("realName", account.realName);
        user.put("userCert", account.userCert);
        user.put("addrCert", account.addrCert);
        user.put("bankCert", account.bankCert);
        user.put("operatorsCert", account.operatorsCert);
        user.put("createTime", account.createTime);
        return user;
    }

    private static String phone(StandInServer.Req req) throws StandInServer.Fail {
        String phone = req.get("phone");
        if (!phone.matches("1[3-9]\\d{9}")) throw new StandInServer.Fail(500, "手机号格式不正确");
        return phone;
    }

    private static String password(String password) throws StandInServer.Fail {
        if (password.isEmpty()) throw new StandInServer.Fail(500, "请输入密码");
        return password;
    }

    private Object sendCode(String purpose, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + phone, code);
        System.out.println("[SMS] " + phone + " " + purpose + " code: " + code);
        return null;
    }

    private void checkCode(String purpose, String phone, String code) throws StandInServer.Fail {
        if (code.isEmpty() || !code.equals(codes.get(purpose + ":" + phone))) {
            throw new StandInServer.Fail(500, "验证码错误");
        }
        codes.remove(purpose + ":" + phone);
    }
}
