/*
 * Converts text to and from a form in which selected symbol, emoji, surrogate and private-use code
 * points are written as &Nu:hex, where N is the digit count of the lowercase hex value. escape
 * walks the string one code point at a time and asks needsEscape whether to encode each one.
 * unescape scans single chars and decodes that form for N from 4 to 6, plus a shorter &uXXXX form.
 * filterPrintable uses the same predicate to drop code points instead of encoding them, and all
 * three return null for null input.
 */
package cn.hs.com.wovencloud.util.text;

public class UnicodeEscaper {

	/**
	 * escape and unescape must agree on these three markers, so changing one stops earlier escaped
	 * text from decoding.
	 */
	private static final char ESCAPE_CHAR = '&';
	private static final char MARKER_U = 'u';
	private static final char SEPARATOR = ':';

	/**
	 * Whether the code point lies in one of the symbol, emoji or special
	 * ranges that get escaped.
	 */
	private static boolean needsEscape(int code) {
		return (code >= 0x2600 && code <= 0x27BF) // Miscellaneous Symbols and
													// Dingbats (2600–27BF)
				|| (code >= 0x303D && code <= 0x303D) // Part alternation mark
				|| (code >= 0x2049 && code <= 0x2049) // Exclamation question
														// mark
				|| (code >= 0x203C && code <= 0x203C) // Double exclamation mark
				|| (code >= 0x2000 && code <= 0x200F) // General Punctuation
														// (2000 - 200F)
				|| (code >= 0x2028 && code <= 0x202F) // General Punctuation
														// (2028 - 202F)
				|| (code >= 0x205F && code <= 0x205F) // General Punctuation
														// (205F)
				|| (code >= 0x2065 && code <= 0x206F) // General Punctuation
														// (2065 - 206F)
				|| (code >= 0x2100 && code <= 0x214F) // Letterlike Symbols (
														// 2100–214F)
				|| (code >= 0x2300 && code <= 0x23FF) // Miscellaneous
														// Technical (2300–23FF)
				|| (code >= 0x2B00 && code <= 0x2BFF) // Miscellaneous Symbols
														// and Arrows (2B00–2BFF)
				|| (code >= 0x2900 && code <= 0x297F) // Supplemental Arrows-B (
														// 2900–297F)
				|| (code >= 0x3200 && code <= 0x32FF) // Enclosed CJK Letters
														// and Months (3200–32FF)
				|| (code >= 0xD800 && code <= 0xDFFF) // Local surrogates
														// (D800–DFFF)
				|| (code >= 0xE000 && code <= 0xF8FF) // Private Use Area
														// (E000–F8FF)
				|| (code >= 0xFE00 && code <= 0xFE0F) // Variation selectors (
														// FE00–FE0F)
				|| code >= 0x10000; // Supplementary planes (UTF-16 surrogate pairs)
	}

	/**
	 * escape to format &Nu:hex, N being the length of the lowercase hex code
	 */
	@SuppressWarnings("unused")
	public static String escape(String str) {
		String result;
		if (str == null) {
			result = null;
		} else {
			// strLen counts code points, and endIdx is the char index where the last code point
			// starts, or -1 for an empty string so the loop never runs. For "a" followed by a
			// surrogate pair, strLen is 2 and endIdx is 1.
			final int strLen = str.codePointCount(0, str.length());
			int codePointIdx = str.offsetByCodePoints(0, 0);
			int endIdx = strLen == 0 ? -1 : str.offsetByCodePoints(0, strLen - 1);

			StringBuilder buff = new StringBuilder(str.length());
			while (codePointIdx <= endIdx) {
				int codePoint = str.codePointAt(codePointIdx);
				if (needsEscape(codePoint)) {
					final String hex = Integer.toHexString(codePoint);
					// For example, U+2600 gives hex "2600" and is written as "&4u:2600", while
					// U+10000 gives "&5u:10000".
					buff.append(ESCAPE_CHAR).append(hex.length()).append(MARKER_U).append(SEPARATOR).append(hex);
				} else {
					// Only code points below 0x10000 reach this cast, because needsEscape returns
					// true for every larger value, so no supplementary character is narrowed here.
					buff.append((char) codePoint);
				}
				// Stepping two chars past a surrogate pair makes the next codePointAt start on a
				// fresh code point.
				codePointIdx += (Character.isSupplementaryCodePoint(codePoint) ? 2 : 1);
			}
			return buff.toString();

		}
		return result;
	}

