package com.hg.cyberlords.util;

import com.hg.cyberlords.HG;
import com.hg.cyberlords.conf.Config;
import com.hg.j2me.lcdui.Font;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

public final class Language {
	
	public static final int GROUP_LOADING_DISABLED = 0;
	public static final int GROUP_LOADING_STATIC = 1;
	public static final int GROUP_LOADING_EXPLICIT = 2;
	public static final int GROUP_LOADING_ON_DEMAND = 4;

	private static final String ERROR_MACROGROUP_NOT_LOADED = "Macrogroup not loaded";
	
	private static final String ERROR_ILLEGAL_MACROGROUP = "Illegal macrogroup";
	
	private static final String ERROR_ILLEGAL_TEXTID = "Illegal textid";
	
	private static final String DEFAULT_LANGUAGE = "EN";
	
	private static final String ERROR_NULL = "null";
	
	private static final String CONFIG_FILE_NAME = "ldf";
	
	private static final int LANGUAGE_ENCODING_ASCII = 0;
	private static final int LANGUAGE_ENCODING_UNICODE = 1;
	private static final int LANGUAGE_ENCODING_UTF8 = 2;
	
	private static final int LANGUAGE_TYPE_NONE = 0;
	private static final int LANGUAGE_TYPE_SPECIFIED = 1;
	private static final int LANGUAGE_TYPE_MULTI = 2;
	
	
	/**
	 * Text id layout: bits 0-15 hold the string index, bits 16-22 the macrogroup, and bit 23
	 * (0x800000) marks a volatile string. Group 3 addresses additionalStrings, 0-2 the loaded
	 * language files.
	 */
	private static final int TEXTID_VOLATILE_FLAG = 0x0080 << 16;
	private static final int MGROUP_ADDITIONAL = 3;
	private static final int TEXTID_MGROUP_MASK = 0x7f << 16;
	private static final int TEXTID_STRING_MASK = 0xffff;

	private static byte type;
	private static byte version;
	private static String language;
	
	private static Vector languages = null;
	private static Vector languageCaptions = null;

	/** array that holds all texts */
	private static String[][] texts = null;

	/** bitmask with the macrogroups to be loaded when calling updateGroups() */
	private static int requestedGroups = 0;
	
	private static Vector additionalStrings = new Vector();
	
	/**
	 * the following constants specify which characters the language routines
	 * will/can use if automatic line-breaking is enabled
	 */
	static final char SYLLABLE_CHAR = '-'; // appended when a word is broken
											// at a break hint
	static final char BREAK_HINT = '|';
	static final char BREAK_FORCE = '\n';
	static final char ESCAPE_CHAR = '\\';
	static final char BREAK_BEFORE[] = new char[] { ' ', ' ', '\t' };
	static final char BREAK_AFTER[] = new char[] { '-', '.', ',', '/' };
	
	
	public static String get(int textId) {
		int txtId = textId & TEXTID_STRING_MASK;
		int mgroup = (textId & TEXTID_MGROUP_MASK) >> 16;
		if (mgroup == MGROUP_ADDITIONAL) {
			if (txtId >= 0 && txtId < additionalStrings.size()) {
				String rtv = (String)additionalStrings.elementAt(txtId);
				// A volatile string is handed out once. Its slot is then cleared so addString can
				// reuse the index.
				if ((textId & TEXTID_VOLATILE_FLAG) != 0) {
					removeString(textId);
				}
				return rtv;
			} else {
				return ERROR_NULL;
			}
		}
		
		if (texts == null)
			return null;
		// texts has exactly three slots, so only groups 0-2 come from files.
		if (mgroup >= 0 && mgroup < 3) {
			if (texts[mgroup] == null) {
				if (Config.MACROGROUP_LOADING[mgroup] == GROUP_LOADING_ON_DEMAND) {
					loadGroupTexts(mgroup);
					if (texts[mgroup] != null)
						return get(textId);
				}
				return "";
			}
				
			if (txtId >= 0 && txtId < texts[ mgroup ].length)
			{
				String s = texts[ mgroup ][ txtId ];
				return s == null ? ERROR_NULL : s;
			}
			return "";
		}

		return ERROR_ILLEGAL_MACROGROUP + " (" + mgroup + ")";
	}
	

