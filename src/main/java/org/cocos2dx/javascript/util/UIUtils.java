/*
 * Rounds to nearest: 10 dp at density 2.75 gives (int)(27.5 + 0.5) = 28 px.
 */
package org.cocos2dx.javascript.util;

import android.content.Context;

public class UIUtils {

    // dp 转 px
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