	public static String codePointToString(int codePoint) {
		// A supplementary code point becomes a two-char surrogate pair.
		return new String(Character.toChars(codePoint));
	}

	public static String blank(String str) {
		// Returns the empty string for any input, including null.
		return "";
	}

	@SuppressWarnings("unused")
	public static String unescape(String str) {
		String result;
		if (str == null) {
			result = null;
		} else {
			StringBuilder buff = new StringBuilder(str.length());
			char[] chars = str.toCharArray();
			int idx = 0;
			outer: while (idx < chars.length) {
				char c0 = chars[idx];
				if (c0 == ESCAPE_CHAR) {
					// Neither escape form is tried unless at least seven chars remain from the
					// '&'. A shorter tail is copied as it stands.
					if (idx + 6 < chars.length) {
						// This is the long form: a digit from 4 to 6, then 'u', then ':', then
						// that many hex digits. For example, "&5u:10000" has N=5, so the digits
						// are read from idx+4 to idx+8 and idx then moves on by 9.
						if (chars[idx + 1] >= '4' && chars[idx + 1] <= '6' && chars[idx + 2] == MARKER_U
								&& chars[idx + 3] == SEPARATOR && idx + 3 + (chars[idx + 1] - '0') < chars.length) {
							final int hexLength = Integer.parseInt(String.valueOf(chars[idx + 1]));
							char[] hex = new char[hexLength];
							for (int i = 0; i < hexLength; i++) {
								char hc = chars[idx + 4 + i];
								// Only lowercase hex digits are accepted, matching
								// Integer.toHexString. Any other char causes the '&' alone to be
								// copied, and scanning resumes at the next char.
								if ((hc >= '0' && hc <= '9') || (hc >= 'a' && hc <= 'f')) {
									hex[i] = hc;
								} else {
									buff.append(chars[idx++]);
									continue outer;
								}
							}
							int codepoint = Integer.parseInt(new String(hex), 16);
							buff.append(Character.toChars(codepoint));
							idx += (4 + hexLength);
							continue;
						} else if (chars[idx + 1] == MARKER_U) {
							char[] hex = new char[4];
							for (int i = 0; i < 4; i++) {
								char hc = chars[idx + 2 + i];
								if ((hc >= '0' && hc <= '9') || (hc >= 'a' && hc <= 'f')) {
									hex[i] = hc;
								} else {
									buff.append(chars[idx++]);
									continue outer;
								}
							}
							final String codepointHex = String.valueOf(hex);
							int codepoint = Integer.parseInt(codepointHex, 16);
							buff.append(Character.toChars(codepoint));
							idx += 6;
						} else {
							buff.append(chars[idx++]);
						}
					} else {
						buff.append(chars[idx++]);
					}
				} else {
					buff.append(chars[idx++]);
				}
			}
			result = buff.toString();
		}
		return result;
	}

	@SuppressWarnings("unused")
	public static String filterPrintable(String str) {
		String result;
		if (str == null) {
			result = null;
		} else {
			final int strLen = str.codePointCount(0, str.length());
			int codePointIdx = str.offsetByCodePoints(0, 0);
			int endIdx = strLen == 0 ? -1 : str.offsetByCodePoints(0, strLen - 1);

			StringBuilder buff = new StringBuilder(str.length());
			while (codePointIdx <= endIdx) {
				int codePoint = str.codePointAt(codePointIdx);
				// Keeps only the code points the predicate would not escape, and writes each kept
				// one to standard error in hex.
				if (!needsEscape(codePoint)) {
					System.err.println("codepoint:" + Integer.toHexString(codePoint));
					buff.append((char) codePoint);
				}
				codePointIdx += (Character.isSupplementaryCodePoint(codePoint) ? 2 : 1);
			}
			return buff.toString();
		}
		return result;
	}
}
