// Stand-in for Kongzue DialogV3 (com.kongzue.dialog.util): global dialog settings; the text styles are applied by the dialogs.
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE {
        STYLE_MATERIAL, STYLE_IOS
    }

    public enum THEME {
        LIGHT
    }

    /** Blurred backgrounds are not drawn here; the value is only kept. */
    public static boolean isUseBlur = false;
    public static STYLE style = STYLE.STYLE_MATERIAL;
    public static THEME theme = THEME.LIGHT;
    public static THEME tipTheme = THEME.LIGHT;
    /** Style of the message text of MessageDialog/InputDialog. */
    public static TextInfo contentTextInfo;
    /** Style of the dialog buttons. */
    public static TextInfo buttonTextInfo;
}
