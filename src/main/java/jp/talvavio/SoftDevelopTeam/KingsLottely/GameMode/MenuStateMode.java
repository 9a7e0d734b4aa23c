/*
 * Runs the character shop menu: a three-by-three page of characters taken from GetAllList, a
 * two-page damage stat panel, a top bar of gauges and currencies, and bottom tabs that switch to
 * other menu modes. Card, page, stat and purchase taps in OnRelease are only recorded, through
 * SwitchNumber.SetNext calls and the _nextpage field. Action then calls CheckAction and acts on
 * the _nowNum values, so purchases, page turns and opening or closing the detail overlay happen in
 * the frame loop. Tapping a filled card opens the overlay, where the buy, level-up and limit-up
 * buttons spend jewels, stars or gold on that character. Draw reads the same shared state and
 * paints the overlay and effects last.
 */
package jp.talvavio.SoftDevelopTeam.KingsLottely.GameMode;

import Data.PlayerInfo;
import Data.SingleCharInfomation;

import Effect.EffectLevelUp;
import Effect.EffectManager;

import Factory.LottelyFactory;

import GameObjects.BitmapNumber;
import GameObjects.FrameBase;

import CyleNor.BackFrameParts;
import CyleNor.BaseMenuPlateParts;
import CyleNor.CreateMenuParts;
import CyleNor.LottelyCharParts;
import CyleNor.OtherParts;
import CyleNor.PartsBase;
import CyleNor.PartsFactory;
import CyleNor.StageBackGround;
import CyleNor.StatusParts;

import Utility.DrawUtility;
import Utility.RegionUtility;
import Utility.SwitchNumber;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import jp.talvavio.SoftDevelopTeam.KingsLottely.Enums.Gamemode;
import jp.talvavio.SoftDevelopTeam.KingsLottely.R;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.GameSystemInfo;
import jp.talvavio.SoftDevelopTeam.KingsLottely.ViewInterface.Generaldata;

/**
 * Two SwitchNumber flags steer both input and drawing. _modeFlow 0 shows the card grid and 1 shows
 * the detail overlay, and OnRelease tests a different set of hit rectangles in each state. All
 * rectangles and points are fixed game-space coordinates.
 */
public class MenuStateMode extends ModeBase {

    // モード進行用件
    int _gameFrm;  // ゲーム中フレーム

    // 基準点
    Rect[] _menus = {new Rect(0, 336, 80, 400), new Rect(80, 336, 160, 400), new Rect(160, 336, 240, 400),
            new Rect(240, 336, 320, 400)};
    /**
     * Nine 64-pixel cells in row-major order, three per row from y 64 to 256. Cell i on page p
     * shows _allList[i + p * 9], the same index that DrawCards, OnRelease, Action and the overlay
     * compute. The _menus array above holds the four 80-pixel bottom tabs in the same order as
     * modestep in OnRelease.
     */
    Rect[] _selectRect = {new Rect(0, 64, 64, 128), new Rect(64, 64, 128, 128), new Rect(128, 64, 192, 128),
            new Rect(0, 128, 64, 192), new Rect(64, 128, 128, 192), new Rect(128, 128, 192, 192),
            new Rect(0, 192, 64, 256), new Rect(64, 192, 128, 256), new Rect(128, 192, 192, 256)};
    /**
     * Page arrows; they are drawn and hit-tested only when _maxpage is above zero.
     */
    Rect _prevRect = new Rect(8, 264, 88, 296);
    Rect _nextRect = new Rect(232, 264, 312, 296);

    /**
     * Covers the stat panel that DrawStat paints from x 200 in eight 24-pixel rows starting at y
     * 64; a tap here flips _atkKinds between its two stat pages.
     */
    Rect _paramRegion = new Rect(200, 64, 312, 256);

    /**
     * These four rectangles are the overlay button hit areas and, through left and top, their
     * drawing positions, so moving one moves both. They overlap the card grid, but OnRelease tests
     * them only while _modeFlow is 1 and tests the grid only while it is 0.
     */
    Rect _btnBuy = new Rect(8, 144, 152, 184);
    Rect _btnLvup = new Rect(168, 144, 312, 184);
    Rect _btnLimitup = new Rect(168, 192, 312, 232);
    Rect _btnBack = new Rect(8, 192, 152, 232);

    // リソース・ユーティリティ
    int[] _allList = null;
    /**
     * Index of the last page, not a page count. With 20 characters, (20 - 1) / 9 gives 2, so pages
     * 0 to 2 exist and page 2 holds entries 18 and 19. With 9 or fewer it is 0 and paging is
     * hidden. An empty list also gives 0, because Java integer division truncates -1 / 9 toward
     * zero.
     */
    int _maxpage = 0;
    int _nowpage = 0;
    /**
     * Page turn requested by OnRelease: 0 means none, 1 means next, and any other value (OnRelease
     * uses -1) means previous. Action applies it and resets it to 0.
     */
    int _nextpage = 0;

    /**
     * 0 while the card grid is active, 1 while the detail overlay for the selected card is open.
     */
    SwitchNumber _modeFlow = new SwitchNumber();  //モード推移検知用
    /**
     * Slot 0 to 8 on the current page, not an index into _allList.
     */
    SwitchNumber _selectPos = new SwitchNumber();  //選択場所
    /**
     * Selects the stat page DrawStat shows: 0 for damage indices 0 to 6, any other value for 10 to
     * 13 and the combined row.
     */
    SwitchNumber _atkKinds = new SwitchNumber();

    /**
     * Pending overlay action: 0 is level up, 1 is limit up, 2 is buy. The constructor's -1 matches
     * none of Action's branches. Action writes -1 back after each handled request, so one tap
     * spends at most once.
     */
    SwitchNumber _lvup = new SwitchNumber(-1);

    // Sprite
    StageBackGround _backPic;
    BaseMenuPlateParts _baseMenu;

    BitmapNumber _bmpNum;
    BackFrameParts _frmParts;
    StatusParts _statusParts;
    CreateMenuParts _createParts;
    OtherParts _otherParts;
    LottelyCharParts _charParts;

