// Stand-in for the support library's alert dialog builder (obfuscated name).
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;

public class z {
    private final android.app.AlertDialog.Builder builder;

    public z(Context context) {
        builder = new android.app.AlertDialog.Builder(context);
    }

    public z(Context context, int theme) {
        builder = new android.app.AlertDialog.Builder(context, theme);
    }

    /** Cancelable. */
    public z a(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    /** Title. */
    public z a(int title) {
        builder.setTitle(title);
        return this;
    }

    /** Title. */
    public z a(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** Message. */
    public z b(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    /** Positive button. */
    public z a(int text, OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** Positive button. */
    public z a(CharSequence text, OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    /** Negative button. */
    public z b(CharSequence text, OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /** List items. */
    public z a(CharSequence[] items, OnClickListener listener) {
        builder.setItems(items, listener);
        return this;
    }

    /** Creates the dialog. */
    public android.app.AlertDialog b() {
        return builder.create();
    }

    /** Creates and shows the dialog. */
    public android.app.AlertDialog c() {
        return builder.show();
    }
}
