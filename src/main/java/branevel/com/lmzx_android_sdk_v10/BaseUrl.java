/*
 * Holds the business-type strings that requests send as bizType, one constant per kind of data
 * job, so every caller uses a single spelling of each value.
 */
package branevel.com.lmzx_android_sdk_v10;

/**
 * The gateway's business types (bizType), one per job.
 */
public class BaseUrl {
    public static final String OPERATOR = "operator";
    /**
     * Java names and values do not always match: Bank holds "bank_credit" and XIECHENG holds
     * "ctrip", so search by value when tracing a request.
     */
    public static final String Bank = "bank_credit";
    public static final String CARINSU = "car_insurance";
    public static final String CREDITCARD = "credit_card";
    public static final String DIDI = "didi";
    public static final String Education = "education";
    public static final String JD = "jd";
    public static final String LOST_CREDIT = "lost_credit";
    public static final String MaiMai = "maimai";
    public static final String LinkedIn = "linkedin";
    public static final String XIECHENG = "ctrip";
    public static final String HOUSING_FUND = "housing_fund";
    public static final String SOCIAL_SECURITY = "social_security";
    public static final String NET_BANK = "net_bank";
    public static final String TAOBAO = "taobao";
    public static final String OPERATOR_CREDIT = "operator_credit";
}
