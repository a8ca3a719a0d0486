/*
 * Integer resource IDs that the fragment library uses as view tags.
 */
package androidx.fragment;

public abstract class R$id {
    public static int fragment_container_view_tag = 2131362115;
    public static int special_effects_controller_view_tag = 2131362428;
    public static int visible_removing_fragment_view_tag = 2131362538;
}
