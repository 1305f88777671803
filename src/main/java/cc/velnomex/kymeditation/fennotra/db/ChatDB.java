package cc.velnomex.kymeditation.fennotra.db;

/**
 * One row of the chat history table that ChatDBDao reads and writes: the row key _id, the
 * conversation id and its history as one string.
 */
public class ChatDB {
    private Long _id;
    private String id;
    private String history;

    public ChatDB(Long _id, String id, String history) {
        this._id = _id;
        this.id = id;
        this.history = history;
    }

    public ChatDB() {
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHistory() {
        return this.history;
    }

    public void setHistory(String history) {
        this.history = history;
    }
}
