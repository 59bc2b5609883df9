package unnamed;

import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Objects;

/**
 * {@link TextWatcher} for formatting phone numbers as they are typed.
 *
 */
public class PhoneNumberFormatter implements TextWatcher {
  public AsYouTypeFormatter asYouTypeFormatter;

  // The flag that indicates whether an event changes are triggered programmatically.
  public boolean selfEditing = false;

  public PhoneNumberFormatter(String defaultRegion) {
    Objects.requireNonNull(PhoneNumberUtil.getInstance());
    asYouTypeFormatter = PhoneNumberUtil.getInstance().getAsYouTypeFormatter(defaultRegion);
  }


  @Override public void beforeTextChanged(CharSequence sequence, int start, int i1, int i2) {
  }

  @Override public void onTextChanged(CharSequence sequence, int start, int count, int before) {
  }

  @Override public synchronized void afterTextChanged(Editable editable) {
    if (selfEditing) {
      return;
    }
    String text = formatText(editable, Selection.getSelectionEnd(editable));

    if (text != null) {
      int newPosition = getNewCursorPosition(asYouTypeFormatter);
      selfEditing = true;
      // This changes the inputState of the CharSequence which we have registered as a listener
      // therefore causing this method to be called again, we avoid this by setting the field.
      editable.replace(0, editable.length(), text, 0, text.length());
      if (text.equals(editable.toString())) {
        // The string is the same so Selections don't get carried over, therefore re-set
        Selection.setSelection(editable, newPosition);
      }
      selfEditing = false;
    }
  }

  /**
   * Feeds the digits of the input back into the formatter, remembering the position of the
   * character at the cursor, and returns the formatted text.
   */
  public final String formatText(CharSequence sequence, int selectionEnd) {
    String result = null;
    selectionEnd = selectionEnd - 1;

    // Reset the formatter
    asYouTypeFormatter.clear();

    boolean inputtedCharIsPositionedLast = false;
    final int sequenceSize = sequence.length();
    char charOfPhoneNumber = 0;
    for (int i = 0; i < sequenceSize; i++) {
      char c = sequence.charAt(i);
      if (PhoneNumberUtils.isNonSeparator(c)) {
        if (charOfPhoneNumber != 0) {
          result = formatInput(charOfPhoneNumber, inputtedCharIsPositionedLast);
          inputtedCharIsPositionedLast = false;
        }
        charOfPhoneNumber = c;
      }
      if (i == selectionEnd) {
        inputtedCharIsPositionedLast = true;
      }
    }

    if (charOfPhoneNumber != 0) {
      result = formatInput(charOfPhoneNumber, inputtedCharIsPositionedLast);
    }
    return result;
  }

  public final String formatInput(char c, boolean lastInput) {
    return lastInput ? asYouTypeFormatter.inputDigitAndRememberPosition(c) : asYouTypeFormatter.inputDigit(c);
  }


  private int getNewCursorPosition(AsYouTypeFormatter formatter) {
    return formatter.getRememberedPosition();
  }

}
