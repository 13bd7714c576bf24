package types;

/**
 * Item types the home page tells apart by value; a BLESS item (16, as BlessListAdapter lays it
 * out) opens its bless unit instead of a comic.
 */
public enum ItemType {
    BLESS(16);

    /**
     * Boxed, so compare getValue() with equals rather than ==.
     */
    private final Integer value;

    ItemType(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
