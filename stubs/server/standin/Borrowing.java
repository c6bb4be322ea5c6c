package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The backend's phone-model and borrowing calls: the products (products.json beside this file),
 * each user's chosen model, borrow records with their fees and late fees, and pay orders. The
 * stand-in has no review desk, so an application is lent at once.
 */
public class Borrowing {
    /** Constants.BorrowState, OrderType and PayType of the app. */
    public static final int HAS_BORROW1 = 10, HAS_REPAY = 11;
    public static final int PAY = 1, RENEW = 2;
    public static final int ALI = 1;
    /** Rent a day, management fee, one-off late fee and late fee a day, each of the amount. */
    public static final double DAY_RATE = 0.002, MANAGE_FEE = 0.05, LATE_FEE = 0.05, AMERCE_LATE_FEE = 0.01;
    public static final int MIN_AMOUNT = 500, DAYS = 7;
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    final Backend backend;
    final JsonArray products;
    /** The chosen model of each user, by phone number. */
    public final Map<String, Chosen> chosen = new ConcurrentHashMap<>();
    public final Map<String, Record> borrows = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    final AtomicLong ids = new AtomicLong(1000);

    public static class Chosen {
        public long productId;
        public String name, color, memorySize, imei;
        public int sendAmount;
    }

    /** A borrow: the applied amount and days; the dates move on renewal. */
    public static class Record {
        public String id, phone, model;
        public double amount;
        public int days, state = HAS_BORROW1;
        public LocalDate borrowDate, endDate;
        public double rentPaid;
        /** Late-fee rows already settled by a renewal. */
        public final List<Map<String, String>> settled = new ArrayList<>();
    }

