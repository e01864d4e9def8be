/*
 * Stand-in for the Cocos2d-x engine's activity: a FrameLayout holding a GLSurfaceView, with no
 * renderer and no script engine. The GL thread is played by the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    private static Cocos2dxActivity sContext;
    protected FrameLayout mFrameLayout;
    private GLSurfaceView mGLSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        mFrameLayout = new FrameLayout(this);
        mGLSurfaceView = new GLSurfaceView(this);
        mFrameLayout.addView(mGLSurfaceView);
        setContentView(mFrameLayout);
    }

    public GLSurfaceView getGLSurfaceView() {
        return mGLSurfaceView;
    }

    public static Context getContext() {
        return sContext;
    }

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
