package jp.talvavio.SoftDevelopTeam.KingsLottely.Enums;

/**
 * どの段階で消す必要かを判定するための列挙型
 */

public enum GameStage {
    //ロトリーダの回転前　入れ替え、撃破報酬とダイアログなど
    Ready,
    //ロトリーダの回転中
    Main,
    //ロトリーダの回転完了　中身、撃破報酬の発生など。
    Finish
}
