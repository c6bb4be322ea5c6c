package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * The verification steps of the stand-in backend: the ID check with its three photos, the signing
 * step, the contacts upload and the bank cards. A step's state moves to done (2) once its upload is
 * complete and valid.
 */
class Verify {
    static final int NO = 0, YES = 2;
    /** Card number prefixes (BIN) of the banks whose cards can be bound: bank name and card type. */
    static final Map<String, String[]> BINS = new LinkedHashMap<>();

    static {
        BINS.put("622202", new String[]{"中国工商银行", "借记卡"});
        BINS.put("622848", new String[]{"中国农业银行", "借记卡"});
        BINS.put("621700", new String[]{"中国建设银行", "借记卡"});
        BINS.put("622588", new String[]{"招商银行", "借记卡"});
        BINS.put("436742", new String[]{"中国建设银行", "信用卡"});
    }

    /** What each user (by phone) uploaded: the ID photos, the signing data and the contacts. */
    final Map<String, Map<String, Object>> uploads = new ConcurrentHashMap<>();
    final Map<String, List<Card>> cards = new ConcurrentHashMap<>();
    private final AtomicInteger cardIds = new AtomicInteger();

    /** A bank card as the app's Bank reads it. */
    static class Card {
        int Id;
        String bankName, realbankno, bankNo, realName, remark;
        int state;
    }

    Verify(Backend backend) {
        backend.on("getUserCert", req -> {
            Backend.Account account = backend.user(req);
            Map<String, Object> cert = new LinkedHashMap<>();
            cert.put("Mobile", account.phone);
            cert.put("RealName", account.realName);
            cert.put("CertNo", account.certNo);
            cert.put("State", account.userCert);
            return cert;
        });
        backend.on("submitCert", req -> {
            Backend.Account account = backend.user(req);
            if (account.userCert == YES) throw new StandInServer.Fail(400, "身份认证已通过");
            String realName = req.get("realName").trim(), certNo = req.get("certNo").trim().toUpperCase();
            if (realName.isEmpty()) throw new StandInServer.Fail(400, "请填写真实姓名");
            if (!validCertNo(certNo)) throw new StandInServer.Fail(400, "身份证号码有误");
            for (String photo : new String[]{"front", "back", "face"}) {
                if (!isImage(req.files.get(photo))) throw new StandInServer.Fail(400, "请上传清晰的身份证照片");
            }
            upload(account).put("cert", new byte[][]{req.files.get("front"), req.files.get("back"), req.files.get("face")});
            account.realName = realName;
            account.certNo = certNo;
            account.userCert = YES;
            return null;
        });
        backend.on("applyPreLoan", req -> {
            Backend.Account account = backend.user(req);
            if (!isImage(req.files.get("sign"))) throw new StandInServer.Fail(400, "请先完成电子签名");
            Map<String, Object> sign = new LinkedHashMap<>(req.params);
            sign.put("sign", req.files.get("sign"));
            upload(account).put("sign", sign);
            account.activeCert = YES;
            return null;
        });
        backend.on("saveContacts", req -> {
            Backend.Account account = backend.user(req);
            if (account.userCert != YES) throw new StandInServer.Fail(400, "请先完成身份认证");
            List<Map<String, String>> contacts = new ArrayList<>();
            try {
                for (JsonElement e : JsonParser.parseString(req.get("contacts")).getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    String name = o.has("name") ? o.get("name").getAsString().trim() : "";
                    String phone = o.has("phone") ? o.get("phone").getAsString().trim() : "";
                    if (name.isEmpty() || phone.isEmpty()) throw new StandInServer.Fail(400, "联系人信息不完整");
                    contacts.add(Map.of("name", name, "phone", phone));
                }
            } catch (RuntimeException e) {
                throw new StandInServer.Fail(400, "通讯录数据有误");
            }
            if (contacts.isEmpty()) throw new StandInServer.Fail(400, "通讯录为空");
            upload(account).put("contacts", contacts);
            account.addrCert = YES;
            return null;
        });
        backend.on("getMyBank", req -> new ArrayList<>(cards(backend.user(req))));
        backend.on("delBank", req -> {
            Backend.Account account = backend.user(req);
            List<Card> list = cards(account);
            Card card = list.stream().filter(c -> String.valueOf(c.Id).equals(req.get("id"))).findFirst()
                    .orElseThrow(() -> new StandInServer.Fail(404, "银行卡不存在"));
            if (card.state == 1 && account.bankCert == YES) throw new StandInServer.Fail(400, "银行卡已认证，不能删除");
            list.remove(card);
            return null;
        });
        backend.on("checkBankNo", req -> {
            backend.user(req);
            String[] bank = bank(req.get("cardNo"));
            return Map.of("bankname", bank[0], "banktype", bank[1]);
        });
        backend.on("getBankData", req -> {
            Backend.Account account = backend.user(req);
            if (account.userCert != YES) throw new StandInServer.Fail(400, "请先完成身份认证");
            String cardNo = req.get("cardNo").trim();
            String[] bank = bank(cardNo);
            List<Card> list = cards(account);
            if (list.stream().noneMatch(c -> c.realbankno.equals(cardNo))) {
                Card card = new Card();
                card.Id = cardIds.incrementAndGet();
                card.bankName = bank[0] + " " + bank[1];
                card.realbankno = cardNo;
                card.bankNo = cardNo.substring(0, 6) + "*".repeat(cardNo.length() - 10) + cardNo.substring(cardNo.length() - 4);
                card.realName = account.realName;
                card.remark = "未签约";
                list.add(card);
            }
            // The LianLian card-signing order for this user and card.
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("oid_partner", "standin");
            order.put("user_id", String.valueOf(account.userId));
            order.put("acct_name", account.realName);
            order.put("id_type", "0");
            order.put("id_no", account.certNo);
            order.put("card_no", cardNo);
            return order;
        });
        backend.on("signBank", req -> {
            Backend.Account account = backend.user(req);
            if (!String.valueOf(account.userId).equals(req.get("userId")) || req.get("resultSign").isEmpty()) {
                throw new StandInServer.Fail(400, "签约结果有误");
            }
            Card card = cards(account).stream().filter(c -> c.state == 0).reduce((a, b) -> b)
                    .orElseThrow(() -> new StandInServer.Fail(404, "没有待签约的银行卡"));
            card.state = 1;
            card.remark = "已签约";
            account.bankCert = YES;
            return null;
        });
    }

