/*
 * A worry written down before bed, with what can be done about it; isDone marks it handled.
 */
package common;

/**
 * An immutable record: every field is final and set only by the constructor. A change such as
 * marking it done must go through the store and comes back as a new object.
 */
public final class Worry {
    private final long id;
    private final long createdAt;
    private final String text;
    private final String plan;
    private final int level;
    private final boolean isDone;

    public Worry(long id, long createdAt, String text, String plan, int level, boolean isDone) {
        this.id = id;
        this.createdAt = createdAt;
        this.text = text;
        this.plan = plan;
        this.level = level;
        this.isDone = isDone;
    }

    public long getId() {
        return id;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getText() {
        return text;
    }

    public String getPlan() {
        return plan;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Kotlin callers read this getter as the property isDone.
     */
    public boolean isDone() {
        return isDone;
    }
}
