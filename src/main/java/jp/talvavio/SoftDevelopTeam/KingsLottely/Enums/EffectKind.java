/*
 * Enumerates the events a generated object can come from, so code can check which event created
 * it.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely.Enums;

//生成したオブジェクトが何のイベントで発生したかの判定に使用。
public enum  EffectKind {
    //ロトリーダの回転前　
    Effect_Ready,Effect_Start , Effect_Finish,Effect_Elase,
    Effect_Change//ロトリーダが変わった時の別ロトリーダを用意して
    //画面同期している時、オブジェクトを消さない様にするかどうかの判定パラメータ
    //画面同期しているため、新しく作成しても前のオブジェクトと一緒に画像を表示するため。
}
