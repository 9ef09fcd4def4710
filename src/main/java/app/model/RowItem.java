package app.model;

/**
 * One row of a status list: the status text, its id and the row type (1 status, 2 ad).
 */
public class RowItem {
    private String url;
    private int id;
    private int viewType;

    public String getUrl() {
        return url;
    }

    public void setTitle(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getViewType() {
        return viewType;
    }

    public void setType(int viewType) {
        this.viewType = viewType;
    }
}
