package events;

/**
 * Posted when the reader leaves a chapter opened from the update list.
 */
public class ChapterUpdateEvent {
    /**
     * The id is a boxed Long, so null passes through to subscribers.
     */
    private final Long id;
    private final String name;

    public ChapterUpdateEvent(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }
}
