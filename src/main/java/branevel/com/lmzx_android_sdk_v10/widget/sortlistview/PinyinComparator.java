/*
 * Beans with different section letters are ordered by letter alone. Only beans that share a letter
 * are compared by the pinyin of their names.
 */
package branevel.com.lmzx_android_sdk_v10.widget.sortlistview;

import java.util.Comparator;

/**
 * Orders cities by section letter, "#" after Z, then by pinyin.
 */
public class PinyinComparator implements Comparator<GroupMemberBean> {
    private final CharacterParser parser = CharacterParser.getInstance();

    @Override
    public int compare(GroupMemberBean a, GroupMemberBean b) {
        if (!a.getSortLetters().equals(b.getSortLetters())) {
            // Plain compareTo would put "#" before "A", so "#" is sent after every letter here.
            if (a.getSortLetters().equals("#")) return 1;
            if (b.getSortLetters().equals("#")) return -1;
            return a.getSortLetters().compareTo(b.getSortLetters());
        }
        return parser.getSpelling(a.getName()).compareTo(parser.getSpelling(b.getName()));
    }
}
