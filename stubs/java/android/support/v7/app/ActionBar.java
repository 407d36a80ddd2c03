// Stand-in for the support library's ActionBar, over the framework ActionBar.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** Display home as up. */
    public void a(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** Display the title. */
    public void b(boolean enabled) {
        bar.setDisplayShowTitleEnabled(enabled);
    }

    /** Home button enabled. */
    public void c(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }

    /** Title. */
    public void a(CharSequence title) {
        bar.setTitle(title);
    }

    /** Subtitle. */
    public void b(CharSequence subtitle) {
        bar.setSubtitle(subtitle);
    }
}
