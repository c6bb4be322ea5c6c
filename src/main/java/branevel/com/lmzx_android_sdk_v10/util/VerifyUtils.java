package branevel.com.lmzx_android_sdk_v10.util;

public class VerifyUtils {
    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean checkCellPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