    /**
     * Effects are stepped in Action and drawn last in Draw, above the overlay.
     */
    EffectManager _manager;

    public MenuStateMode(Gamemode gamemode, Resources r, Generaldata data, GameSystemInfo sysinfo) {
        super(gamemode, r, data, sysinfo);

        _BackColor = Color.BLACK;   //背景初期化
        _backPic = PartsFactory.GetMenuBackGroundPicture(r);
        _baseMenu = new BaseMenuPlateParts(r);

        // The number font bitmap is decoded once here and used by every DrawSmallNumber call in
        // this screen.
        _bmpNum = new BitmapNumber(GameSystemInfo.DecordResource(r, R.drawable.systemnumbers));
        _frmParts = new BackFrameParts(r);
        _statusParts = new StatusParts(r);
        _createParts = new CreateMenuParts(r);
        _otherParts = new OtherParts(r);
        _charParts = new LottelyCharParts(r);

        // Starts BGM track 0, passing along the player's saved BGM flag.
        _GaneralData._SoundBox.BgmPlay(0, _GaneralData._playerHoldData._isplayBGM);
        _manager = new EffectManager();

        // The list is read once here, so _maxpage comes from its length at construction and is not
        // recomputed later.
        _allList = _GaneralData._playerHoldData._pinfo.GetAllList();
        _maxpage = (_allList.length - 1) / 9;
        _nowpage = 0;
    }

    @Override
    public void Action(int freamCount) {

        // SP is updated every frame, including while the overlay is open; DrawTopFrm reads its
        // ratio for the summon gauge.
        _GaneralData._playerHoldData._pinfo.UpdateSp();

        // Each frame, removal runs before stepping.
        _manager.RemoveEffects();
        _manager.StepupEffects();

        // モード進行防止用アップデート
        _gameFrm++;

        // CheckAction runs on each SwitchNumber before its _nowNum is read below. OnRelease only
        // calls SetNext, so the state seen by this frame's logic and by Draw passes through here
        // first.
        _modeFlow.CheckAction();
        _selectPos.CheckAction();
        _atkKinds.CheckAction();

        if (_modeFlow._nowNum == 1) {

            // _lvup is checked only while the overlay is open, and only the overlay buttons in
            // OnRelease request it.
            _lvup.CheckAction();

            // 選択キャラ
            if (_lvup._nowNum == 0) {
                // Maps the selected slot back to the list: slot 4 on page 1 gives 4 + 1 * 9 = 13.
                int pos = _selectPos._nowNum + _nowpage * 9;
                int gono = _allList[pos];
                SingleCharInfomation info = _GaneralData._playerHoldData._pinfo.GetSingleInfo(gono);
                // Uses the same two gates as the level-up button's enabled look in DrawSingleMenu:
                // not at max level and enough stars for the cost. If either fails, nothing is
                // spent and no sound is set.
                if (!info.IsMaxLevel()) {
                    long value = LottelyFactory.GetLevelUpCost(gono, info._level);
                    if (_GaneralData._playerHoldData._pinfo.IsSpendableStar(value)) {
                        // Sound 3 is set only on a successful purchase; the button taps themselves
                        // set no sound.
                        _GaneralData._playerHoldData._playsoundID = 3;
                        // The cost was computed from the level before LevelUp runs.
                        _GaneralData._playerHoldData._pinfo.SpendStar(value);
                        info.LevelUp();
                        // Effect variant 0 marks a level up; the branches below pass 1 for limit
                        // up and 2 for buy.
                        _manager.AddEffect(new EffectLevelUp(new Point(72, 88), _statusParts, 0));
                    }
                }
                // Resets to idle even when the purchase was refused, so a refused request is not
                // retried next frame.
                _lvup._nowNum = -1;
            } else if (_lvup._nowNum == 1) {
                int pos = _selectPos._nowNum + _nowpage * 9;
                int gono = _allList[pos];
                SingleCharInfomation info = _GaneralData._playerHoldData._pinfo.GetSingleInfo(gono);
                // Limit up is gated on card level not at max and enough gold, matching the enabled
                // test for _btnLimitup in DrawSingleMenu.
                if (!info.IsMaxCardLevel()) {
                    long value = LottelyFactory.GetCardUpCost(gono, info._cardslevel);
                    if (_GaneralData._playerHoldData._pinfo.IsSpendableGold(value)) {
                        _GaneralData._playerHoldData._playsoundID = 3;
                        _GaneralData._playerHoldData._pinfo.SpendGold(value);
                        info.CardLevelUp();
                        _manager.AddEffect(new EffectLevelUp(new Point(72, 88), _statusParts, 1));
                    }
                }
                _lvup._nowNum = -1;
            } else if (_lvup._nowNum == 2) {
                int pos = _selectPos._nowNum + _nowpage * 9;
                int gono = _allList[pos];
                SingleCharInfomation info = _GaneralData._playerHoldData._pinfo.GetSingleInfo(gono);
                // Buy is gated on the card count not at max and enough jewels, matching the
                // enabled test for _btnBuy in DrawSingleMenu.
                if (!info.IsMaxCards()) {
                    int value = LottelyFactory.GetBuyCharCost(gono);
                    if (_GaneralData._playerHoldData._pinfo.IsSpendableJewel(value)) {
                        _GaneralData._playerHoldData._playsoundID = 3;
                        _GaneralData._playerHoldData._pinfo.SpendJewel(value);
                        info.CardPlus();
                        _manager.AddEffect(new EffectLevelUp(new Point(72, 88), _statusParts, 2));
                    }
                }
                _lvup._nowNum = -1;
            }
        }

        // Page turns happen only here, after the overlay logic. Page requests are accepted only
        // while the grid is active, so pos above uses the page that was current when the card was
        // tapped.
        if (_nextpage != 0) {
            if (_nextpage == 1) {
                NextPage();
            } else {
                PrevPage();
            }
            _nextpage = 0;
        }

        // _gameFrm cycles from 0 to 99. The drawing code divides it by 4 to time blinking labels
        // and animated rarity frames.
        if (99 < _gameFrm) {
            _gameFrm = 0;
        }
    }

