/*
 * Runs the practice section: a menu of six modes, a dictionary lookup ("Next Word") and five quiz
 * modes, all reading the word and meaning streams held by MenuScreen. Each quiz mode has a setup
 * form that collects a name and sometimes a question count, then a start method that resets the
 * counters, installs a listener and starts a thread. showChoiceQuestion and showGuessQuestion each
 * fill a given form with one question. Word picks reset and reopen the shared streams and skip a
 * time-based random number of entries. Lookups also move those same streams. The correct and wrong
 * counters are shared with the listeners and shown by showScore.
 */
import java.io.EOFException;
import java.util.Calendar;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;

public final class PracticeScreen {
	/**
	 * Indexed by app.level in the pick methods; each value is passed to nextRandom as its bound.
	 */
	private int[] seeds;
	Command backCommand;
	Command nextCommand;
	Command searchCommand;
	Command rulesCommand;
	Command dictionaryCommand;
	MenuScreen app;
	protected Form form;
	List menuList;
	TextField inputField;
	String userName;
	int totalQuestions;
	boolean sessionActive;
	String pendingWord;
	int correctCount;
	int wrongCount;
	int questionIndex;
	ChoiceGroup choices;
	boolean busy;
	boolean ready;
	protected Form currentForm;
	/**
	 * Copied from app.activated at construction and written back by showMenu, so returning to the
	 * menu restores the flag captured here.
	 */
	private boolean activated;
	/**
	 * Reset to 0 by startSearch just before CountdownTask starts.
	 */
	int secondsPassed;
	/**
	 * Copied from app.level at construction; showMenu later sets app.level to 0 without touching
	 * this copy.
	 */
	int levelIndex;
	/**
	 * Holds the ten words that startSearch picks and lists for the mind test.
	 */
	String[] searchResults;
	TextBox textBox;
	/**
	 * Side output of pickWordWithMeaning: the meaning read in step with the word it returns.
	 */
	private String meaning;
	private String[] menuLabels;
	private Image[] menuIcons;
	Image[] statusImages;
	/**
	 * Running state of nextRandom; each call replaces it with the value it returns, so the next
	 * call starts from that value.
	 */
	private int randomSeed;

	/**
	 * Loads images, builds the commands and ends by showing the menu, so constructing this object
	 * also switches the display.
	 */
	public PracticeScreen(MenuScreen app) {
		this.seeds = new int[] { 4835, 1170 };
		this.menuLabels = new String[] { "Next Word", "Fill In Gaps", "Making Word", "Mind Test", "Multiple Choice", "Guess Word", };
		this.randomSeed = 2;
		this.app = app;
		this.activated = this.app.activated;
		this.levelIndex = this.app.level;
		this.searchCommand = new Command("Search", Command.SCREEN, 0);
		this.nextCommand = new Command("Next", Command.SCREEN, 0);
		this.backCommand = new Command("Back", Command.BACK, 4);
		this.rulesCommand = new Command("Rules", Command.SCREEN, 5);
		this.dictionaryCommand = new Command("Go To Dictionary", Command.SCREEN, 1);
		this.menuIcons = new Image[this.menuLabels.length];
		// All six loads share one try, so the first failing image leaves its slot and every later
		// slot null; the List accepts null image elements.
		try {
			this.menuIcons[0] = Image.createImage("/res/next-word.png");
			this.menuIcons[1] = Image.createImage("/res/fill-in-gaps.png");
			this.menuIcons[2] = Image.createImage("/res/make-word.png");
			this.menuIcons[3] = Image.createImage("/res/mind-test.png");
			this.menuIcons[4] = Image.createImage("/res/multiple-choice.png");
			this.menuIcons[5] = Image.createImage("/res/guess-word.png");
		} catch (Exception e) {}
		this.statusImages = new Image[3];
		// Index 1 (success) and index 2 (failure) are read by the answer and score screens; a
		// failed load leaves that slot and the later ones null.
		try {
			this.statusImages[0] = Image.createImage("/res/watch.png");
			this.statusImages[1] = Image.createImage("/res/success.png");
			this.statusImages[2] = Image.createImage("/res/failure.png");
		} catch (Exception e) {}
		this.showMenu();
	}