    private Map<String, Object> upload(Backend.Account account) {
        return uploads.computeIfAbsent(account.phone, k -> new ConcurrentHashMap<>());
    }

    private List<Card> cards(Backend.Account account) {
        return cards.computeIfAbsent(account.phone, k -> new ArrayList<>());
    }

    /** A PRC ID number: 18 characters with a valid check digit, or the older 15 digits. */
    static boolean validCertNo(String no) {
        if (no.matches("\\d{15}")) return true;
        if (!no.matches("\\d{17}[\\dX]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (no.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == no.charAt(17);
    }

    /** The bank and card type of a card number: 16 to 19 digits passing the Luhn check, of a known bank. */
    static String[] bank(String cardNo) throws StandInServer.Fail {
        if (!cardNo.matches("\\d{16,19}")) throw new StandInServer.Fail(400, "请输入正确的银行卡号");
        int sum = 0;
        for (int i = 0; i < cardNo.length(); i++) {
            int d = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        if (sum % 10 != 0) throw new StandInServer.Fail(400, "请输入正确的银行卡号");
        String[] bank = BINS.get(cardNo.substring(0, 6));
        if (bank == null) throw new StandInServer.Fail(400, "暂不支持该银行卡");
        return bank;
    }

    private static boolean isImage(byte[] data) throws IOException {
        return data != null && ImageIO.read(new ByteArrayInputStream(data)) != null;
    }
}