    @Override
    // 描画処理です。
    // ℃anvas		キャンパス
    public void Draw(Canvas canvas) {
        // ペイント初期化
        Paint draw = new Paint();

        // Paint order sets the layering: background, top bar and paging, tabs, card grid and stat
        // panel, then the overlay, then effects on top.
        DrawBackTitle(canvas, draw);
        DrawMenu(canvas, draw);
        DrawButton(canvas, draw);
        DrawCards(canvas, draw);
        DrawStat(canvas, draw);

        if (_modeFlow._nowNum == 1) {
            // DrawBlackOut runs between the grid and the overlay, so whatever it paints lies over
            // the grid and under the overlay.
            DrawBlackOut(canvas);
            DrawSingleMenu(canvas, draw);
        }

        // Effects are drawn after the overlay so level-up effects appear above it.
        _manager.DrawEffects(_GaneralData._playerHoldData, _sysInfo, canvas, draw);
    }

    /**
     * Draws the detail overlay for the selected card: icon, rarity and level on the left, a panel
     * with element, kind, name, attack and card count at x 120, and four buttons. Each button's
     * enabled look uses the same checks Action makes before spending, so a button drawn disabled
     * stands for a request Action would refuse in the same state.
     */
    private void DrawSingleMenu(Canvas canvas, Paint draw) {
        //選択キャラ
        int pos = _selectPos._nowNum + _nowpage * 9;
        // Uses the same slot-to-list mapping as Action; OnRelease sets _selectPos only for slots
        // whose pos lies inside _allList.
        int gono = _allList[pos];

        SingleCharInfomation info = _GaneralData._playerHoldData._pinfo.GetSingleInfo(gono);

        // Overlay positions are fixed; the grid position of the tapped card does not move them.
        Point selectPos = new Point(40, 64);

        // FRM_BIGPANEL[3] is the same card frame DrawCards uses, here drawn at (40, 64) with the
        // portrait inset 12 pixels.
        FrameBase frmicon = new FrameBase(selectPos, PartsBase.GetPartsSize(_frmParts.FRM_BIGPANEL[3]),
                _frmParts.FRM_BIGPANEL[3]);
        frmicon.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);

        Rect icorect = _charParts.GetCharPic(gono);

        FrameBase baseicon = new FrameBase(new Point(selectPos.x + 12, selectPos.y + 12),
                _charParts.GetCharDrawSize(), icorect);
        baseicon.draw(_charParts._bmpUse, _sysInfo, canvas, draw);

        Rect[] rarerecct = _statusParts.GetRareIcon(gono);
        // Rarity icons animate: (_gameFrm / 4) % 3 picks frame 0 for _gameFrm 0 to 3, frame 1 for
        // 4 to 7, frame 2 for 8 to 11, then repeats.
        FrameBase rarebase = new FrameBase(new Point(selectPos.x + 48, selectPos.y),
                PartsBase.GetPartsSize(rarerecct[(_gameFrm / 4) % 3]), rarerecct[(_gameFrm / 4) % 3]);
        rarebase.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

        // レベル
        FrameBase lvbase = new FrameBase(new Point(selectPos.x, selectPos.y + 48),
                PartsBase.GetPartsSize(_statusParts.ICON_LEVEL_MINI), _statusParts.ICON_LEVEL_MINI);
        lvbase.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

        // The level number is drawn 56 pixels right of its label icon.
        _bmpNum.DrawSmallNumber(new Point(selectPos.x + 56, selectPos.y + 48), info._level, 0, _sysInfo,
                canvas, draw, true);

        // 個別詳細
        if (info != null) {

            Point detailpos = new Point(120, 64);
            FrameBase frm = new FrameBase(detailpos, PartsBase.GetPartsSize(_frmParts.FRM_CREATEPANEL),
                    _frmParts.FRM_CREATEPANEL);
            frm.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);

            // 属性アイコン
            Rect elerect = _statusParts.GetElementIcon(LottelyFactory.GetCharElement(_allList[pos]));
            // Element and kind icons both come from GetElementIcon, so the kind value is looked up
            // in the same icon table as elements.
            FrameBase ele = new FrameBase(new Point(detailpos.x + 16, detailpos.y + 24),
                    PartsBase.GetPartsSize(elerect), elerect);
            ele.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

            // 種族
            Rect charkindrect = _statusParts.GetElementIcon(LottelyFactory.GetCharKind(_allList[pos]));
            FrameBase kindele = new FrameBase(new Point(detailpos.x + 32, detailpos.y + 24),
                    PartsBase.GetPartsSize(charkindrect), charkindrect);
            kindele.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

            // Attack is computed on each draw from the list entry, card count and level, so it
            // follows a buy or level up without any cached value.
            _bmpNum.DrawSmallNumber(new Point(detailpos.x + 144, detailpos.y + 24), LottelyFactory.GetCharAttack(
                    _allList[pos], info._cards, info._level), 0, _sysInfo, canvas, draw, true);

            DrawUtility.drawText(new Point(detailpos.x + 16, detailpos.y + 20),
                    _baseText.GetCharName(gono), Color.BLACK, 12, _sysInfo, canvas);

            FrameBase textforce = new FrameBase(new Point(detailpos.x + 16, detailpos.y + 40),
                    PartsBase.GetPartsSize(_statusParts.ICON_FORCE), _statusParts.ICON_FORCE);
            textforce.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

            // 強化
            _bmpNum.DrawSmallNumber(new Point(detailpos.x + 96, detailpos.y + 40), (info._cards),
                    0, _sysInfo, canvas, draw, true);

            // Card count and maximum are shown as count, bar, maximum, with the bar at +104
            // between the two numbers.
            FrameBase textbar = new FrameBase(new Point(detailpos.x + 104, detailpos.y + 40),
                    PartsBase.GetPartsSize(_assistParts.TEXT_BAR), _assistParts.TEXT_BAR);
            textbar.draw(_assistParts._bmpUse, _sysInfo, canvas, draw);

