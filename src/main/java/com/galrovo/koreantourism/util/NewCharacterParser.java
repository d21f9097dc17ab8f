package com.galrovo.koreantourism.util;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Index letters for the country list: the first letter of a name, for a Chinese character the
 * first letter of its pinyin.
 *
 * The 3,755 common characters of GB2312 (rows 16 to 55) are ordered by pinyin, so the row-cell
 * code of a character tells its initial: each letter starts at the first code below.
 */
public class NewCharacterParser {
    private static final int[] LETTER_START_CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594,
            2787, 3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /** No pinyin starts with I, U or V. */
    private static final char[] LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();
    private static final Charset GB2312 = Charset.forName("GB2312");

    private static NewCharacterParser sInstance;

    public static synchronized NewCharacterParser getInstance() {
        if (sInstance == null) {
            sInstance = new NewCharacterParser();
        }
        return sInstance;
    }

    /**
     * The upper-case index letter of the name's first character, e.g. "中国" gives "Z" and
     * "Japan" gives "J". A first character with no letter (a digit, "#", a rare character) is
     * returned as it is; an empty name gives "".
     */
    public String getFirstChar(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        char first = name.charAt(0);
        if (first < 0x80) {
            return String.valueOf(first).toUpperCase(Locale.US);
        }
        byte[] bytes = String.valueOf(first).getBytes(GB2312);
        if (bytes.length == 2) {
            int code = ((bytes[0] & 0xFF) - 160) * 100 + ((bytes[1] & 0xFF) - 160);
            for (int i = 0; i < LETTERS.length; i++) {
                if (code >= LETTER_START_CODES[i] && code < LETTER_START_CODES[i + 1]) {
                    return String.valueOf(LETTERS[i]);
                }
            }
        }
        return String.valueOf(first);
    }
}
