/*
 * Runs on its own thread and drives a fill in gaps test. Each round builds a new form wired to
 * FillGapAnswerListener, picks a word, keeps it as pendingWord and shows it with some letters
 * replaced by gaps. The thread then sleeps in three-second steps until sessionActive becomes true.
 * The loop ends when questionIndex reaches totalQuestions or busy is cleared, and the score is
 * shown only if the test is still busy.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

/**
 * Shows fill in gaps questions until the set count is reached or the test is left.
 */
final class FillGapRunner implements Runnable {

    private final PracticeScreen quiz;

    FillGapRunner(PracticeScreen quiz) {
      this.quiz = quiz;
    }

    public final void run() {
      while (quiz.questionIndex < quiz.totalQuestions && quiz.busy) {
        quiz.form = new Form("Life is study");
        quiz.form.addCommand(quiz.backCommand);
        quiz.form.addCommand(quiz.nextCommand);
        quiz.form.setCommandListener(new FillGapAnswerListener(quiz));
        quiz.form.deleteAll();

        String word = quiz.pickWord(quiz.form).trim();

        StringBuffer tmp = new StringBuffer(word);
        quiz.pendingWord = tmp.toString();

        // Replace some letters of the word with gaps
        if (quiz.pendingWord.length() >= 4 && quiz.pendingWord.length() <= 6) {
          // Words of four to six letters get one of eight patterns; e.g. "house" becomes "h _ use"
          // with case 1 and "hou _ _" with case 4.
          switch (quiz.nextRandom(8)) {
          case 0:
            tmp.deleteCharAt(0);
            tmp.insert(0, "_ ");
            break;
          case 1:
            tmp.deleteCharAt(1);
            tmp.insert(1, " _ ");
            break;
          case 2:
            tmp.deleteCharAt(2);
            tmp.insert(2, " _ ");
            break;
          case 3:
            tmp.delete(0, 2);
            tmp.insert(0, " _ ");
            tmp.insert(0, "_");
            break;
          case 4:
            tmp.delete(tmp.length() - 2, tmp.length());
            tmp.append(" _ ");
            tmp.append("_");
            break;
          case 5:
            tmp.deleteCharAt(1);
            tmp.insert(1, " _ ");
            // Index 5 refers to the buffer after the first insert, so "house" loses o and s: "h _
            // u _ e".
            tmp.deleteCharAt(5);
            tmp.insert(5, " _ ");
            break;
          case 6:
            tmp.deleteCharAt(0);
            tmp.insert(0, "_ ");
            tmp.deleteCharAt(3);
            tmp.insert(3, " _ ");
            break;
          default:
            tmp.deleteCharAt(0);
            tmp.insert(0, "_ ");
            tmp.deleteCharAt(tmp.length() - 1);
            tmp.append(" _");
            break;
          }
        } else {
          // Other lengths get one of three patterns; with "computer", case 0 gives "co_ _uter",
          // case 1 gives "compu_ _ _" and the default gives "_ _ _ puter".
          switch (quiz.nextRandom(3)) {
            case 0:
              tmp.deleteCharAt(2);
              tmp.deleteCharAt(2);
              tmp.insert(2, "_");
              tmp.insert(3, " _");
              break;
            case 1:
              tmp.deleteCharAt(tmp.length() - 1);
              tmp.deleteCharAt(tmp.length() - 1);
              tmp.deleteCharAt(tmp.length() - 1);
              tmp.append("_ ");
              tmp.append("_ ");
              tmp.append("_");
              break;
            default:
              tmp.deleteCharAt(0);
              tmp.deleteCharAt(0);
              tmp.deleteCharAt(0);
              tmp.insert(0, "_ ");
              tmp.insert(0, "_ ");
              tmp.insert(0, "_ ");
              break;
          }
        }

        // A new TextField each round replaces inputField, and FillGapAnswerListener reads the
        // answer from it.
        quiz.inputField = new TextField("Complete Word:", "", 50, TextField.ANY);
        quiz.form.append(quiz.inputField);

        StringItem gapWord = new StringItem(tmp.toString(), "");
        gapWord.setFont(Font.getFont(Font.FACE_MONOSPACE,
                                               Font.STYLE_BOLD,
                                               Font.SIZE_LARGE));
        gapWord.setLayout(Item.LAYOUT_CENTER | Item.LAYOUT_2 | Item.LAYOUT_NEWLINE_AFTER);
        quiz.form.append(gapWord);

        // questionIndex rises before the question is shown, so the first reads "1 of N", and the
        // outer loop test sees the new count.
        quiz.questionIndex++;
        StringItem gapQuestion = new StringItem("Question Number: ",
                                                 quiz.questionIndex + " of " +
                                                 quiz.totalQuestions);
        quiz.form.append(gapQuestion);
        quiz.app.display.setCurrent(quiz.form);

        // The answer listeners set sessionActive to end this wait, which can take up to three
        // seconds to notice. Clearing it afterwards makes the next round wait again.
        while (!quiz.sessionActive) {
          try {
            Thread.sleep(3000);
          } catch (Exception e) {
          }
        }
        quiz.sessionActive = false;
      }
      if (quiz.busy) {
        quiz.showScore("Fill In Gaps");
      }
    }
  }
