package standin;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the credit-data SDK's gateway (a service that logs into outside accounts), which
 * can't be had: /api/gateway, one form post per request, the kind in "method". It looks up a phone
 * number's carrier and the inputs it asks for (14), lists the cities whose housing fund (4) or
 * social security (111) it can query and gives a city's login form (20, 114), takes a job signed by the host (any kind
 * with a bizType: checks apiKey, the host's sign sha1(sdkSign + secret), and for the carrier the
 * look-up's verification code), moves the task one step per status poll (0: login, the login
 * check, processing, success), and answers the result fetch with a report built from the submitted
 * fields. Answers: {"code": "0000" or an error code, "msg", "data", "verificationCode"}. It also
 * serves each credit-card mailbox's logo (/api/gateway/logo/CODE.png): a placeholder tile in the
 * mailbox's own colour with its name.
 */
public class Gateway {
    private static final String[][] CARRIERS = {
            {"中国移动", "134 135 136 137 138 139 147 150 151 152 157 158 159 172 178 182 183 184 187 188 195 197 198"},
            {"中国联通", "130 131 132 145 155 156 166 175 176 185 186 196"},
            {"中国电信", "133 149 153 173 177 180 181 189 190 191 193 199"}};
    /** The cities whose housing fund (all) and social security (marked "s") can be queried: name, area code, pinyin. */
    private static final String[][] CITIES = {
            {"北京", "110000", "BeiJing", "s"}, {"上海", "310000", "ShangHai", "s"}, {"深圳", "440300", "ShenZhen", "s"},
            {"广州", "440100", "GuangZhou", "s"}, {"杭州", "330100", "HangZhou", ""}, {"天津", "120000", "TianJin", "s"},
            {"重庆", "500000", "ChongQing", "s"}, {"成都", "510100", "ChengDu", "s"}, {"泸州", "510500", "LuZhou", ""},
            {"南京", "320100", "NanJing", "s"}, {"苏州", "320500", "SuZhou", ""}, {"武汉", "420100", "WuHan", "s"},
            {"长沙", "430100", "ChangSha", ""}, {"西安", "610100", "XiAn", "s"}, {"厦门", "350200", "XiaMen", ""}};
    /** The credit-card mailboxes by code, as the SDK names them, and each logo's colour. */
    private static final Object[][] MAILBOXES = {{"QQ", 0x1E88E5}, {"126", 0x2E7D32}, {"139", 0x6A1B9A}, {"163", 0xC62828}, {"SINA", 0xEF6C00}};
    private static final String[] STEPS = {"login", "login_success", "processing", "success"};
    private final StandInServer server;
    private final Random random = new Random();
    /** The verification code of each looked-up number, and the tasks by token. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();

    Gateway(StandInServer server) {
        this.server = server;
        server.handlers.put("/api/gateway", this::handle);
        for (Object[] mailbox : MAILBOXES) {
            byte[] logo = logo((String) mailbox[0], new Color((Integer) mailbox[1]));
            server.handlers.put("/api/gateway/logo/" + mailbox[0] + ".png", req -> logo);
        }
    }

    /** A mailbox's placeholder logo: one solid tile in its colour with its name in white. */
    static byte[] logo(String name, Color color) {
        BufferedImage image = new BufferedImage(240, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 240, 96);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 48));
        g.drawString(name, (240 - g.getFontMetrics().stringWidth(name)) / 2, 48 + g.getFontMetrics().getAscent() / 2 - 4);
        g.dispose();
        return Home.png(image);
    }

    static class Task {
        final Map<String, String> fields;
        int step = -1;
        String failCode, failMsg;

        Task(Map<String, String> fields) {
            this.fields = fields;
        }
    }

    private Object handle(StandInServer.Req req) {
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            int kind = Integer.parseInt(req.get("method"));
            Object data = req.params.containsKey("bizType") ? submit(req) : kind == 14 ? lookUp(req, answer) : kind == 4 || kind == 111 ? cities(kind == 4)
                    : kind == 20 || kind == 114 ? city(kind == 20, req.get("areaCode")) : kind == 0 ? status(req) : result(req);
            answer.put("code", "0000");
            answer.put("msg", "成功");
            answer.put("data", data);
        } catch (StandInServer.Fail f) {
            answer.put("code", String.valueOf(f.code));
            answer.put("msg", f.getMessage());
        }
        return server.gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
    }

    static String carrier(String phone) {
        for (String[] carrier : CARRIERS) {
            if (phone.length() == 11 && carrier[1].contains(phone.substring(0, 3))) return carrier[0];
        }
        return null;
    }

    /** The inputs the number's carrier asks for, in the order the login screen takes them. */
    private List<Map<String, String>> lookUp(StandInServer.Req req, Map<String, Object> answer) throws StandInServer.Fail {
        String phone = req.get("no");
        String carrier = carrier(phone);
        if (carrier == null) throw new StandInServer.Fail(101, "暂不支持该号段");
        List<Map<String, String>> rows = new ArrayList<>();
        row(rows, "手机号", "请输入" + carrier + "手机号");
        row(rows, "服务密码", "请输入6位服务密码");
        if (carrier.equals("中国移动")) row(rows, "客服密码", "请输入客服密码");
        if (carrier.equals("中国电信")) {
            row(rows, "身份证号", "请输入机主身份证号");
            row(rows, "真实姓名", "请输入机主姓名");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        answer.put("verificationCode", code);
        return rows;
    }

    private static void row(List<Map<String, String>> rows, String label, String prompt) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("label", label);
        row.put("prompt", prompt);
        rows.add(row);
    }

    private static List<Map<String, String>> cities(boolean housingFund) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String[] city : CITIES) {
            if (!housingFund && city[3].isEmpty()) continue;
            Map<String, String> row = new LinkedHashMap<>();
            row.put("areaName", city[0]);
            row.put("areaCode", city[1]);
            row.put("sortLetter", city[2]);
            list.add(row);
        }
        return list;
    }

    /** A city's login form: municipalities log in with the ID number, other cities with the account. */
    private static Map<String, Object> city(boolean housingFund, String areaCode) throws StandInServer.Fail {
        for (String[] city : CITIES) {
            if (!city[1].equals(areaCode) || (!housingFund && city[3].isEmpty())) continue;
            String job = housingFund ? "公积金" : "社保";
            boolean byId = areaCode.endsWith("0000");
            List<Map<String, String>> fields = new ArrayList<>();
            Map<String, String> name = new LinkedHashMap<>(), password = new LinkedHashMap<>();
            name.put("key", "username");
            name.put("label", byId ? "身份证号" : job + "账号");
            name.put("prompt", byId ? "请输入身份证号" : "请输入" + job + "账号");
            password.put("key", "password");
            password.put("label", "密码");
            password.put("prompt", "请输入" + job + "密码");
            fields.add(name);
            fields.add(password);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("areaCode", areaCode);
            data.put("areaName", city[0]);
            data.put("fields", fields);
            return data;
        }
        throw new StandInServer.Fail(107, "暂不支持该城市");
    }

    private Map<String, String> submit(StandInServer.Req req) throws StandInServer.Fail {
        Map<String, Object> config = server.backend.config;
        if (!req.get("apiKey").equals(config.get("lmappKey"))) throw new StandInServer.Fail(103, "apiKey无效");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(req.params).entrySet()) {
            if (e.getKey().equals("sign") || e.getKey().equals("method") || e.getKey().equals("version")) continue;
            text.append(text.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
        }
        if (!req.get("sign").equals(sha1(sha1(text.toString()) + config.get("lmapiSecret")))) {
            throw new StandInServer.Fail(102, "签名错误");
        }
        if (req.get("bizType").equals("operator") && !req.get("verificationCode").equals(codes.get(req.get("username")))) {
            throw new StandInServer.Fail(104, "请先查询手机号");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tasks.put(token, new Task(new LinkedHashMap<>(req.params)));
        Map<String, String> data = new LinkedHashMap<>();
        data.put("token", token);
        return data;
    }

    private Task task(StandInServer.Req req) throws StandInServer.Fail {
        Task task = tasks.get(req.get("token"));
        if (task == null) throw new StandInServer.Fail(105, "任务不存在");
        return task;
    }

    private Map<String, String> status(StandInServer.Req req) throws StandInServer.Fail {
        Task task = task(req);
        synchronized (task) {
            if (task.failCode == null && task.step < STEPS.length - 1) {
                task.step++;
                if (STEPS[task.step].equals("login_success")) checkLogin(task);
            }
            if (task.failCode != null) throw new StandInServer.Fail(Integer.parseInt(task.failCode), task.failMsg);
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("status", STEPS[task.step]);
        return data;
    }

    /** The outside site's login: a carrier's 6-digit service password and the inputs it asked for. */
    private void checkLogin(Task task) {
        if (GatewayJobs1.checkLogin(task)) return;
        Map<String, String> f = task.fields;
        String carrier = carrier(f.getOrDefault("username", ""));
        if (f.get("bizType").equals("operator")) {
            if (!f.getOrDefault("serverpassword", "").matches("\\d{6}")) fail(task, "201", "服务密码错误");
            else if (carrier == null) fail(task, "101", "暂不支持该号段");
            else if (!carrier.equals("中国联通") && f.getOrDefault("otherInfo", "").isEmpty()) fail(task, "202", "客服密码或身份证号错误");
            else if (carrier.equals("中国电信") && f.getOrDefault("identityName", "").isEmpty()) fail(task, "203", "姓名与机主不符");
        } else if (f.getOrDefault("password", "").isEmpty()) {
            fail(task, "201", "密码错误");
        }
    }

    private static void fail(Task task, String code, String msg) {
        task.failCode = code;
        task.failMsg = msg;
    }

    /** The report of a finished task: what was submitted, less its secrets, and the carrier. */
    private Map<String, String> result(StandInServer.Req req) throws StandInServer.Fail {
        Task task = task(req);
        if (task.failCode != null || task.step < STEPS.length - 1) throw new StandInServer.Fail(106, "任务未完成");
        Map<String, String> report = new LinkedHashMap<>();
        report.put("token", req.get("token"));
        for (String key : new String[]{"bizType", "title", "username", "identityName", "contacts", "uid", "timestamp"}) {
            if (task.fields.containsKey(key)) report.put(key, task.fields.get(key));
        }
        if (task.fields.get("bizType").equals("operator")) report.put("carrier", carrier(task.fields.get("username")));
        GatewayJobs1.report(task.fields, report);
        return report;
    }

    static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
