/*
 * Subclasses the ShareSDK LINE handler activity without changing its behaviour.
 */
package com.galrovo.koreantourism.lineapi;

import cn.sharesdk.line.LineHandlerActivity;

public class LineAuthenticationCallbackActivity extends LineHandlerActivity {
}
