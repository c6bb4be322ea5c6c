/*
 * Converts a string to pinyin one char at a time through a single shared instance whose output
 * format is set once in the private constructor. getSpelling asks pinyin4j for each char's
 * readings and appends either the first reading or the char itself.
 */
package branevel.com.lmzx_android_sdk_v10.widget.sortlistview;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * Chinese to pinyin (lowercase, no tones; a character's first reading), through pinyin4j. Other
 * characters stay as they are.
 */
public class CharacterParser {
    private static final CharacterParser instance = new CharacterParser();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static CharacterParser getInstance() {
        return instance;
    }

    public String getSpelling(String chinese) {
        StringBuilder pinyin = new StringBuilder();
        // A null argument throws here, and an empty string gives an empty result.
        for (char c : chinese.toCharArray()) {
            String[] readings = null;
            try {
                // Any exception from pinyin4j is printed and swallowed, leaving readings null, so
                // that char is kept unchanged and the rest of the string still converts.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty or null array means the char has no reading, so "北京1" gives "beijing1".
            if (readings != null && readings.length > 0) pinyin.append(readings[0]);
            else pinyin.append(c);
        }
        return pinyin.toString();
    }
}