	public static String removeSpecialChars(String text) {
		if (text == null || !(text.indexOf(Language.BREAK_HINT) != -1 || text.indexOf(Language.ESCAPE_CHAR) != -1)) {
			return text;
		}
		StringBuffer sb = new StringBuffer(text);
		// Walks backwards so a deletion never shifts chars not yet visited. "\\" becomes "\" and
		// "\|" becomes "|", while a lone "|" or "\" is removed. "ab|c" gives "abc".
		for (int i = sb.length(); --i >= 0;) {
			switch (sb.charAt(i)) {
			case Language.ESCAPE_CHAR:
				if (i > 0 && sb.charAt(i - 1) == Language.ESCAPE_CHAR) {
					sb = sb.deleteCharAt(--i);
				} else {
					sb = sb.deleteCharAt(i);
				}
				break;
			case Language.BREAK_HINT:
				if (i > 0 && sb.charAt(i - 1) == Language.ESCAPE_CHAR) {
					sb = sb.deleteCharAt(--i);
				} else {
					sb = sb.deleteCharAt(i);
				}
				break;
			default:
				break;
			}
		}
		return sb.toString();
	}

	private static void loadConfig() {
		DataInputStream dis = null;
		try {
			dis = new DataInputStream(Util.getResourceAsStream("/" + CONFIG_FILE_NAME));
			// If the config cannot be read, type stays LANGUAGE_TYPE_NONE and init() leaves texts
			// null.
			version = dis.readByte();
			type = dis.readByte();
		} catch (Exception e) {
		} finally {
			try {
				dis.close();
			} catch (Exception e) {
				HG.handleError(e, "Language.loadConfig()");
			}
		}
		
		// The device language is used only if its group 0 file exists. Otherwise the fallback is
		// EN.
		language = Locale.getDefault().getLanguage().toUpperCase();
		InputStream in = null;
		try {
			in = Util.getResourceAsStream("/" + language + "." +  Config.MACROGROUP_NAMES[0] + ".lng");
			if (in == null) {
				language = DEFAULT_LANGUAGE;
			}
		} catch (Exception e) {
			language = DEFAULT_LANGUAGE;
		} finally {
			try {
				in.close();
			} catch (Exception e) {}
		}
	}

	public static void init() {
		loadConfig();
		
		// With no language type, texts stays null and get() returns null for groups 0-2.
		if (type == LANGUAGE_TYPE_NONE) {
			return;
		}
		
		// initialize the data structures that store language entries
		texts = new String[3][];
		
		updateGroups();
	}

	public static Vector getSupportedLanguages() {
		return languages;
	}
	
	public static Vector getSupportedLanguageCaptions() {
		return languageCaptions;
	}
	
	public static final void requestGroup(int mgroup, boolean request) {
		if (request) {
			// The request takes effect only on the next updateGroups().
			requestedGroups |= (1 << mgroup);
		} else {
			requestedGroups &= ~(1 << mgroup);			
		}
	}
	
	public static void setLanguage(int mgroup, boolean isCapable) {
	}

	public static boolean isGroupAvailable(int mgroup) {
		// Valid only after init() has created texts.
		return (texts[mgroup] != null);
	}
	
	/**
	 * this method updates all macrogroups, i.e. if a mgroup was requested to be
	 * loaded, it will be loaded now, if it was unloaded, it will be unloaded
	 * now, etc.
	 * 
	 * @see requestGroup(int, boolean)
	 */
	public static void updateGroups() {
		// check all macrogroups for requests
		for (int g = 0; g < 3; g++) {
			boolean requested =  ((requestedGroups & (1 << g)) != 0 ? true : false);
			
			 // is the group currently loaded?
			if (texts[g] == null) {
				/** group is not loaded, but requested AND capable, so load it */
				/** or group is not loaded, but loading mode is STATIC => load it in any case */
				if ((requested && Config.MACROGROUP_LOADING[g] != GROUP_LOADING_DISABLED) 
						|| (Config.MACROGROUP_LOADING[g] == GROUP_LOADING_STATIC)) {
					loadGroupTexts(g);
				}
			}
			// group is already loaded...
			else if (!requested && Config.MACROGROUP_LOADING[g] != GROUP_LOADING_STATIC) {
				/** group is loaded, but not requested, so unload it (if its loading mode is not STATIC) */
				texts[g] = null; 
			}
		}
	}