    Borrowing(Backend backend) {
        this.backend = backend;
        try {
            products = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/standin/products.json")), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        backend.on("getProducts", req -> {
            List<JsonElement> own = new ArrayList<>(), other = new ArrayList<>();
            for (JsonElement p : products) {
                String brand = p.getAsJsonObject().get("Brand").getAsString();
                if (brand.equalsIgnoreCase(req.get("brand"))) own.add(p);
                else if (brand.isEmpty()) other.add(p);
            }
            return own.isEmpty() ? other : own;
        });
        backend.on("savePhoneData", req -> {
            Backend.Account user = backend.user(req);
            if (open(user) != null) throw new StandInServer.Fail(400, "您有未完成的订单，不能更换机型");
            JsonObject product = null;
            for (JsonElement p : products) {
                if (p.getAsJsonObject().get("Id").getAsString().equals(req.get("productId"))) product = p.getAsJsonObject();
            }
            if (product == null) throw new StandInServer.Fail(400, "机型不存在");
            if (!has(product.getAsJsonArray("colors"), "color", req.get("color"))
                    || !has(product.getAsJsonArray("MemorySizes"), "memorySize", req.get("memorySize"))) {
                throw new StandInServer.Fail(400, "请选择完整");
            }
            if (!req.get("imei").matches("\\d{7}")) throw new StandInServer.Fail(400, "请输入正确的IMEI后7位");
            Chosen c = new Chosen();
            c.productId = product.get("Id").getAsLong();
            c.name = product.get("Name").getAsString();
            c.sendAmount = product.get("SendAmount").getAsInt();
            c.color = req.get("color");
            c.memorySize = req.get("memorySize");
            c.imei = req.get("imei");
            chosen.put(user.phone, c);
            return null;
        });
        backend.on("getDepositRate", req -> {
            backend.user(req);
            Map<String, Object> rate = new LinkedHashMap<>();
            rate.put("LoanRate", DAY_RATE);
            rate.put("dayRate", DAY_RATE);
            rate.put("ManageFee", MANAGE_FEE);
            rate.put("LateFee", LATE_FEE);
            rate.put("AmerceLateFee", AMERCE_LATE_FEE);
            rate.put("Day", DAYS);
            rate.put("AgreeUrl", backend.server.url() + "pages/agreeUrl.html");
            return rate;
        });
        backend.on("applyBorrow", req -> {
            Backend.Account user = backend.user(req);
            Chosen c = chosen.get(user.phone);
            if (c == null) throw new StandInServer.Fail(400, "请先选择机型");
            if (open(user) != null) throw new StandInServer.Fail(400, "您有未完成的订单");
            double amount = Double.parseDouble(req.get("amount"));
            int days = Integer.parseInt(req.get("day"));
            if (amount < MIN_AMOUNT || amount > c.sendAmount) throw new StandInServer.Fail(400, "申请金额超出范围");
            if (days < 1 || days > DAYS) throw new StandInServer.Fail(400, "借款天数超出范围");
            byte[] sign = req.files.get("sign");
            if (sign == null || sign.length == 0) throw new StandInServer.Fail(400, "请签署电子合同");
            Record r = new Record();
            r.id = String.valueOf(ids.incrementAndGet());
            r.phone = user.phone;
            r.model = c.name;
            r.amount = amount;
            r.days = days;
            r.borrowDate = LocalDate.now();
            r.endDate = r.borrowDate.plusDays(days);
            borrows.put(r.id, r);
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("num", mine(user).size());
            count.put("msg", String.format("申请成功，已放款%.2f元", r.amount));
            return count;
        });
        backend.on("getBorrows", req -> {
            // The repay tab asks with an empty token when logged out: no one's borrows, no error.
            List<Object> list = new ArrayList<>();
            if (req.get("token").isEmpty()) return list;
            for (Record r : mine(backend.user(req))) list.add(view(r));
            return list;
        });
        backend.on("getBorrowDetail", req -> view(record(req)));
        backend.on("getLateFeeLog", req -> lateLog(record(req)));
        backend.on("orderPay", req -> {
            Record r = record(req);
            if (r.state != HAS_BORROW1) throw new StandInServer.Fail(400, "该订单不能支付");
            int type = Integer.parseInt(req.get("orderType"));
            int days = Integer.parseInt(req.get("renewDay"));
            if (type == RENEW && days != 1 && days != 3 && days != DAYS) throw new StandInServer.Fail(400, "续租天数不正确");
            double money = type == PAY ? r.amount + unpaid(r) : renewAmount(r, days);
            Backend.Account user = backend.user(req);
            Map<String, String> order = new TreeMap<>();
            order.put("oid_partner", "standin");
            order.put("busi_partner", "101001");
            order.put("no_order", "P" + ids.incrementAndGet());
            order.put("dt_order", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
            order.put("money_order", String.format("%.2f", money));
            order.put("name_goods", type == PAY ? "终止合同" : "续租" + days + "天");
            order.put("info_order", r.model);
            order.put("user_id", String.valueOf(user.userId));
            order.put("acct_name", user.realName == null ? "" : user.realName);
            order.put("id_no", user.certNo == null ? "" : user.certNo);
            order.put("id_type", "0");
            order.put("valid_order", "30");
            order.put("notify_url", backend.server.url() + "api/payNotify");
            order.put("sign_type", "MD5");
            order.put("sign", md5(String.join("&", order.values())));
            if (Integer.parseInt(req.get("payType")) == ALI) {
                order.put("url", "out_trade_no=" + order.get("no_order") + "&total_amount=" + order.get("money_order")
                        + "&subject=" + order.get("name_goods") + "&sign=" + order.get("sign"));
            }
            JsonObject kept = backend.server.gson.toJsonTree(order).getAsJsonObject();
            kept.addProperty("borrowId", r.id);
            kept.addProperty("orderType", type);
            kept.addProperty("renewDay", days);
            orders.put(r.id + "/" + type, kept);
            return order;
        });
        backend.on("sendPayResult", req -> {
            Record r = record(req);
            JsonObject order = orders.remove(r.id + "/" + req.get("orderType"));
            if (order == null || r.state != HAS_BORROW1) throw new StandInServer.Fail(400, "没有待支付的订单");
            if (order.get("orderType").getAsInt() == PAY) {
                r.state = HAS_REPAY;
            } else {
                r.settled.addAll(lateLog(r));
                LocalDate today = LocalDate.now();
                r.endDate = (r.endDate.isBefore(today) ? today : r.endDate).plusDays(order.get("renewDay").getAsInt());
                r.rentPaid = rent(r);
            }
            return null;
        });
    }

    /** The user's borrow that is not repaid yet, or null. */
    public Record open(Backend.Account user) {
        for (Record r : mine(user)) if (r.state != HAS_REPAY) return r;
        return null;
    }