	public final void showMenu() {
		// Writes the activation flag captured at construction back to MenuScreen.
		this.app.activated = this.activated;
		// Resets the level, so later picks use seeds[0] unless the level is changed again.
		this.app.level = 0;
		(this.menuList = new List("Select", Choice.IMPLICIT, this.menuLabels, this.menuIcons)).addCommand(this.backCommand);
		this.menuList.setCommandListener(new MenuSelectCommandListener(this));
		this.app.display.setCurrent(this.menuList);
	}

	public final void showNextWord() {
		// Clearing lastWord makes the first submission always run a full search instead of
		// continuing from the stream.
		this.app.lastWord = "";
		this.currentForm = new Form("Next Word");
		this.app.wordField = new TextField("Enter word", "", 50, TextField.ANY);
		// Replaces the shared searchCommand with a new instance labelled "NextWord", which is the
		// one added to this form.
		this.searchCommand = new Command("NextWord", Command.SCREEN, 0);
		this.currentForm.addCommand(this.backCommand);
		this.currentForm.addCommand(this.searchCommand);
		this.currentForm.setCommandListener(new WordInputCommandListener(this));
		this.currentForm.append(this.app.wordField);
		this.app.display.setCurrent(this.currentForm);
	}

	/**
	 * Clears earlier results, keeping item 0 (the word field). A new word is searched from the
	 * start of the streams. Resubmitting the same word continues from the current stream position
	 * instead. For example, after "cat" is found, submitting "cat" again shows the entry after it
	 * and puts that entry in the field, so each further press steps forward.
	 */
	void lookupWord() {
		if (this.currentForm.size() >= 2) {
			for (int n = this.currentForm.size() - 1; n > 0; --n) {
				this.currentForm.delete(n);
			}
		}
		// Empty input only clears the results.
		if (this.app.searchWord.length() <= 0) {
			return;
		}
		this.app.wordField.setString(this.app.searchWord);
		if (!this.app.searchWord.equals(this.app.lastWord)) {
			this.app.lastWord = this.app.searchWord;
			this.app.resetStream();
			if (!this.app.openWordStream(this.currentForm)) {
				return;
			}
			// founded marks an exact match; hit and shownWord hold the first entry that sorts
			// after the search word; wasMore and anotherWord hold a later entry that starts with
			// the search word.
			int founded = 0;
			boolean hit = false;
			boolean wasMore = false;
			String shownWord = "";
			String meaning = "";
			String anotherWord = "";
			String anotherMeaning = "";
			final int len = this.app.searchWord.length();
			int howMany = 0;
			try {
				while (true) {
					this.app.entryWord = this.app.wordStream.readUTF();
					this.app.entryMeaning = this.app.meaningStream.readUTF();
					final int wordLen = this.app.entryWord.length();
					// A negative result means the search word sorts before this entry.
					final int result = this.app.searchWord.compareTo(this.app.entryWord);
					if (result == 0) {
						founded = 1;
						this.app.entryMeaning = MenuScreen.cleanMeaning(this.app.entryMeaning);
						this.currentForm.append(new StringItem(this.app.searchWord.toUpperCase() + " : ", MenuScreen.formatMeaning(this.app.entryMeaning).toString().trim()));
						break;
					}
					if (result < 0 && !hit) {
						hit = true;
						shownWord = this.app.entryWord;
						this.app.entryMeaning = MenuScreen.cleanMeaning(this.app.entryMeaning);
						meaning = this.app.entryMeaning;
					} else {
						// Only the first longer entry with the search word as a prefix is kept;
						// shorter or equal-length entries cannot have it as a prefix and are
						// skipped.
						if (len >= wordLen || wasMore) {
							continue;
						}
						// Example: searching "cat" through "cap", "catch", "catty": "cap" sorts
						// before, "catch" becomes shownWord, and "catty" has the prefix "cat", so
						// it becomes anotherWord with howMany 2.
						if (this.app.entryWord.substring(0, len).equals(this.app.searchWord)) {
							anotherWord = this.app.entryWord;
							this.app.entryMeaning = MenuScreen.cleanMeaning(this.app.entryMeaning);
							anotherMeaning = this.app.entryMeaning;
							wasMore = true;
							howMany = 2;
						}
						else {
							continue;
						}
					}
				}
			} catch (EOFException e) {
				// End of stream means no exact match, so the field is replaced with the nearest
				// following word and one or two suggestions are listed; when no entry sorted after
				// the search word, howMany is 0 and shownWord stays empty.
				if (founded == 0) {
					if (wasMore) {
						this.app.wordField.setString(shownWord);
						this.currentForm.append(new StringItem("", this.app.searchWord.toUpperCase() + " not found. " + howMany + " Preferred Words:"));
						this.currentForm.append(new StringItem(shownWord.toUpperCase() + " = ", MenuScreen.formatMeaning(meaning).toString().trim()));
						this.currentForm.append(new StringItem(anotherWord.toUpperCase() + " = ", MenuScreen.formatMeaning(anotherMeaning).toString().trim()));
					} else {
						howMany = 0;
						if (hit) {
							++howMany;
						}
						this.app.wordField.setString(shownWord);
						this.currentForm.append(new StringItem("", this.app.searchWord.toUpperCase() + " not found. " + howMany + " Preferred Word:"));
						this.currentForm.append(new StringItem(shownWord.toUpperCase() + " = ", MenuScreen.formatMeaning(meaning).toString().trim()));
						e.printStackTrace();
					}
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		} else {
			this.loadNextWord();
		}
	}

	/**
	 * Reads the next word/meaning pair from wherever the streams stand and shows it, making it the
	 * new lastWord so the next press continues.
	 */
	private void loadNextWord() {
		this.app.entryWord = "";
		this.app.entryMeaning = "";
		try {
			this.app.entryWord = this.app.wordStream.readUTF();
			this.app.entryMeaning = this.app.meaningStream.readUTF();
			this.app.wordField.setString(this.app.entryWord);
			this.app.lastWord = this.app.entryWord;
		} catch (EOFException e) {
			// At end of stream, clears results and puts the first letter of lastWord in the field;
			// lookupWord only calls here when lastWord equals a non-empty search word.
			if (this.currentForm.size() >= 2) {
				for (int n = this.currentForm.size() - 1; n > 0; --n) {
					this.currentForm.delete(n);
				}
			}
			this.app.wordField.setString("" + this.app.lastWord.charAt(0));
			this.currentForm.append(new StringItem("", "No more words beginning this letter"));
		} catch (Exception ex) {}
		// entryMeaning is still empty after an end-of-stream or read failure, so the entry item
		// below is only added when cleaning leaves text.
		this.app.entryMeaning = MenuScreen.cleanMeaning(this.app.entryMeaning);
		if (this.app.entryMeaning.length() >= 1) {
			this.currentForm.append(new StringItem(this.app.entryWord.toUpperCase(), MenuScreen.formatMeaning(this.app.entryMeaning).toString().trim()));
		}
	}

	void showRules() {
		this.currentForm = new Form("Rules of FILL-IN-GAPS");
		this.currentForm.addCommand(this.backCommand);
		this.currentForm.setCommandListener(new CheckCommandListener(this));
		this.currentForm.append(new StringItem("Here we will show you word absent of some letters.\nYou have to write the complete word.", null));
		this.app.display.setCurrent(this.currentForm);
	}

	/**
	 * Choice indexes 0 to 3 hold the counts 10, 15, 30 and 50 in that order; StartQuizListener
	 * handles the commands.
	 */
	void showFillInGapsSetup() {
		this.form = new Form("Fill In Gaps");
		this.inputField = new TextField("Your Name:", "", 15, TextField.ANY);
		(this.choices = new ChoiceGroup("Number of Words", Choice.EXCLUSIVE)).append("10", null);
		this.choices.append("15", null);
		this.choices.append("30", null);
		this.choices.append("50", null);
		this.form.append(this.inputField);
		this.form.append(this.choices);
		this.form.addCommand(this.backCommand);
		this.form.addCommand(this.nextCommand);
		this.form.addCommand(this.rulesCommand);
		this.form.setCommandListener(new StartQuizListener(this));
		this.app.display.setCurrent(this.form);
	}

	/**
	 * Resets the score counters and marks the screen busy, shows an empty form, then starts
	 * FillGapRunner on its own thread. The new inputField is created here but not yet appended.
	 */
	void startFillInGaps() {
		this.busy = true;
		this.form = new Form("Life is study");
		this.inputField = new TextField("Complete Word:", "", 50, TextField.ANY);
		this.questionIndex = 0;
		this.wrongCount = 0;
		this.correctCount = 0;
		this.sessionActive = false;
		this.form.addCommand(this.nextCommand);
		this.form.addCommand(this.backCommand);
		this.form.setCommandListener(new AnswerCheckListener2(this));
		this.app.display.setCurrent(this.form);
		new Thread(new FillGapRunner(this)).start();
	}

	/**
	 * Builds the result form. A wrong answer also shows the right word. The dictionary command is
	 * added only when showDict is set. SearchNextListener receives the word for its commands.
	 */
	void showAnswer(final boolean right, final String word, final boolean showDict) {
		this.currentForm = new Form("Answer Is:");
		StringItem answerLabel;
		ImageItem answerImage;
		if (right) {
			answerLabel = new StringItem("Right Answer", "");
			answerImage = new ImageItem("", this.statusImages[1], Item.LAYOUT_2 | Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_CENTER, "");
		} else {
			answerLabel = new StringItem("Wrong Answer", "");
			answerImage = new ImageItem("", this.statusImages[2], Item.LAYOUT_2 | Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_CENTER, "");
		}
		answerLabel.setLayout(Item.LAYOUT_2 | Item.LAYOUT_CENTER);
		this.currentForm.append(answerLabel);
		this.currentForm.append(answerImage);
		if (!right) {
			final StringItem rightWord = new StringItem("Right word is: ", word);
			rightWord.setLayout(Item.LAYOUT_2 | Item.LAYOUT_NEWLINE_BEFORE);
			this.currentForm.append(rightWord);
		}
		if (showDict) {
			this.currentForm.addCommand(this.dictionaryCommand);
		}
		this.currentForm.addCommand(this.nextCommand);
		this.currentForm.setCommandListener(new SearchNextListener(this, word));
		this.app.display.setCurrent(this.currentForm);
	}

	/**
	 * Returns a word of at least four characters when one is found. First pass: read up to num
	 * entries and stop early at a long word among the last five reads (n >= num - 5). For example,
	 * with num 10, reads at n = 5 to 9 can end the loop. If the word in hand is still short, a
	 * second pass from the start takes the first long word within num reads. A read failure ends
	 * the first pass with the last word read.
	 */
	String pickWord(final Form currForm) {
		String aWord = "";
		// seeds is indexed by app.level, so level must be 0 or 1, and the seed bounds how far into
		// the word list the pick can go; at least one word is read.
		final int num = this.nextRandom(this.seeds[this.app.level]) + 1;
		// Overwrites the lookup's searchWord with "a" before opening the streams.
		this.app.searchWord = "a";
		this.app.resetStream();
		if (!this.app.openWordStream(currForm)) {
			return "";
		}
		final int firstTry = 5;
		try {
			int n = 0;
			while (n < num) {
				aWord = this.app.wordStream.readUTF();
				if (aWord.length() >= 4 && n >= num - firstTry) {
					break;
				}
				++n;
			}
		} catch (Exception ex) {}
		if (aWord.length() < 4) {
			this.app.resetStream();
			this.app.searchWord = "a";
			if (!this.app.openWordStream(currForm)) {
				return "";
			}
			int n2 = 0;
			while (n2 < num) {
				try {
					aWord = this.app.wordStream.readUTF();
				}
				catch (Exception ex2) {}
				if (aWord.length() >= 4) {
					break;
				}
				++n2;
			}
		}
		// Leaves the streams reset, so a following lookup must reopen them.
		this.app.resetStream();
		// drop a trailing "[...]" part from the entry
		final StringBuffer sb = new StringBuffer(aWord.trim());
		// Deletes from the end back to and including the '[', never below index 4. For example,
		// "lead[n]" becomes "lead".
		if (sb.charAt(sb.length() - 1) == ']') {
			for (int n3 = sb.length() - 1; n3 >= 4; --n3) {
				if (sb.charAt(n3) == '[') {
					sb.deleteCharAt(n3);
					break;
				}
				sb.deleteCharAt(n3);
			}
		}
		return sb.toString();
	}

	/**
	 * Same two-pass pick as pickWord, but reads the meaning stream in step so the meaning field
	 * matches the returned word.
	 */
	private String pickWordWithMeaning(final Form currForm) {
		String aWord = "";
		final int num = this.nextRandom(this.seeds[this.app.level]) + 1;
		this.app.searchWord = "a";
		this.app.resetStream();
		if (!this.app.openWordStream(currForm)) {
			return "";
		}
		final int firstTry = 5;
		try {
			int n = 0;
			while (n < num) {
				aWord = this.app.wordStream.readUTF();
				this.meaning = this.app.meaningStream.readUTF();
				if (aWord.length() >= 4 && n >= num - firstTry) {
					break;
				}
				++n;
			}
		} catch (Exception ex) {}
		if (aWord.length() < 4) {
			this.app.resetStream();
			this.app.searchWord = "a";
			if (!this.app.openWordStream(currForm)) {
				return "";
			}
			int n2 = 0;
			while (n2 < num) {
				try {
					aWord = this.app.wordStream.readUTF();
					this.meaning = this.app.meaningStream.readUTF();
				}
				catch (Exception ex2) {}
				if (aWord.length() >= 4) {
					break;
				}
				++n2;
			}
		}
		this.app.resetStream();
		final StringBuffer sb = new StringBuffer(aWord.trim());
		if (sb.charAt(sb.length() - 1) == ']') {
			for (int n3 = sb.length() - 1; n3 >= 4; --n3) {
				if (sb.charAt(n3) == '[') {
					sb.deleteCharAt(n3);
					break;
				}
				sb.deleteCharAt(n3);
			}
		}
		return sb.toString();
	}

	/**
	 * Total shown is questionIndex, the number of questions actually asked. The success image is
	 * used unless wrong answers outnumber right ones, so a 5 to 5 tie shows success.
	 */
	public final void showScore(final String what) {
		final Form scoreForm = new Form("Your Score");
		final Command saveCmd = new Command("Save Result", Command.OK, 2);
		scoreForm.addCommand(this.backCommand);
		scoreForm.addCommand(saveCmd);
		scoreForm.setCommandListener(new SaveResultListener(this, saveCmd, what));
		scoreForm.append(new StringItem("Practice: ", what));
		scoreForm.append(new StringItem("Your Name: ", this.userName));
		scoreForm.append(new StringItem("Total Questions: ", "" + this.questionIndex));
		scoreForm.append(new StringItem("Correct Answer: ", "" + this.correctCount));
		scoreForm.append(new StringItem("Wrong Answer: ", "" + this.wrongCount));
		int imageIndex = 1;
		if (this.wrongCount > this.correctCount) {
			imageIndex = 2;
		}
		scoreForm.append(new ImageItem(null, this.statusImages[imageIndex], Item.LAYOUT_2 | Item.LAYOUT_CENTER, ""));
		this.app.display.setCurrent(scoreForm);
	}

	/**
	 * Like the fill-in-gaps setup, but only for an activated app; otherwise an alert is shown and
	 * nothing else changes.
	 */
	void showMakingWordSetup() {
		if (!this.app.activated) {
			this.showAlert("Activation Code.", "Need activation code.", AlertType.INFO);
			return;
		}
		this.form = new Form("Making Word");
		this.inputField = new TextField("Your Name:", "", 15, TextField.ANY);
		(this.choices = new ChoiceGroup("Number of Words", Choice.EXCLUSIVE)).append("10", null);
		this.choices.append("15", null);
		this.choices.append("30", null);
		this.choices.append("50", null);
		this.form.append(this.inputField);
		this.form.append(this.choices);
		this.form.addCommand(this.backCommand);
		this.form.addCommand(this.nextCommand);
		this.form.addCommand(this.rulesCommand);
		this.form.setCommandListener(new NewGameCommandListener(this));
		this.app.display.setCurrent(this.form);
	}

	/**
	 * Same reset and start sequence as startFillInGaps, with WordScrambleLoop as the thread body
	 * and AnswerCommandListener handling commands.
	 */
	void startMakingWord() {
		this.busy = true;
		this.form = new Form("Life is study");
		this.inputField = new TextField("Make Word:", "", 50, TextField.ANY);
		this.questionIndex = 0;
		this.wrongCount = 0;
		this.correctCount = 0;
		this.sessionActive = false;
		this.form.addCommand(this.nextCommand);
		this.form.addCommand(this.backCommand);
		this.form.setCommandListener(new AnswerCommandListener(this));
		this.app.display.setCurrent(this.form);
		new Thread(new WordScrambleLoop(this)).start();
	}

	/**
	 * Has no count choice because startSearch always lists ten words; requires activation like the
	 * other locked modes.
	 */
	void showMindTestSetup() {
		if (!this.app.activated) {
			this.showAlert("Activation Code.", "Need activation code.", AlertType.INFO);
			return;
		}
		this.form = new Form("Making Word");
		this.inputField = new TextField("Your Name:", "", 15, TextField.ANY);
		final String rules = "\n1.We will show you 10 words in 60 seconds.\n2.After that you have to write the words LINE-BY-LINE to get points.\n\nThis technique will help you to memorize words quickly.";
		this.form.append(this.inputField);
		final StringItem rulesItem = new StringItem("Rules: ", rules);
		rulesItem.setLayout(Item.LAYOUT_NEWLINE_BEFORE);
		this.form.append(rulesItem);
		this.form.addCommand(this.backCommand);
		this.form.addCommand(this.nextCommand);
		this.form.setCommandListener(new StartListener(this));
		this.app.display.setCurrent(this.form);
	}

	/**
	 * Requires activation; choice indexes 0 to 3 hold 10, 15, 30 and 50, and SettingsListener
	 * handles the commands.
	 */
	void showMultipleChoiceSetup() {
		if (!this.app.activated) {
			this.showAlert("Activation Code.", "Need activation code.", AlertType.INFO);
			return;
		}
		this.form = new Form("Multiple Choice");
		this.inputField = new TextField("Your Name:", "", 15, TextField.ANY);
		(this.choices = new ChoiceGroup("Number of Questions", Choice.EXCLUSIVE)).append("10", null);
		this.choices.append("15", null);
		this.choices.append("30", null);
		this.choices.append("50", null);
		this.form.append(this.inputField);
		this.form.append(this.choices);
		this.form.addCommand(this.backCommand);
		this.form.addCommand(this.nextCommand);
		this.form.setCommandListener(new SettingsListener(this));
		this.app.display.setCurrent(this.form);
	}

	/**
	 * Picks three other words, then the right word with its meaning. The right word is picked last
	 * because every pick resets the streams and only pickWordWithMeaning sets the meaning field.
	 * questionIndex is pre-incremented, so the first question reads "1 of N".
	 */
	protected final void showChoiceQuestion(final Form frm) {
		final String word1 = this.pickWord(frm);
		final String word2 = this.pickWord(frm);
		final String word3 = this.pickWord(frm);
		final String rightWord = this.pickWordWithMeaning(frm);
		this.meaning = MenuScreen.cleanMeaning(this.meaning);
		frm.deleteAll();
		frm.append(new StringItem("Question Number: ", "" + ++this.questionIndex + " of " + this.totalQuestions));
		frm.append(new StringItem("Meaning: ", this.meaning));
		this.choices = new ChoiceGroup("Choose Right Word", Choice.EXCLUSIVE);
		// place the right word at a random position
		switch (this.nextRandom(4)) {
			case 0: {
				this.choices.append(rightWord, null);
				this.choices.append(word2, null);
				this.choices.append(word3, null);
				this.choices.append(word1, null);
				break;
			}
			case 1: {
				this.choices.append(word1, null);
				this.choices.append(rightWord, null);
				this.choices.append(word3, null);
				this.choices.append(word2, null);
				break;
			}
			case 2: {
				this.choices.append(word1, null);
				this.choices.append(word2, null);
				this.choices.append(rightWord, null);
				this.choices.append(word3, null);
				break;
			}
			default: {
				this.choices.append(word1, null);
				this.choices.append(word2, null);
				this.choices.append(word3, null);
				this.choices.append(rightWord, null);
				break;
			}
		}
		frm.append(this.choices);
		frm.addCommand(this.backCommand);
		frm.addCommand(this.nextCommand);
		// The listener receives rightWord to compare with the selected entry.
		frm.setCommandListener(new ChoiceAnswerListener(this, rightWord));
		this.app.display.setCurrent(frm);
	}

	/**
	 * Requires activation; same name and count form as multiple choice, handled by
	 * NameEntryListener.
	 */
	void showGuessWordSetup() {
		if (!this.app.activated) {
			this.showAlert("Activation Code.", "Need activation code.", AlertType.INFO);
			return;
		}
		this.form = new Form("Guess Word");
		this.inputField = new TextField("Your Name:", "", 15, TextField.ANY);
		(this.choices = new ChoiceGroup("Number of Questions", Choice.EXCLUSIVE)).append("10", null);
		this.choices.append("15", null);
		this.choices.append("30", null);
		this.choices.append("50", null);
		this.form.append(this.inputField);
		this.form.append(this.choices);
		this.form.addCommand(this.backCommand);
		this.form.addCommand(this.nextCommand);
		this.form.setCommandListener(new NameEntryListener(this));
		this.app.display.setCurrent(this.form);
	}

	/**
	 * One question: shows the meaning of a picked word and a fresh text field each time;
	 * ResultCommandListener receives the right word to check the typed guess.
	 */
	protected final void showGuessQuestion(final Form frm) {
		final String rightWord = this.pickWordWithMeaning(frm);
		this.meaning = MenuScreen.cleanMeaning(this.meaning);
		frm.deleteAll();
		frm.append(new StringItem("Question Number: ", "" + ++this.questionIndex + " of " + this.totalQuestions));
		frm.append(new StringItem("Meaning: ", this.meaning));
		this.inputField = new TextField("Guess & Write Word", "", 20, TextField.ANY);
		frm.append(this.inputField);
		frm.addCommand(this.backCommand);
		frm.addCommand(this.nextCommand);
		frm.setCommandListener(new ResultCommandListener(this, rightWord));
		this.app.display.setCurrent(frm);
	}

	// time-based pseudo-random value in [0, num)
	int nextRandom(final int num) {
		final Calendar c = Calendar.getInstance();
		final int i = c.get(Calendar.MILLISECOND) + c.get(Calendar.SECOND);
		final int min = c.get(Calendar.MINUTE);
		this.randomSeed += i;
		this.randomSeed = Math.abs((this.randomSeed * 6 + min) % num);
		return this.randomSeed;
	}

	/**
	 * The alert stays until dismissed; Display then returns to the screen that was current before
	 * it.
	 */
	void showAlert(final String header, final String text, final AlertType type) {
		final Alert alert = new Alert(header, text, null, type);
		alert.setTimeout(Alert.FOREVER);
		this.app.display.setCurrent(alert);
	}

	/**
	 * Static helpers that let listeners bump the counters; each returns the new count.
	 */
	static int incrementCorrect(final PracticeScreen screen) {
		return ++screen.correctCount;
	}

	static int incrementWrong(final PracticeScreen screen) {
		return ++screen.wrongCount;
	}

	/**
	 * Static form of showAnswer with the same layout and commands, for callers holding a screen
	 * reference.
	 */
	static void showAnswerFor(final PracticeScreen screen, final boolean right, final String word, final boolean showDict) {
		screen.currentForm = new Form("Answer Is:");
		StringItem answerLabel;
		ImageItem answerImage;
		if (right) {
			answerLabel = new StringItem("Right Answer", "");
			answerImage = new ImageItem("", screen.statusImages[1], Item.LAYOUT_2 | Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_CENTER, "");
		}
		else {
			answerLabel = new StringItem("Wrong Answer", "");
			answerImage = new ImageItem("", screen.statusImages[2], Item.LAYOUT_2 | Item.LAYOUT_NEWLINE_BEFORE | Item.LAYOUT_CENTER, "");
		}
		answerLabel.setLayout(Item.LAYOUT_2 | Item.LAYOUT_CENTER);
		screen.currentForm.append(answerLabel);
		screen.currentForm.append(answerImage);
		if (!right) {
			final StringItem rightWord = new StringItem("Right word is: ", word);
			rightWord.setLayout(Item.LAYOUT_2 | Item.LAYOUT_NEWLINE_BEFORE);
			screen.currentForm.append(rightWord);
		}
		if (showDict) {
			screen.currentForm.addCommand(screen.dictionaryCommand);
		}
		screen.currentForm.addCommand(screen.nextCommand);
		screen.currentForm.setCommandListener(new SearchNextListener(screen, word));
		screen.app.display.setCurrent(screen.currentForm);
	}

	/**
	 * Mind test start: ten words are picked before the form is shown, so the previous screen stays
	 * visible while they are read. The words are then listed as "1: " to "10: ", and CountdownTask
	 * starts with secondsPassed at 0.
	 */
	static void startSearch(final PracticeScreen screen) {
		screen.busy = true;
		(screen.form = new Form("Searching Words.")).addCommand(screen.backCommand);
		screen.form.setCommandListener(new StopListener(screen));
		screen.searchResults = new String[10];
		for (int i = 0; i < 10; ++i) {
			// No form is passed to pickWord here.
			screen.searchResults[i] = screen.pickWord(null);
		}
		screen.form.setTicker(new Ticker("Look the words carefully"));
		screen.app.display.setCurrent(screen.form);
		for (int i = 0; i < 10; ++i) {
			final StringItem item = new StringItem((i + 1) + ": ", screen.searchResults[i]);
			item.setLayout(Item.LAYOUT_TOP | Item.LAYOUT_LEFT);
			screen.form.append(item);
		}
		screen.secondsPassed = 0;
		new Thread(new CountdownTask(screen)).start();
	}

	/**
	 * Same reset and start sequence as the other quizzes, with no input field; WordMatchListener
	 * handles commands while MultipleChoiceRunner runs.
	 */
	static void startMultipleChoice(final PracticeScreen screen) {
		screen.busy = true;
		screen.form = new Form("Life is study");
		screen.questionIndex = 0;
		screen.wrongCount = 0;
		screen.correctCount = 0;
		screen.sessionActive = false;
		screen.form.addCommand(screen.nextCommand);
		screen.form.addCommand(screen.backCommand);
		screen.form.setCommandListener(new WordMatchListener(screen));
		screen.app.display.setCurrent(screen.form);
		new Thread(new MultipleChoiceRunner(screen)).start();
	}

	/**
	 * Same reset and start sequence, with AnswerCheckListener handling commands and QuestionLoop
	 * on its own thread.
	 */
	static void startGuessWord(final PracticeScreen screen) {
		screen.busy = true;
		screen.form = new Form("Life is study");
		screen.questionIndex = 0;
		screen.wrongCount = 0;
		screen.correctCount = 0;
		screen.sessionActive = false;
		screen.form.addCommand(screen.nextCommand);
		screen.form.addCommand(screen.backCommand);
		screen.form.setCommandListener(new AnswerCheckListener(screen));
		screen.app.display.setCurrent(screen.form);
		new Thread(new QuestionLoop(screen)).start();
	}
}
