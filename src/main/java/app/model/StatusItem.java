package app.model;

/**
 * A status as read from the bundled database: its text and its id.
 */
public class StatusItem {
    private final String text;
    private final int id;

    public StatusItem(String text, int id) {
        this.text = text;
        this.id = id;
    }
}
