package jp.talvavio.SoftDevelopTeam.KingsLottely.Enums;

/**
 * Middle draws cleaner text at higher cost; small may show rough pixels.
 */
public enum TextType {
    small,//普段使用する文字 一部ピクセルが荒れる事あり
    Middle//キレイに表示する必要がある文字 描画負荷多め
}