	/**
	 * method that loads all texts in a macrogroup to the specified array slot;
	 * if the macrogroup cannot be loaded, the method does NOT throw an
	 * exception => the slot receives whatever loadTexts() returned
	 * 
	 * @param mgroup
	 *            macrogroup to be loaded
	 */
	private static final void loadGroupTexts(int mgroup) {
		texts[mgroup] = loadTexts("/" + language + "." + Config.MACROGROUP_NAMES[mgroup] + ".lng");
	}
	
	private static String[] loadTexts(String file) {
		String[] result = null;
		DataInputStream dis = null;
		try {
			// Format: big-endian short version, byte encoding, short count, an ignored int, then
			// count strings in DataInput UTF form.
			dis = new DataInputStream(Util.getResourceAsStream(file));
			dis.readShort(); // version
			dis.readByte(); // encoding
			int len = dis.readShort(); // length
			dis.readInt();

			// The array exists before any string is read, so a failure midway leaves null entries,
			// which get() reports as "null".
			result = new String[len];
			for (int i = 0; i < len; i++) {
				// A carriage return becomes '\n' so breakLines treats it as a forced break.
				result[i] = dis.readUTF().replace('\r', '\n');
			}
		} catch (Exception e) {
			HG.handleError(e, "Language.loadTexts()");
		} finally {
			try {
				dis.close();
			} catch (Exception e) {
				HG.handleError(e, null);
			}
		}
		return (result);
	}

	private static String[] loadLegacyTexts(String file) {
		String[] result = null;
		DataInputStream dis = null;
		try {
			dis = new DataInputStream(Util.getResourceAsStream(file));
			Util.makeLittleEndianShort(dis.read(), dis.read()); // version
			int encoding = dis.read(); // encoding
			int len = Util.makeLittleEndianShort(dis.read(), dis.read()); // length

			// Holds len + 1 little-endian offsets, so string i spans offsets[i] to offsets[i + 1].
			// Offsets 0, 5, 9 give strings of 5 and 4 bytes.
			int[] offsets = new int[len + 1];
			result = new String[len];

			for (int i = 0; i < offsets.length; i++) {
				// read offset position for next string
				offsets[i] = Util.makeLittleEndianShort(dis.read(), dis.read());
			}

			for (int i = 0; i < len; i++) {
				int textLength = offsets[i + 1] - offsets[i];
				byte[] buffer = new byte[textLength];
				dis.read(buffer, 0, textLength);
				result[i] = decodeString(buffer, textLength, encoding);
			}
		} catch (Exception e) {
			HG.handleError(e, "Language.loadTexts()");
		} finally {
			try {
				dis.close();
			} catch (Exception e) {
				HG.handleError(e, null);
			}
		}
		return (result);
	}

	private static String decodeString(byte[] data, int length, int encoding) throws IOException {
		String b = null;

		switch (encoding) {
		case LANGUAGE_ENCODING_ASCII:
			b = new String(data);
			break;
		case LANGUAGE_ENCODING_UNICODE:
			StringBuffer sb = new StringBuffer(length / 2);
			
			// Each char is built from two bytes with the second of the pair passed first. A
			// trailing odd byte is ignored.
			for (int i = 0; i < length - 1; i += 2) {
				sb.append((char) (Util.makeShort(data[i + 1], data[i])));
			}

			b = sb.toString();

			break;
		case LANGUAGE_ENCODING_UTF8:
			// prefix the data with its length so readUTF() can decode it
			byte[] d2 = new byte[data.length + 2];
			// readUTF() expects a big-endian two-byte length prefix, which limits the data to
			// 65535 bytes.
			d2[0] = (byte) (length >>> 8);
			d2[1] = (byte) length;

			System.arraycopy(data, 0, d2, 2, length);
			try {
				DataInputStream dis2 = new DataInputStream(new ByteArrayInputStream(d2));
				b = dis2.readUTF();
			} catch (Exception e) {
				HG.handleError(e, "Language.decodeString()" + "#" + "LANGUAGE_ENCODING_UTF8");
			}
			break;
		default:
			break;
		}
		return b.replace('\r', '\n');
	}

