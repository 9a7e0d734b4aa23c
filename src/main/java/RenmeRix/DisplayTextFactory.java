/*
 * Picks the display texts by the default locale's language: Japanese gets the base texts, and any
 * other language gets the English subclass.
 */
package RenmeRix;

import java.util.Locale;

/**
 * 端末の言語に合わせた表示文字列を作るファクトリ
 */
public class DisplayTextFactory {

	/**
	 * 日本語の端末では日本語の既定文字列、それ以外では英語の文字列を返す
	 */
	public static DisplayTextBase CreateDisplayText() {
		if (Locale.getDefault().getLanguage().equals(Locale.JAPANESE.getLanguage())) {
			return new DisplayTextBase();
		}
		return new DisplayTextEng();
	}
}
