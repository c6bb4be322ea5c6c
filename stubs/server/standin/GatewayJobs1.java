package standin;

import java.util.Map;

/**
 * The gateway stand-in's part for the SDK jobs of part one (housing fund, social security,
 * education, net bank, car insurance, central-bank credit): the outside site's login check of each
 * job's submitted fields, and what a finished task's report adds from them.
 */
class GatewayJobs1 {
    /** Checks the login of a job it knows, marking the task failed; false for other jobs. */
    static boolean checkLogin(Gateway.Task task) {
        Map<String, String> f = task.fields;
        String biz = f.get("bizType"), password = f.getOrDefault("password", "");
        switch (biz) {
            case "car_insurance":
                if (f.get("type").equals("2")) {
                    if (f.getOrDefault("policyNo", "").isEmpty()) fail(task, "201", "保单号错误");
                    else if (!isIdNo(f.getOrDefault("identityNo", ""))) fail(task, "202", "投保人证件号与保单不符");
                    return true;
                }
                break;
            case "housing_fund":
            case "social_security":
                if (f.getOrDefault("areaCode", "").endsWith("0000") && !isIdNo(f.getOrDefault("username", ""))) {
                    fail(task, "202", "身份证号错误");
                    return true;
                }
                break;
            case "bank_credit":
                if (!f.getOrDefault("code", "").matches("[0-9A-Za-z]{6}")) {
                    fail(task, "203", "身份验证码错误");
                    return true;
                }
                break;
            case "education":
            case "net_bank":
                break;
            default:
                return false;
        }
        if (password.isEmpty()) fail(task, "201", "密码错误");
        return true;
    }

    /** The report's fields from the submitted ones: the city, the bank, the insurer and policy. */
    static void report(Map<String, String> fields, Map<String, String> report) {
        for (String key : new String[]{"areaCode", "bank", "insuranceCompany", "policyNo"}) {
            String value = fields.get(key);
            if (value != null && !value.isEmpty()) report.put(key, value);
        }
    }

    static boolean isIdNo(String no) {
        return no.matches("\\d{17}[0-9Xx]");
    }

    private static void fail(Gateway.Task task, String code, String msg) {
        task.failCode = code;
        task.failMsg = msg;
    }
}