	public static String[] breakLines(String text, Font font, int textWidth) {
		return breakLines(text, font, textWidth, 0, 0);
	}

	/**
	 * The first startWidth lines are limited to maxWidth - extend, later lines to maxWidth. With
	 * maxWidth 100, extend 10 and startWidth 2, lines 0 and 1 get 90 pixels and line 2 onward gets
	 * 100.
	 */
	public static String[] breakLines(String text, //
			Font font, //
			int maxWidth, //
			int startWidth, // before extended linewidth
			int extend) {

		char[] chars = text.toCharArray();
		Vector lines = new Vector();

		StringBuffer curLine = new StringBuffer();
		StringBuffer curSyllable = new StringBuffer();

		boolean escaped = false;
		int lineWidth = 0;
		int sylWidth = 0;
		boolean syllableChar = false;
		boolean breakBefore = false;
		boolean breakAfter = false;
		int i = 0;
		while (i < chars.length) {
			// An escaped char skips the switch, so it never forces, hints or counts as a break
			// char.
			if (escaped) {
				// the escaped char is treated as an ordinary char
				escaped = false;
			} else {
				switch (chars[i]) {
				case BREAK_FORCE:
					curLine.append(curSyllable);
					lines.addElement(curLine.toString());
					curLine = curLine.delete(0, curLine.length());
					curSyllable = curSyllable.delete(0, curSyllable.length());
					i++;
					lineWidth = sylWidth = 0;
					syllableChar = breakBefore = breakAfter = false;
					continue;
				case ESCAPE_CHAR:
					i++;
					escaped = true;
					continue;
				// A hint where the pending syllable plus a '-' still fits becomes the latest
				// possible break point. If it no longer fits and an earlier break point exists,
				// the line is closed with '-' and i is not advanced, so the hint is processed
				// again on the new line.
				case BREAK_HINT: {
					int hintWidth = font.charWidth(SYLLABLE_CHAR);
					if (curSyllable.length() > 0) {
						int width = lineWidth + sylWidth;
						if (hintWidth + width <= (lines.size() >= startWidth ? maxWidth : maxWidth - extend)) {
							// the syllable still fits => remember this as a possible breaking point
							curLine.append(curSyllable);
							curSyllable = curSyllable.delete(0, curSyllable.length());
							lineWidth = width;
							sylWidth = 0;
							syllableChar = true;
						} else if (syllableChar) {
							curLine.append(SYLLABLE_CHAR);
							lines.addElement(curLine.toString());
							curLine.delete(0, curLine.length());
							lineWidth = 0;
							syllableChar = false;
							continue;
						}
					}
					i++;
					continue;
				}
				default:
					for (int j = 0; j < BREAK_BEFORE.length; j++) {
						if (chars[i] == BREAK_BEFORE[j]) {
							breakBefore = true;
							break;
						}
					}
					for (int j = 0; j < BREAK_AFTER.length; j++) {
						if (chars[i] == BREAK_AFTER[j]) {
							breakAfter = true;
							break;
						}
					}
					break;
				}
			}

			int charWidth = font.charWidth(chars[i]);

			// is the width of the line exceeded?
			if (lineWidth + sylWidth + charWidth > (lines.size() >= startWidth ? maxWidth : maxWidth
					- extend)) {
				// A break-before char (space or tab) at the overflow point ends the line and is
				// dropped rather than carried over.
				if (breakBefore) {
					// break the line here and drop the breaking char
					curLine.append(curSyllable);
					lines.addElement(curLine.toString());
					curLine.delete(0, curLine.length());
					curSyllable.delete(0, curSyllable.length());
					i++;
					lineWidth = sylWidth = 0;
					syllableChar = breakBefore = breakAfter = false;
					continue;
				}
				// check for any syllable breaks
				if (syllableChar && (!breakAfter || curSyllable.length() > 0)) {
					curLine.append(SYLLABLE_CHAR);
					lines.addElement(curLine.toString());
					curLine.delete(0, curLine.length());
					lineWidth = 0;
					syllableChar = false;
					continue;
				}

				// if the width is still not exceeded, append the syllable in any case
				if (sylWidth + charWidth <= (lines.size() >= startWidth ? maxWidth : maxWidth
						- extend)) {
					lines.addElement(curLine.toString());
					curLine.delete(0, curLine.length());
					lineWidth = 0;
				} else {
					if (curLine.length() > 0) {
						lines.addElement(curLine.toString());
						curLine.delete(0, curLine.length());
						lineWidth = 0;
					}
					if (curSyllable.length() > 0) {
						// just add this thing at the width of a line so we get at least
						// SOMETHING
						curLine.append(curSyllable);
						lines.addElement(curLine.toString());
						curLine.delete(0, curLine.length());
						curSyllable.delete(0, curSyllable.length());
						lineWidth = sylWidth = 0;
					}
				}
			}

			curSyllable.append(chars[i]);
			sylWidth += font.charWidth(chars[i]);

			if (breakAfter || breakBefore) {
				curLine.append(curSyllable);
				lineWidth += sylWidth;
				curSyllable.delete(0, curSyllable.length());
				sylWidth = 0;
				syllableChar = breakBefore = breakAfter = false;
			}
			i++;
		}
		if ((curLine.length() + curSyllable.length()) > 0) {
			lines.addElement(curLine.append(curSyllable).toString());
		}

		String[] result = new String[lines.size()];
		for (int k = 0; k < result.length; k++) {
			String brkStr = (String) lines.elementAt(k);
			// Trimming removes the spaces left at line edges after breaking.
			result[k] = brkStr == null ? null : brkStr.trim();
		}
		return result;
	}

