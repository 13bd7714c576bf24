package state;

/**
 * Where the comic detail page's collapsing app bar stands (ComicDetaiActivity).
 */
public enum AppBarState {
    /**
     * Renaming a constant breaks every switch and valueOf that names it.
     */
    EXPANDED,
    COLLAPSED,
    INTERNEDIATE
}
