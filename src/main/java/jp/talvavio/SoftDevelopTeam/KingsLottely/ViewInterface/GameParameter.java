package jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface;

/**
 * 画面間で受け渡す一時的なパラメータ
 */
public class GameParameter {
	/** 中断前に再生していたBGM (-1 = 再生なし) */
	public int _lastBgm = -1;
	/** つぶやく文章 */
	public String _tweettext;
}
