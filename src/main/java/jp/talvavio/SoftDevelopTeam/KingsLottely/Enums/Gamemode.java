package jp.talvavio.SoftDevelopTeam.KingsLottely.Enums;

/**
 * Enum order gives ordinal values, so inserting or reordering members changes any stored or
 * compared ordinal.
 */
public enum Gamemode {
    None,//未設定
    Logo,//ロゴ表示中
    Title,//タイトルメニュー
    GameMain,//ゲーム部分の移動等
    GameResult,
    MenuCreate,//始まりの城　ルート作成
    MenuFarm,//収集クエスト メニュー
    MenuArena,//竜王との挑戦
    MenuOther,//その他メニュー機能
    MenuBonus,//各種ボーナス獲得時
    MenuNameChange,//名前変更メニュー
    MenuDataList,//データ一覧メニュー
    MenuCharList,//キャラクタ一覧
    MenuPremium,//プレミアムコードチェックメニュー
    MenuAllClear,//全開放・全クリアチェックメニュー
}
