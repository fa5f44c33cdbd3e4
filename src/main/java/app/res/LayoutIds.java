/*
 * Holds one constant integer identifier, referenced by name, for a layout resource.
 */
package app.res;

public final class LayoutIds {
    public static final int activity_boxing_image_viewer=2131558400;
}
