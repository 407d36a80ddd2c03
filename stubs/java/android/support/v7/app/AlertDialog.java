// Stand-in for the support library's AlertDialog: only its Builder is used.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog {
    public static class Builder extends z {
        public Builder(Context context, int theme) {
            super(context, theme);
        }
    }
}
