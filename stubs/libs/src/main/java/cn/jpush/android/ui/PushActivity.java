// Stand-in for the JPush SDK (cn.jiguang.sdk:jpush), which the registry doesn't serve: the activity a notification opens.
package cn.jpush.android.ui;

import android.app.Activity;

public class PushActivity extends Activity {
}
