/*
 * A value changed in two steps: SetNext stores a pending number from any thread, and CheckAction
 * applies it once under the same lock.
 */
package Utility;

/**
 * タッチで予約した値をゲームループ側(CheckAction)で一度だけ反映する切り替え番号
 */
public class SwitchNumber {
	public int _nowNum;
	int _nextNum;
	boolean _isNext = false;

	public SwitchNumber() {
		this(0);
	}

	public SwitchNumber(int num) {
		_nowNum = num;
	}

	public synchronized void SetNext(int num) {
		_nextNum = num;
		_isNext = true;
	}

	public synchronized void CheckAction() {
		if (_isNext) {
			_nowNum = _nextNum;
			_isNext = false;
		}
	}
}
