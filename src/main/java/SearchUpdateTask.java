import java.util.TimerTask;

final class SearchUpdateTask extends TimerTask {
    private final MenuScreen searchScreen;
    
    SearchUpdateTask(MenuScreen searchScreen) {
        this.searchScreen = searchScreen;
    }
    
    /**
     * Runs on a timer and does nothing when the lowercased query equals the one last processed.
     */
    public final void run() {
        searchScreen.currentInput = searchScreen.searchField.getString().toLowerCase();
        // If the query hasn't changed since last time, nothing to do!
        if (searchScreen.lastQuery.equals(searchScreen.currentInput))
            return;
        if (searchScreen.currentInput.length() > 0) {
            searchScreen.updateResults();
        } else {
            // Clear the list - retain the first row
            for (int i = searchScreen.resultsList.size() - 1; i >= 1; i--) {
                searchScreen.resultsList.delete(i);
            }
        }
        // Remember what query we were asked to process
        searchScreen.lastQuery = searchScreen.currentInput;
    }
    
}