            _bmpNum.DrawSmallNumber(new Point(detailpos.x + 144, detailpos.y + 40), info.GetMaxCards(), 0,
                    _sysInfo, canvas, draw, true);
        }

        // 購入
        {
            int value = LottelyFactory.GetBuyCharCost(gono);
            // Enabled when the jewels cover the cost and the card count is not at max; Action
            // applies the same test for _lvup 2.
            boolean blok = _GaneralData._playerHoldData._pinfo.IsSpendableJewel(value)
                    && !info.IsMaxCards();

            Point btnpos = new Point(_btnBuy.left, _btnBuy.top);
            // Only the frame switches between the enabled and disabled look; label, currency icon
            // and cost are drawn the same either way.
            Rect back = blok ? _frmParts.FRM_MENUBTN : _frmParts.FRM_MENUBTN_DISABLE;
            FrameBase btn = new FrameBase(btnpos, PartsBase.GetPartsSize(back), back);
            btn.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);

            FrameBase btnbase = new FrameBase(new Point(btnpos.x + 56, btnpos.y),
                    PartsBase.GetPartsSize(_createParts.MENUTEXT_BUY), _createParts.MENUTEXT_BUY);
            btnbase.draw(_createParts._bmpUse, _sysInfo, canvas, draw);

            // ジュエル
            FrameBase coin = new FrameBase(new Point(btnpos.x + 16, btnpos.y + 24),
                    PartsBase.GetPartsSize(_statusParts.OBJ_JEWEL), _statusParts.OBJ_JEWEL);
            coin.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

            // The cost is shown even when the button is disabled.
            _bmpNum.DrawSmallNumber(new Point(btnpos.x + 120, btnpos.y + 24), value, 0, _sysInfo, canvas,
                    draw, true);
        }

        // レベルアップ
        {
            long value = LottelyFactory.GetLevelUpCost(gono, info._level);
            boolean blok = _GaneralData._playerHoldData._pinfo.IsSpendableStar(value)
                    && !info.IsMaxLevel();

            Point btnpos = new Point(_btnLvup.left, _btnLvup.top);
            Rect back = blok ? _frmParts.FRM_MENUBTN : _frmParts.FRM_MENUBTN_DISABLE;
            FrameBase btn = new FrameBase(btnpos, PartsBase.GetPartsSize(back), back);
            btn.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);

            FrameBase btnbase = new FrameBase(new Point(btnpos.x + 40, btnpos.y),
                    PartsBase.GetPartsSize(_createParts.MENUTEXT_LEVELUP), _createParts.MENUTEXT_LEVELUP);
            btnbase.draw(_createParts._bmpUse, _sysInfo, canvas, draw);

            // 星
            FrameBase coin = new FrameBase(new Point(btnpos.x + 16, btnpos.y + 24),
                    PartsBase.GetPartsSize(_statusParts.OBJ_STAR), _statusParts.OBJ_STAR);
            coin.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

            _bmpNum.DrawSmallNumber(new Point(btnpos.x + 120, btnpos.y + 24), value, 0, _sysInfo, canvas,
                    draw, true);
        }

        // 突破-限界上昇
        {
            // The limit-up cost depends on the current card level, so the shown price changes
            // after each successful limit up.
            long value = LottelyFactory.GetCardUpCost(gono, info._cardslevel);
            Point btnpos = new Point(_btnLimitup.left, _btnLimitup.top);

            boolean blok = _GaneralData._playerHoldData._pinfo.IsSpendableGold(value)
                    && !info.IsMaxCardLevel();

            Rect back = blok ? _frmParts.FRM_MENUBTN : _frmParts.FRM_MENUBTN_DISABLE;
            FrameBase btn = new FrameBase(btnpos, PartsBase.GetPartsSize(back), back);
            btn.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);

            FrameBase btnbase = new FrameBase(new Point(btnpos.x + 40, btnpos.y),
                    PartsBase.GetPartsSize(_createParts.MENUTEXT_LIMITUP), _createParts.MENUTEXT_LIMITUP);
            btnbase.draw(_createParts._bmpUse, _sysInfo, canvas, draw);

            // 金貨
            FrameBase coin = new FrameBase(new Point(btnpos.x + 16, btnpos.y + 24),
                    PartsBase.GetPartsSize(_statusParts.OBJ_GOLD), _statusParts.OBJ_GOLD);
            coin.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

            _bmpNum.DrawSmallNumber(new Point(btnpos.x + 120, btnpos.y + 24), value, 0, _sysInfo, canvas,
                    draw, true);
        }


        {
            Point btnpos = new Point(_btnBack.left, _btnBack.top);
            // The back button is always drawn enabled; OnRelease sets _modeFlow back to 0 from it
            // without any check.
            Rect back = _frmParts.FRM_MENUBTN;

            FrameBase btn = new FrameBase(btnpos, PartsBase.GetPartsSize(back), back);
            btn.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);

            FrameBase btnbase = new FrameBase(new Point(btnpos.x + 64, btnpos.y + 8),
                    PartsBase.GetPartsSize(_createParts.MENUTEXT_BACK), _createParts.MENUTEXT_BACK);
            btnbase.draw(_createParts._bmpUse, _sysInfo, canvas, draw);
        }
    }

    /**
     * Draws the right-hand stat panel as eight 24-pixel rows at x 200. Page 0 shows
     * GetElementDamage for indices 0 to 6 with their element icons, plus gold in row 7. The other
     * page shows indices 10 to 13, a combined row with index 999 and ICON_ALL, leaves rows 5 and 6
     * empty and keeps gold in row 7.
     */
    private void DrawStat(Canvas canvas, Paint draw) {

        Point[] ptStart = {new Point(200, 64), new Point(200, 88), new Point(200, 112), new Point(200, 136),
                new Point(200, 160), new Point(200, 184), new Point(200, 208), new Point(200, 232)
        };

        if (_atkKinds._nowNum == 0) {

            for (int ichk = 0; ichk < ptStart.length; ichk++) {

                FrameBase frm = new FrameBase(ptStart[ichk], PartsBase.GetPartsSize(_frmParts.FRM_ATKBACK),
                        _frmParts.FRM_ATKBACK);
                frm.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);

                // Row 7 is the gold row, so it takes ICON_GOLD and GetGold instead of an element
                // index.
                if (ichk != 7) {
                    Rect recele = _statusParts.GetElementIcon(ichk);
                    FrameBase icoele = new FrameBase(new Point(ptStart[ichk].x + 8, ptStart[ichk].y + 4),
                            PartsBase.GetPartsSize(recele),
                            recele);
                    icoele.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

                    _bmpNum.DrawSmallNumber(new Point(ptStart[ichk].x + 96, ptStart[ichk].y + 4),
                            _GaneralData._playerHoldData._pinfo.GetElementDamage(ichk), 0, _sysInfo, canvas,
                            draw, true);
                } else {
                    FrameBase icoele = new FrameBase(new Point(ptStart[ichk].x + 8, ptStart[ichk].y + 4),
                            PartsBase.GetPartsSize(_statusParts.ICON_GOLD), _statusParts.ICON_GOLD);
                    icoele.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

                    _bmpNum.DrawSmallNumber(new Point(ptStart[ichk].x + 96, ptStart[ichk].y + 4),
                            _GaneralData._playerHoldData._pinfo.GetGold(), 0, _sysInfo, canvas, draw,
                            true);
                }
            }
        } else {
            int ichk;

            // The second page's rows are written out one at a time. ichk holds the damage index,
            // while each row's position comes from ptStart[0] to ptStart[4].
            ichk = 10;
            FrameBase frm = new FrameBase(ptStart[0], PartsBase.GetPartsSize(_frmParts.FRM_ATKBACK),
                    _frmParts.FRM_ATKBACK);
            frm.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
            Rect recele = _statusParts.GetElementIcon(ichk);
            FrameBase icoele = new FrameBase(new Point(ptStart[0].x + 8, ptStart[0].y + 4),
                    PartsBase.GetPartsSize(recele),
                    recele);
            icoele.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
            _bmpNum.DrawSmallNumber(new Point(ptStart[0].x + 96, ptStart[0].y + 4),
                    _GaneralData._playerHoldData._pinfo.GetElementDamage(ichk), 0, _sysInfo, canvas,
                    draw, true);

            ichk = 11;
            FrameBase frm1 = new FrameBase(ptStart[1], PartsBase.GetPartsSize(_frmParts.FRM_ATKBACK),
                    _frmParts.FRM_ATKBACK);
            frm1.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
            recele = _statusParts.GetElementIcon(ichk);
            icoele = new FrameBase(new Point(ptStart[1].x + 8, ptStart[1].y + 4),
                    PartsBase.GetPartsSize(recele),
                    recele);
            icoele.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
            _bmpNum.DrawSmallNumber(new Point(ptStart[1].x + 96, ptStart[1].y + 4),
                    _GaneralData._playerHoldData._pinfo.GetElementDamage(ichk), 0, _sysInfo, canvas,
                    draw, true);
            ichk = 12;

            FrameBase frm2 = new FrameBase(ptStart[2], PartsBase.GetPartsSize(_frmParts.FRM_ATKBACK),
                    _frmParts.FRM_ATKBACK);
            frm2.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
            recele = _statusParts.GetElementIcon(ichk);
            icoele = new FrameBase(new Point(ptStart[2].x + 8, ptStart[2].y + 4),
                    PartsBase.GetPartsSize(recele),
                    recele);
            icoele.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
            _bmpNum.DrawSmallNumber(new Point(ptStart[2].x + 96, ptStart[2].y + 4),
                    _GaneralData._playerHoldData._pinfo.GetElementDamage(ichk), 0, _sysInfo, canvas,
                    draw, true);

            ichk = 13;
            FrameBase frm3 = new FrameBase(ptStart[3], PartsBase.GetPartsSize(_frmParts.FRM_ATKBACK),
                    _frmParts.FRM_ATKBACK);
            frm3.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
            recele = _statusParts.GetElementIcon(ichk);
            icoele = new FrameBase(new Point(ptStart[3].x + 8, ptStart[3].y + 4),
                    PartsBase.GetPartsSize(recele),
                    recele);
            icoele.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
            _bmpNum.DrawSmallNumber(new Point(ptStart[3].x + 96, ptStart[3].y + 4),
                    _GaneralData._playerHoldData._pinfo.GetElementDamage(ichk), 0, _sysInfo, canvas,
                    draw, true);

            // Index 999 is passed to GetElementDamage for the combined row; its icon is ICON_ALL
            // rather than a GetElementIcon lookup.
            ichk = 999;
            FrameBase frm4 = new FrameBase(ptStart[4], PartsBase.GetPartsSize(_frmParts.FRM_ATKBACK),
                    _frmParts.FRM_ATKBACK);
            frm4.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
            FrameBase icoele4 = new FrameBase(new Point(ptStart[4].x + 8, ptStart[4].y + 4),
                    PartsBase.GetPartsSize(_statusParts.ICON_ALL),
                    _statusParts.ICON_ALL);
            icoele4.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
            _bmpNum.DrawSmallNumber(new Point(ptStart[4].x + 96, ptStart[4].y + 4),
                    _GaneralData._playerHoldData._pinfo.GetElementDamage(ichk), 0, _sysInfo, canvas,
                    draw, true);

            // Here ichk 7 is used as a row index, placing gold in the last row exactly as page 0
            // does.
            ichk = 7;
            FrameBase frm5 = new FrameBase(ptStart[ichk], PartsBase.GetPartsSize(_frmParts.FRM_ATKBACK),
                    _frmParts.FRM_ATKBACK);
            frm5.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);
            FrameBase icogodl = new FrameBase(new Point(ptStart[ichk].x + 8, ptStart[ichk].y + 4),
                    PartsBase.GetPartsSize(_statusParts.ICON_GOLD), _statusParts.ICON_GOLD);
            icogodl.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

            _bmpNum.DrawSmallNumber(new Point(ptStart[ichk].x + 96, ptStart[ichk].y + 4),
                    _GaneralData._playerHoldData._pinfo.GetGold(), 0, _sysInfo, canvas, draw,
                    true);
        }
    }

    /**
     * Draws each of the nine grid cells that has a list entry on the current page. Cells past the
     * end of _allList stay empty, so the last page may be only partly filled.
     */
    private void DrawCards(Canvas canvas, Paint draw) {

        for (int ichk = 0; ichk < _selectRect.length; ichk++) {

            int pos = ichk + _nowpage * 9;

            // Example: with 20 entries, page 2 gives pos 18, 19, 20 and so on, and only slots 0
            // and 1 pass this check.
            if (pos < _allList.length) {

                SingleCharInfomation info = _GaneralData._playerHoldData._pinfo.GetSingleInfo(
                        _allList[pos]);

                Point selectPos = new Point(_selectRect[ichk].left, _selectRect[ichk].top);

                FrameBase frmicon = new FrameBase(selectPos, PartsBase.GetPartsSize(_frmParts.FRM_BIGPANEL[3]),
                        _frmParts.FRM_BIGPANEL[3]);
                frmicon.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);

                Rect icorect = _charParts.GetCharPic(_allList[pos]);

                FrameBase baseicon = new FrameBase(
                        new Point(_selectRect[ichk].left + 12, _selectRect[ichk].top + 12),
                        _charParts.GetCharDrawSize(), icorect);
                baseicon.draw(_charParts._bmpUse, _sysInfo, canvas, draw);

                // 属性アイコン
                Rect elerect = _statusParts.GetElementIcon(LottelyFactory.GetCharElement(
                        _allList[pos]));
                // Corner icons: element at the cell origin, kind 16 pixels right, rarity 48 pixels
                // right.
                FrameBase ele = new FrameBase(new Point(_selectRect[ichk].left, _selectRect[ichk].top),
                        PartsBase.GetPartsSize(elerect), elerect);
                ele.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

                // 種族アイコン
                Rect charkindrect = _statusParts.GetElementIcon(LottelyFactory.GetCharKind(
                        _allList[pos]));
                FrameBase kindele = new FrameBase(
                        new Point(_selectRect[ichk].left + 16, _selectRect[ichk].top),
                        PartsBase.GetPartsSize(charkindrect), charkindrect);
                kindele.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

                // レア度
                Rect[] rarerecct = _statusParts.GetRareIcon(_allList[pos]);
                FrameBase rarebase = new FrameBase(
                        new Point(_selectRect[ichk].left + 48, _selectRect[ichk].top),
                        PartsBase.GetPartsSize(rarerecct[(_gameFrm / 4) % 3]),
                        rarerecct[(_gameFrm / 4) % 3]);

                rarebase.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

                // 強化
                FrameBase icoforce = new FrameBase(
                        new Point(_selectRect[ichk].left, _selectRect[ichk].top + 48),
                        PartsBase.GetPartsSize(_statusParts.ICON_FORCE_MINI), _statusParts.ICON_FORCE_MINI);
                icoforce.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

                // _cards is drawn 56 pixels right on the row 48 pixels down, beside the mini force
                // icon.
                _bmpNum.DrawSmallNumber(
                        new Point(_selectRect[ichk].left + 56, _selectRect[ichk].top + 48),
                        (info._cards), 0, _sysInfo, canvas, draw, true);

                // 所有
                if (info.IsMaxCards()) {
                    // The MAX label blinks: (_gameFrm / 4) % 2 switches between its two frames
                    // every 4 frames.
                    FrameBase icomax = new FrameBase(new Point(_selectRect[ichk].left, _selectRect[ichk].top + 32),
                            PartsBase.GetPartsSize(_statusParts.TEXT_MAX[(_gameFrm / 4) % 2]),
                            _statusParts.TEXT_MAX[(_gameFrm / 4) % 2]);
                    icomax.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);
                }
            }
        }
    }

    /**
     * Draws the top bar: SP and EXP gauges on the left, each 136 pixels at full width, and gold,
     * stars and jewels on the right.
     */
    private void DrawTopFrm(Canvas canvas, Paint draw) {

        // タイトル
        FrameBase baseicon = new FrameBase(new Point(0, 0),
                PartsBase.GetPartsSize(_frmParts.FRM_TOPTITLE), _frmParts.FRM_TOPTITLE);
        baseicon.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);

        // サモン
        int spratio = _GaneralData._playerHoldData._pinfo.SpRatio();

        // SpRatio is treated as a percentage: 50 gives 136 * 50 / 100 = 68 pixels. The clamps keep
        // the width between 0 and 136 if the ratio goes past either end.
        int summonwidth = (int) (136.0 * spratio / 100.0);
        if (136 < summonwidth) {
            summonwidth = 136;
        }
        if (summonwidth < 0) {
            summonwidth = 0;
        }

        // The gauge fill is drawn before its frame, so the frame is painted over the fill.
        FrameBase summmongage = new FrameBase(new Point(20, 8), new Point(summonwidth, 16),
                _statusParts.GAGE_BLUE);
        summmongage.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

        FrameBase summmonfrm = new FrameBase(new Point(16, 8),
                PartsBase.GetPartsSize(_statusParts.GAGE_FRM), _statusParts.GAGE_FRM);
        summmonfrm.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

        FrameBase spico = new FrameBase(new Point(0, 8),
                PartsBase.GetPartsSize(_statusParts.TEXT_SP), _statusParts.TEXT_SP);
        spico.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

        // SP is shown as current / max, with the slash drawn at x 72 between the two numbers.
        _bmpNum.DrawSmallNumber(new Point(104, 8),
                _GaneralData._playerHoldData._pinfo._maxsummonpoint, 0, _sysInfo, canvas, draw, true);

        _bmpNum.DrawSmallNumber(new Point(64, 8), _GaneralData._playerHoldData._pinfo._summonpoint, 0,
                _sysInfo, canvas, draw, true);

        // スラッシュ
        FrameBase textvar = new FrameBase(new Point(72, 8),
                PartsBase.GetPartsSize(_assistParts.TEXT_BAR), _assistParts.TEXT_BAR);
        textvar.draw(_assistParts._bmpUse, _sysInfo, canvas, draw);

        // Exp
        long nextexp = PlayerInfo.NextLevelUp(_GaneralData._playerHoldData._pinfo._playerlevel + 1L);
        // _lastexp is divided by NextLevelUp for the level after the current one, and the bar
        // shows 1 - ratio. With a ratio of 0.25, the width is (int)(136 * 0.75) = 102 and the
        // number reads 75.
        double ratio = _GaneralData._playerHoldData._pinfo._lastexp / (double) nextexp;

        int expwidth = (int) (136.0 * (1.0 - ratio));
        // Clamped to 0 to 136 like the SP gauge.
        if (136 < expwidth) {
            expwidth = 136;
        }
        if (expwidth < 0) {
            expwidth = 0;
        }

        FrameBase expgage = new FrameBase(new Point(20, 24), new Point(expwidth, 16),
                _statusParts.GAGE_BLUE);
        expgage.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

        FrameBase expfrm = new FrameBase(new Point(16, 24),
                PartsBase.GetPartsSize(_statusParts.GAGE_FRM), _statusParts.GAGE_FRM);
        expfrm.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

        FrameBase expico = new FrameBase(new Point(0, 24),
                PartsBase.GetPartsSize(_statusParts.TEXT_EXP), _statusParts.TEXT_EXP);
        expico.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

        _bmpNum.DrawSmallNumber(new Point(128, 24), (int) ((1.0 - ratio) * 100.0), 0, _sysInfo,
                canvas, draw, true);

        // 所持金g-
        FrameBase basegold = new FrameBase(new Point(168, 0),
                PartsBase.GetPartsSize(_statusParts.ICON_GOLD), _statusParts.ICON_GOLD);
        basegold.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

        _bmpNum.DrawSmallNumber(new Point(304, 0), _GaneralData._playerHoldData._pinfo._gold, 0,
                _sysInfo, canvas, draw, true);

        // 所持star
        FrameBase basestar = new FrameBase(new Point(168, 16),
                PartsBase.GetPartsSize(_statusParts.ICON_STAR), _statusParts.ICON_STAR);
        basestar.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

        _bmpNum.DrawSmallNumber(new Point(304, 16), _GaneralData._playerHoldData._pinfo._star, 0,
                _sysInfo, canvas, draw, true);

        // 所持Jewel
        FrameBase basejewel = new FrameBase(new Point(168, 32),
                PartsBase.GetPartsSize(_statusParts.ICON_JEWEL), _statusParts.ICON_JEWEL);
        basejewel.draw(_statusParts._bmpUse, _sysInfo, canvas, draw);

        _bmpNum.DrawSmallNumber(new Point(304, 32), _GaneralData._playerHoldData._pinfo._jewel, 0,
                _sysInfo, canvas, draw, true);
    }

    /**
     * Draws the top bar, the page arrows when more than one page exists, the page counter and the
     * help box.
     */
    private void DrawMenu(Canvas canvas, Paint draw) {

        DrawTopFrm(canvas, draw);

        // Uses the same _maxpage > 0 test OnRelease applies to the arrow hit areas, so the arrows
        // are never hittable while hidden.
        if (_maxpage > 0) {
            FrameBase baseright = new FrameBase(new Point(_prevRect.left, _prevRect.top),
                    PartsBase.GetPartsSize(_assistParts.ICON_PREV), _assistParts.ICON_PREV);
            baseright.draw(_assistParts._bmpUse, _sysInfo, canvas, draw);

            FrameBase basenext = new FrameBase(new Point(_nextRect.left, _nextRect.top),
                    PartsBase.GetPartsSize(_assistParts.ICON_NEXT), _assistParts.ICON_NEXT);
            basenext.draw(_assistParts._bmpUse, _sysInfo, canvas, draw);
        }

        {
            FrameBase basenext = new FrameBase(new Point(104, 272),
                    PartsBase.GetPartsSize(_assistParts.TEXT_PAGE), _assistParts.TEXT_PAGE);
            basenext.draw(_assistParts._bmpUse, _sysInfo, canvas, draw);

            FrameBase basebar = new FrameBase(new Point(176, 272),
                    PartsBase.GetPartsSize(_assistParts.TEXT_BAR), _assistParts.TEXT_BAR);
            basebar.draw(_assistParts._bmpUse, _sysInfo, canvas, draw);

            // Pages are zero-based internally and shown one-based: _nowpage 0 with _maxpage 2
            // reads 1 / 3.
            _bmpNum.DrawSmallNumber(new Point(208, 272), _maxpage + 1, 0, _sysInfo,
                    canvas, draw, true);

            _bmpNum.DrawSmallNumber(new Point(168, 272), _nowpage + 1, 0, _sysInfo,
                    canvas, draw, true);

            FrameBase basehelp = new FrameBase(new Point(0, 296),
                    PartsBase.GetPartsSize(_frmParts.FRM_HELP), _frmParts.FRM_HELP);
            basehelp.draw(_frmParts._bmpUse, _sysInfo, canvas, draw);

            DrawUtility.drawText(new Point(20, 312), _baseText.HELP_SHOP, Color.BLACK, 12,
                    _sysInfo, canvas);
        }
    }

    /**
     * Paints the full menu background, under everything else in Draw.
     */
    private void DrawBackTitle(Canvas canvas, Paint draw) {
        // 下地
        FrameBase backGround = new FrameBase(new Point(0, 0),
                PartsBase.GetPartsSize(_backPic.BACK_GROUND_PICTURESIZE),
                _backPic.BACK_GROUND_PICTURESIZE);
        backGround.draw(_backPic._bmpUse, _sysInfo, canvas, draw);
    }

    /**
     * Draws the four bottom tabs, highlighting the one whose Gamemode equals the current mode. Tab
     * i pairs with modestep[i] in OnRelease, so the order here and there must stay aligned.
     */
    public void DrawButton(Canvas canvas, Paint draw) {
        DrawSingleMenu(new Point(_menus[0].left, _menus[0].top), _baseMenu.PLATE_TEXT_BATTLE,
                canvas, draw, _nowmode == Gamemode.MenuCreate);

        DrawSingleMenu(new Point(_menus[1].left, _menus[1].top), _baseMenu.PLATE_TEXT_BARRACK,
                canvas, draw, _nowmode == Gamemode.MenuFarm);

        DrawSingleMenu(new Point(_menus[2].left, _menus[2].top), _baseMenu.PLATE_TEXT_SHOP,
                canvas, draw, _nowmode == Gamemode.MenuArena);

        DrawSingleMenu(new Point(_menus[3].left, _menus[3].top), _baseMenu.PLATE_TEXT_OTHER,
                canvas, draw, _nowmode == Gamemode.MenuOther);
    }

    /**
     * Draws one tab, using index 1 of PLATE_BACK and of title when selected and index 0 otherwise.
     * Both sizes are read from index 0, so the two variants are drawn at the same size. Selected
     * text sits at y + 16 instead of y + 24, eight pixels higher.
     */
    public void DrawSingleMenu(Point posPoint, Rect[] title, Canvas canvas, Paint draw,
                               boolean isSelect) {
        FrameBase backPic = new FrameBase(posPoint,
                PartsBase.GetPartsSize(_baseMenu.PLATE_BACK[0]),
                _baseMenu.PLATE_BACK[isSelect ? 1 : 0]);
        backPic.draw(_baseMenu._bmpUse, _sysInfo, canvas, draw);

        int offset;
        if (isSelect) {
            offset = 16;
        } else {
            offset = 24;
        }

        FrameBase textPic = new FrameBase(new Point(posPoint.x, posPoint.y + offset),
                PartsBase.GetPartsSize(title[0]), title[isSelect ? 1 : 0]);
        textPic.draw(_baseMenu._bmpUse, _sysInfo, canvas, draw);
    }

    /**
     * Advances one page and wraps: with _maxpage 2, page 2 goes to 0.
     */
    public void NextPage() {
        int next = _nowpage;
        next++;
        if (_maxpage < next) {
            next = 0;
        }
        _nowpage = next;
    }

    /**
     * Goes back one page and wraps: page 0 goes to _maxpage.
     */
    public void PrevPage() {
        int next = _nowpage;
        next--;
        if (next < 0) {
            next = _maxpage;
        }
        _nowpage = next;
    }

    /**
     * Handles a release according to the current state. In the grid state it tests tabs, cards,
     * page arrows and the stat panel; in the overlay state it tests only the four buttons. Tab
     * hits call SetNextMode, SetChangeMode and save immediately. Every other hit only records a
     * request that Action carries out.
     */
    @Override
    protected void OnRelease(MotionEvent action) {

        // Converts the touch point to the game coordinates the rectangles use.
        Point pt = _sysInfo.GetPosition(action.getX(), action.getY());

        if (_modeFlow._nowNum == 0) {
            // モード

            {
                Gamemode[] modestep = {Gamemode.MenuCreate, Gamemode.MenuFarm, Gamemode.MenuArena,
                        Gamemode.MenuOther
                };

                for (int ichk = 0; ichk < _menus.length; ichk++) {
                    // The current mode's tab is skipped, so tapping it does nothing.
                    if (modestep[ichk] != _nowmode) {
                        if (RegionUtility.IsPointInRect(pt, _menus[ichk])) {
                            _GaneralData._playerHoldData._playsoundID = 0;
                            // セットチェンジ
                            SetNextMode(modestep[ichk]);
                            SetChangeMode(true);

                            // Player data is saved through the system editor right when the tab is
                            // hit, together with requesting the mode change.
                            _GaneralData._playerHoldData.SaveData(_sysInfo.GetEditor());
                        }
                    }
                }
            }

            // カードタッチ
            for (int ichk = 0; ichk < _selectRect.length; ichk++) {
                if (RegionUtility.IsPointInRect(pt, _selectRect[ichk])) {
                    int pos = ichk + _nowpage * 9;
                    // Empty cells on a partly filled last page do not open the overlay, which
                    // keeps pos inside _allList for Action and DrawSingleMenu.
                    if (pos < _allList.length) {
                        _GaneralData._playerHoldData._playsoundID = 0;
                        _modeFlow.SetNext(1);
                        _selectPos.SetNext(ichk);
                    }
                }
            }

            // ページ
            if (_maxpage > 0) {
                // Arrow taps only set _nextpage; the page turns in the next Action.
                if (RegionUtility.IsPointInRect(pt, _prevRect)) {
                    _GaneralData._playerHoldData._playsoundID = 0;
                    _nextpage = -1;
                }

                if (RegionUtility.IsPointInRect(pt, _nextRect)) {
                    _GaneralData._playerHoldData._playsoundID = 0;
                    _nextpage = 1;
                }
            }

            if (RegionUtility.IsPointInRect(pt, _paramRegion)) {
                _GaneralData._playerHoldData._playsoundID = 0;
                // Toggles between stat pages 0 and 1.
                if (_atkKinds._nowNum == 0) {
                    _atkKinds.SetNext(1);
                } else {
                    _atkKinds.SetNext(0);
                }
            }
        } else if (_modeFlow._nowNum == 1) {

            // Purchase buttons only queue _lvup and set no sound. Action decides whether the
            // purchase goes through and sets sound 3 only on success.
            if (RegionUtility.IsPointInRect(pt, _btnBuy)) {
                _lvup.SetNext(2);
            }

            if (RegionUtility.IsPointInRect(pt, _btnLvup)) {
                _lvup.SetNext(0);
            }

            if (RegionUtility.IsPointInRect(pt, _btnLimitup)) {
                _lvup.SetNext(1);
            }

            // Back closes the overlay; _lvup needs no reset here because Action writes -1 after
            // every handled request.
            if (RegionUtility.IsPointInRect(pt, _btnBack)) {
                _GaneralData._playerHoldData._playsoundID = 0;
                _modeFlow.SetNext(0);
            }
        }
    }
}
