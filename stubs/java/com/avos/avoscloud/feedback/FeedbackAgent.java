// Stand-in for the LeanCloud feedback SDK's FeedbackAgent.
package com.avos.avoscloud.feedback;

import android.content.Context;

public class FeedbackAgent {

    private final FeedbackThread defaultThread = new FeedbackThread();

    public FeedbackAgent(Context context) {
    }

    public FeedbackThread getDefaultThread() {
        return defaultThread;
    }
}
