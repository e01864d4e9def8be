/*
 * Stand-in for the Cocos2d-x engine's bridge to the script layer. There is no script engine here:
 * each line of script is logged under this class's name.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static int evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
        return 1;
    }
}
