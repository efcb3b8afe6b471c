// Stand-in for XPopup's com.lxj.xpopup.enums.PopupAnimation (XPopup is not served): the popup's entry
// animation; only the one the app uses.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromBottom
}
