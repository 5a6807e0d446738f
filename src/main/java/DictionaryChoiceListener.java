import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * Stores the selected book in the "whichDict" record store.
 */
final class DictionaryChoiceListener implements ItemStateListener {
    private final ChoiceGroup bookList;
    private final MenuScreen menu;

    DictionaryChoiceListener(MenuScreen menu, ChoiceGroup bookList) {
      this.menu = menu;
      this.bookList = bookList;
    }

    public final void itemStateChanged(Item item) {
      int index = bookList.getSelectedIndex();
      menu.level = index;

      try {
        // The store is deleted first so it holds only one record, the latest index; a store that
        // does not exist yet has nothing to delete.
        try {
          RecordStore.deleteRecordStore("whichDict");
        } catch (RecordStoreNotFoundException e) {
        }
        RecordStore dictData = RecordStore.openRecordStore("whichDict", true);
        // The index is stored as decimal text, e.g. 2 as "2".
        String data = "" + index;
        byte[] bytes = data.getBytes();
        try {
          dictData.addRecord(bytes, 0, bytes.length);
        } finally {
          dictData.closeRecordStore();
        }
        Alert alert= new Alert("Book Changed", "Book Changed Successful.", null, AlertType.INFO);
            alert.setTimeout(Alert.FOREVER);
            menu.display.setCurrent(alert);

      } catch (Exception e) {
          // On failure level is already changed in memory but no alert is shown.
          e.printStackTrace();
      }
    }
  }
