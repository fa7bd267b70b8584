package callbacks;

/** Told which row of a selection list was tapped. */
public interface SelectionCallback {
    /**
     * position is the index of the tapped row in the list.
     */
    void onItemSelected(int position);
}
