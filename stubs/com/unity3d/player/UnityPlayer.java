// Stand-in for the Unity engine's UnityPlayer; a game gets the real one from Unity.
package com.unity3d.player;

import android.app.Activity;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class UnityPlayer {
    public static Activity currentActivity;

    // Each message sent, for the example and tests to wait on.
    public static final BlockingQueue<String> messages = new LinkedBlockingQueue<>();

    /**
     * Only prints and queues the text; real Unity invokes the named method on that scene object.
     */
    public static void UnitySendMessage(String objectName, String methodName, String text) {
        String message = objectName + "." + methodName + ": " + text;
        System.out.println(message);
        messages.add(message);
    }
}
