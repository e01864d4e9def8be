package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.cocos2dx.javascript.ad.AdMIManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's script layer, played from the calls file named by -Dcalls: one call a line, an
 * AdMIManager static method and its JSON argument if any, called by reflection as the engine's
 * bridge does. The app's log, with what reaches the script layer, and each toast are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptLayer {

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        AdMIManagerTest.launch();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "calls.txt")))) {
            String[] call = line.trim().split(" ", 2);
            if (call[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            if (call.length == 1) {
                AdMIManager.class.getMethod(call[0]).invoke(null);
            } else {
                AdMIManager.class.getMethod(call[0], String.class).invoke(null, call[1]);
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                ShadowToast.reset();
            }
        }
    }
}
