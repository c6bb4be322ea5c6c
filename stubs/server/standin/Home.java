package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * The backend's calls behind the main screens: the banners, the home tab's borrow offer, selling the
 * phone and its agreement, the user's verification state and info, the results of the Alipay and
 * carrier/Taobao checks, and the web pages that the config's URLs name.
 */
public class Home {
    static final int NO = 0, ING = 1, YES = 2, FAIL = 3;
    static final String[] PAGES = {"agreeUrl", "agreeUrl2", "agreeUrl4", "qaUrl", "aboutsUrl", "zmxyCertUrl"};
    static final String[] TITLES = {"借款协议", "还款协议", "二手手机买卖协议", "常见问题", "关于我们", "芝麻信用授权"};

    final Backend backend;
    /** Whether each user (by phone) agreed to the phone-sale agreement (setIsagree4). */
    final Map<String, Integer> agreed = new ConcurrentHashMap<>();

    Home(Backend backend) {
        this.backend = backend;
        backend.config.put("partner_code", "standin-partner");
        backend.config.put("partner_key", "standin-partner-key");
        backend.on("getBanner", req -> {
            List<Object> banners = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                Map<String, String> banner = new LinkedHashMap<>();
                banner.put("imgurl", backend.server.url() + "pages/banner" + i + ".png");
                banner.put("link", backend.server.url() + "pages/" + new String[]{"aboutsUrl", "qaUrl", "agreeUrl"}[i] + ".html");
                banners.add(banner);
            }
            return banners;
        });
        backend.on("getAdRong", req -> offer(req));
        backend.on("salePhone", req -> {
            Backend.Account user = backend.user(req);
            Borrowing.Chosen phone = backend.borrowing.chosen.get(user.phone);
            Map<String, Object> sale = new LinkedHashMap<>();
            sale.put("isagree4", agreed.getOrDefault(user.phone, 0));
            sale.put("content", "出售" + (phone == null ? "手机" : phone.name) + "前，请阅读并同意《二手手机买卖协议》。");
            sale.put("address", "请将" + (phone == null ? "手机" : phone.name + "(IMEI后7位 " + phone.imei + ")")
                    + "寄往：本地回收中心，收件人：回收部，电话：" + backend.config.get("callnumber"));
            return sale;
        });
        backend.on("setIsagree4", req -> {
            agreed.put(backend.user(req).phone, "1".equals(req.get("isagree4")) ? 1 : 0);
            return null;
        });
        backend.on("getUserState", req -> state(backend.user(req)));
        backend.on("getUserInfo", req -> {
            Map<String, Object> user = Accounts.user(backend.user(req));
            user.put("Token", req.header("token"));
            return user;
        });
        backend.on("getAlipayCertMsg", req -> {
            backend.user(req);
            Map<String, String> msg = new LinkedHashMap<>();
            msg.put("adMsg", "支付宝认证将打开第三方授权页面，请使用本人的支付宝账号完成授权。");
            msg.put("iphoneMsg", "请使用本人手机完成认证。");
            return msg;
        });
        // The Octopus check answers code 0 and its task id when the user passed.
        backend.on("sendZhiFuBaoCode", req -> {
            Backend.Account user = backend.user(req);
            if (!"0".equals(req.get("code")) || req.get("taskId").isEmpty()) throw new StandInServer.Fail(400, "支付宝认证失败");
            user.alipayCert = YES;
            return null;
        });
        // The SDK's checks report "0000" with their task token; carrier comes first, then Taobao.
        backend.on("sendMobleCode", req -> {
            Backend.Account user = backend.user(req);
            if (!"0000".equals(req.get("code")) || req.get("mobileToken").isEmpty()) throw new StandInServer.Fail(400, "认证失败");
            if (user.operatorsCert != YES) user.operatorsCert = YES;
            else user.taobaoCert = YES;
            return null;
        });
        for (int i = 0; i < PAGES.length; i++) {
            String title = TITLES[i], name = PAGES[i];
            backend.server.handlers.put("/pages/" + name + ".html", req -> page(name, title, req));
        }
        for (int i = 0; i < 3; i++) {
            byte[] png = png(new Color[]{new Color(0x2F80ED), new Color(0x27AE60), new Color(0xFF8A00)}[i]);
            backend.server.handlers.put("/pages/banner" + i + ".png", req -> png);
        }
    }

    /** The borrow offer for the user's chosen phone: its buy-back amount, rent and what is due. */
    Map<String, Object> offer(StandInServer.Req req) {
        Backend.Account user = backend.accounts.get(backend.tokens.getOrDefault(String.valueOf(req.header("token")), ""));
        Borrowing.Chosen phone = user == null ? null : backend.borrowing.chosen.get(user.phone);
        double amount = phone == null ? 0 : phone.sendAmount;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("productName", phone == null ? "未选择机型" : phone.name + " " + phone.memorySize + " " + phone.color);
        info.put("isSelect", phone == null ? 0 : 1);
        info.put("borrowAmount", amount);
        info.put("minAmount", Borrowing.MIN_AMOUNT);
        info.put("dayAmount", amount * Borrowing.DAY_RATE);
        info.put("accountAmount", amount * Borrowing.DAY_RATE * Borrowing.DAYS);
        info.put("backBuyAmount", amount * (1 + Borrowing.DAY_RATE * Borrowing.DAYS));
        boolean open = user != null && backend.borrowing.open(user) != null;
        info.put("canBorrow", user != null && phone != null && !open ? 1 : 0);
        info.put("btnName", user == null ? "请先登录" : phone == null ? "请先选择机型" : open ? "您有未完成的订单" : "立即借款");
        return info;
    }

    /** The verification flags and a note on the first step still to do, in the order the app asks them. */
    Map<String, Object> state(Backend.Account user) {
        boolean taobao = Integer.valueOf(1).equals(backend.config.get("showTaobao"));
        String[] names = {"身份认证", "联系人认证", "银行卡认证", "运营商认证", "淘宝认证", "芝麻信用认证", "支付宝认证"};
        int[] steps = {user.userCert, user.addrCert, user.bankCert, user.operatorsCert, taobao ? user.taobaoCert : YES, user.zmxyCert, user.alipayCert};
        String mark = null;
        for (int i = 0; i < steps.length && mark == null; i++) {
            if (steps[i] == ING) mark = names[i] + "正在审核中";
            else if (steps[i] == FAIL) mark = names[i] + "未通过";
            else if (steps[i] != YES) mark = "请先完成" + names[i];
        }
        // The stand-in has no review desk: a user who passed every step is scored at once.
        if (mark == null) user.scoreFinished = YES;
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("userCert", user.userCert);
        state.put("activeCert", user.activeCert);
        state.put("addrCert", user.addrCert);
        state.put("bankCert", user.bankCert);
        state.put("operatorsCert", user.operatorsCert);
        state.put("taobaoCert", user.taobaoCert);
        state.put("alipayCert", user.alipayCert);
        state.put("zmxyCert", user.zmxyCert);
        state.put("scoreFinished", user.scoreFinished);
        state.put("stateMark", mark == null ? "认证已完成" : mark);
        return state;
    }

    /** A page of the config: the sale agreement links back to the app (xyagree://agree?agree=1|0); the credit page authorizes the token's user. */
    byte[] page(String name, String title, StandInServer.Req req) {
        StringBuilder body = new StringBuilder("<h3>" + title + "</h3>");
        if (name.equals("agreeUrl4")) {
            body.append("<p>本人(").append(req.get("mob")).append(")同意将所选手机出售给平台，并按约定寄出。</p>")
                    .append("<p><a href=\"xyagree://agree?agree=1\">同意</a> <a href=\"xyagree://agree?agree=0\">不同意</a></p>");
        } else if (name.equals("zmxyCertUrl")) {
            Backend.Account user = backend.accounts.get(backend.tokens.getOrDefault(req.get("token"), ""));
            if (user == null) body.append("<p>请先登录</p>");
            else if ("1".equals(req.get("agree"))) {
                user.zmxyCert = YES;
                body.append("<p>授权成功</p><p><a href=\"javascript:tb_android.tbgoback()\">返回</a></p>");
            } else {
                body.append("<p>授权平台查询您的芝麻信用分。</p><p><a href=\"?token=").append(req.get("token")).append("&agree=1\">同意授权</a></p>");
            }
        } else {
            body.append("<p>").append(title).append("的内容。</p>");
        }
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(750, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 750, 300);
        g.dispose();
        return png(image);
    }

    /** The image as PNG bytes. */
    static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
