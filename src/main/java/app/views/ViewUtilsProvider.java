/*
 * Holds two shared ViewUtilsApi19 instances, built with kinds 0 and 29.
 */
package app.views;

public final class ViewUtilsProvider {
    public static final ViewUtilsApi19 defaultUtils = new ViewUtilsApi19(0);
    public static final ViewUtilsApi19 legacyUtils = new ViewUtilsApi19(29);
}
