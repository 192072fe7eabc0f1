/*
 * A worry written down before bed, with what can be done about it; isDone marks it handled.
 */
package common;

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

    /**
     * A copy with the fields whose bit in mask is set taken from worry (bit 1 id, 2 createdAt,
     * 4 text, 8 plan, 16 level, 32 isDone), the others from the arguments.
     */
    public static Worry copy$default(Worry worry, long id, long createdAt, String text, String plan, int level,
            boolean isDone, int mask, Object marker) {
        return new Worry((mask & 1) != 0 ? worry.id : id, (mask & 2) != 0 ? worry.createdAt : createdAt,
                (mask & 4) != 0 ? worry.text : text, (mask & 8) != 0 ? worry.plan : plan,
                (mask & 16) != 0 ? worry.level : level, (mask & 32) != 0 ? worry.isDone : isDone);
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

    public boolean isDone() {
        return isDone;
    }
}
