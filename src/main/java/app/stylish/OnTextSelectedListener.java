package app.stylish;

/** A screen that closes once a styled text has been picked and copied from its list. */
public interface OnTextSelectedListener {
}
