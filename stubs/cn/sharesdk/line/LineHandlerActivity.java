// Stand-in for ShareSDK (cn.sharesdk.line): the Activity that receives the LINE app's sign-in answer; there is none here, so it closes.
package cn.sharesdk.line;

import android.app.Activity;
import android.os.Bundle;

public class LineHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
