package app.model;

/**
 * One row of a language list: the name shown and the language code saved as "selected_language".
 */
public final class LanguageItem {
    public String name;
    /**
     * Only name is bound in the list row; code is not shown.
     */
    public String code;
}