	public static String replacePlaceholders(String text, Hashtable placeholders) {
		if (text.indexOf('{') != -1) {
			StringBuffer sb = new StringBuffer(text);
			boolean found = false;

			// Scans right to left so a replacement never moves a '{' still to be visited. Inserted
			// values are not rescanned, and unknown keys stay as written.
			for (int i = sb.length(); --i >= 0;) {
				if (sb.charAt(i) == '{') {
					// search upward for hitting closing brace
					for (int len = sb.length(), j = i; j < len; j++) {
						if (sb.charAt(j) == '}') {
							// we've hit a closing brace => read key
							String key = text.substring(i + 1, j);
							String val = (String) placeholders.get(key);
							if (val != null) {
								// a replacement for the key exists =>
								// replace placeholder
								sb = sb.delete(i, j + 1).insert(i, val);
								found = true;
							}
							break;
						}
					}
				}
			}
			if (found) {
				text = sb.toString();
			}
		}
		return text;
	}
	
	public static int addVolatileString(String str) {
		return addString(str, true);
	}
		
	public static int addString(String str, boolean volatilePackage) {
		int rtv = volatilePackage ? TEXTID_VOLATILE_FLAG : 0;
		rtv |= (MGROUP_ADDITIONAL << 16);
		
		// The first cleared slot is reused before the vector grows. The index shares the int with
		// the group bits, so ids stay distinct only below 65536 entries.
		int len = additionalStrings.size();
		for (int i = 0; i < len; i++) {
			if (additionalStrings.elementAt(i) == null) {
				additionalStrings.setElementAt(str, i);
				return rtv | i;
			}
		}
		
		
		additionalStrings.addElement(str);
		return rtv | (len);
	}
	
	public static void removeString(int rtvId) {
		int txtId = rtvId & TEXTID_STRING_MASK;
		int mgroup = (rtvId & TEXTID_MGROUP_MASK) >> 16;
		if (mgroup == MGROUP_ADDITIONAL) {
			if (txtId >= 0 && txtId < additionalStrings.size()) {
				// The slot is nulled rather than removed so indices held in other ids stay valid.
				additionalStrings.setElementAt(null, txtId);
			}
		}

	}

}