    List<Record> mine(Backend.Account user) {
        List<Record> list = new ArrayList<>();
        for (Record r : borrows.values()) if (r.phone.equals(user.phone)) list.add(r);
        list.sort((a, b) -> Long.compare(Long.parseLong(b.id), Long.parseLong(a.id)));
        return list;
    }

    Record record(StandInServer.Req req) throws StandInServer.Fail {
        Record r = borrows.get(req.get("id"));
        if (r == null || !r.phone.equals(backend.user(req).phone)) throw new StandInServer.Fail(400, "订单不存在");
        return r;
    }

    static boolean has(JsonArray items, String key, String value) {
        for (JsonElement e : items) if (e.getAsJsonObject().get(key).getAsString().equals(value)) return true;
        return false;
    }

    static long lateDays(Record r) {
        return r.state == HAS_REPAY ? 0 : Math.max(0, ChronoUnit.DAYS.between(r.endDate, LocalDate.now()));
    }

    static double rent(Record r) {
        return r.amount * DAY_RATE * ChronoUnit.DAYS.between(r.borrowDate, r.endDate);
    }

    /** Rent not paid yet plus the late fees since the end date. */
    static double unpaid(Record r) {
        long late = lateDays(r);
        return rent(r) - r.rentPaid + (late > 0 ? r.amount * LATE_FEE : 0) + r.amount * AMERCE_LATE_FEE * late;
    }

    static double renewAmount(Record r, int days) {
        return unpaid(r) + r.amount * DAY_RATE * days;
    }

    /** The settled rows, then one-off late fee on the first late day and a late fee for each late day. */
    static List<Map<String, String>> lateLog(Record r) {
        List<Map<String, String>> rows = new ArrayList<>(r.settled);
        for (long d = 1; d <= lateDays(r); d++) {
            String day = r.endDate.plusDays(d).format(DATE);
            if (d == 1) rows.add(row("违约金", r.amount * LATE_FEE, day));
            rows.add(row("滞纳金", r.amount * AMERCE_LATE_FEE, day));
        }
        return rows;
    }

    static Map<String, String> row(String type, double amount, String day) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("TypeName", type);
        row.put("Amount", String.format("%.2f", amount));
        row.put("LateDay", day);
        return row;
    }

    /** A borrow as the app's Borrow reads it. */
    static Map<String, Object> view(Record r) {
        long late = lateDays(r);
        double day = r.amount * DAY_RATE, unpaid = r.state == HAS_REPAY ? 0 : unpaid(r);
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("Id", r.id);
        b.put("State", r.state);
        b.put("StateMark", r.state == HAS_REPAY ? "已还款" : late > 0 ? "已逾期" + late + "天" : "待还款");
        b.put("BorrowAmount", r.amount);
        b.put("BorrowDate", r.borrowDate.format(DATE));
        b.put("EndDate", r.endDate.format(DATE));
        b.put("FinalBackTime", r.endDate.format(DATE));
        b.put("IphoneVersion", r.model);
        b.put("RemainNum", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), r.endDate)));
        b.put("Interest", r.amount * DAY_RATE * r.days);
        b.put("ManageAmount", r.amount * MANAGE_FEE);
        b.put("AccountAmount", r.amount - r.amount * MANAGE_FEE);
        b.put("DayAmount", day);
        b.put("LateFee", late > 0 ? r.amount * LATE_FEE : 0);
        b.put("AmerceLateFee", r.amount * AMERCE_LATE_FEE * late);
        b.put("DaySumAmount", unpaid);
        b.put("SumBackAmount", r.amount);
        b.put("SumAmount", r.amount + unpaid);
        b.put("CanBack", r.state == HAS_BORROW1);
        b.put("CanContinueBorrow", r.state == HAS_BORROW1);
        b.put("ContinueAmount", r.state == HAS_BORROW1 ? renewAmount(r, DAYS) : 0);
        b.put("OpenReNew", 1);
        b.put("OneDayAmount", r.state == HAS_BORROW1 ? renewAmount(r, 1) : 0);
        b.put("ThreeDayAmount", r.state == HAS_BORROW1 ? renewAmount(r, 3) : 0);
        return b;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
