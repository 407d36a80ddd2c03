// Stand-in for the support library's AlertDialog: only its Builder is used.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;

public class AlertDialog {
    /** The alert dialog builder, over android.app.AlertDialog.Builder. */
    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        public Builder(Context context, int theme) {
            builder = new android.app.AlertDialog.Builder(context, theme);
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public Builder setTitle(int title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(int text, OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setItems(CharSequence[] items, OnClickListener listener) {
            builder.setItems(items, listener);
            return this;
        }

        /**
         * Returns the framework android.app.AlertDialog, whereas the support library's Builder
         * returns its own AlertDialog type.
         */
        public android.app.AlertDialog create() {
            return builder.create();
        }

        public android.app.AlertDialog show() {
            return builder.show();
        }
    }
}
