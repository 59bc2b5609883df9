package unnamed;

public final class LifecycleOwnerIds {
    /**
     * View tag ID under which the view tree lifecycle owner is stored.
     */
    public static final int view_tree_lifecycle_owner = 2131363705;
}
