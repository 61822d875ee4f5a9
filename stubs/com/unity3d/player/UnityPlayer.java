/*
 * Stand-in for Unity's player, the game engine that hosts this plug-in: a plain view, and
 * UnitySendMessage logs what would reach the game.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
    }

    /**
     * Only logs GameObject.Method(message) under the tag Unity; Unity's player instead calls that
     * method on that game object.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
    }
}
