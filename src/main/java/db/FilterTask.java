package db;

/** Narrows a stories-tab list to the rows whose name holds the typed text: kind 1 story users, 2 Facebook users. */
public class FilterTask {
    private final NameAdapter<?> adapter;
    private final int kind;

    public FilterTask(NameAdapter<?> adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    public void filter(String text) {
        adapter.applyFilter(text);
    }
}
