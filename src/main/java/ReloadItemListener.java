import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

/**
 * Shows the selected note whenever an item of the diary form changes.
 */
final class ReloadItemListener implements ItemStateListener {

    private final DiaryManager diary;

    ReloadItemListener(DiaryManager diary) {
      this.diary = diary;
    }

    /**
     * Any change of any item on the form reloads the note.
     */
    public final void itemStateChanged(Item item) {
      diary.showNote(diary.diaryForm);
    }
  }
