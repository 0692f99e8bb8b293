package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.List;

/**
 * This class helps manage the on screen keyboard. It will enable and disable the keyboard when the appropriate edit text fields
 * are clicked.
 */
public class KeyboardHelper {
    //The Softkeyboard used by the activity
    public KeyboardView keyboardView;
    //The activity using this keyboard.
    public Activity activity;

    /**
     * Set to 1 after a delete key, and cleared on every key press, on release of most keys and at
     * the start of onKey.
     */
    public int insertFlag = 0;
    /**
     * Set to 1 at the start of every touch, right before it is tested, so a touch always takes the
     * show branch.
     */
    public int touchFlag = 0;
    /**
     * KeyboardHelper initializer. This basically runs the keyboard setup code.
     * @param activity - The parent activity of the soft keyboard
     * @param viewId - The view id number of the keyboard
     * @param keyboardId - The keyboard layout resource's id
     */
    @SuppressLint("ClickableViewAccessibility")
    public KeyboardHelper(Activity activity, int viewId, int keyboardId) {
        //Keyboard code starts here
            this.activity = activity;

        //Initialize keyboard.
        keyboardView = activity.findViewById(viewId);
        // relabelKeys indexes keys 0 to 11 of this layout, so the layout needs at least twelve
        // keys.
        keyboardView.setKeyboard(new Keyboard(this.activity, keyboardId));
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(keyListener);

            // Keeps the system input method hidden when the window gains focus, so only this
            // KeyboardView is used for typing.
            this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    /**
     * Hides the soft keyboard.
     */
    public void hideKeyboard() {
        // GONE frees the layout space. showKeyboard reverses both this and the disabled state.
        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);
    }

    /*
      This is the keyboard's OnKeyboardActionListener, which allows the keyboard to inject key presses.
     */
    public KeyboardView.OnKeyboardActionListener keyListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onText(CharSequence arg0) {
        }

        @Override
        public void swipeUp() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void onRelease(int primaryCode) {

            // -55000 relabels here on release and again in onKey when a field is focused. The
            // relabel sets the same values each time, so running twice gives the same keys.
            if (primaryCode == -55000) {
                relabelKeys();
            } else if (primaryCode == -55001)
            {
                // no action for this key
            }
            else
            {
                if (insertFlag == 1)
                    insertFlag = 0;
            }

        }

        @Override
        public void onPress(int primaryCode) {
            if (insertFlag == 1)
                insertFlag = 0;

        }

        @Override
        public void onKey(int primaryCode, int[] arg1) {
            System.out.println("======== :"+primaryCode);
            // Cleared before handling, so it ends as 1 only if this key took a delete path.
            insertFlag = 0;
            View v = activity.getWindow().getCurrentFocus();
            // Exact class match: a subclass of AppCompatEditText, or a plain EditText, gets no
            // input from these keys.
            if (v != null && v.getClass() == AppCompatEditText.class ) {

                AppCompatEditText edittext = (AppCompatEditText) v;
                Editable editable = edittext.getText();
                // Only the selection start is used, so selected text is never replaced. Text goes
                // in at the start of the selection.
                int start = edittext.getSelectionStart();

                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    // At the first position nothing is removed, but the flag is still set.
                    if (editable != null && start > 0) {
                        editable.delete(start - 1, start);
                        insertFlag = 1;
                    } else {
                        insertFlag = 1;
                    }
                } else if (primaryCode == 55005) { // move to the next field
                    // On the last focusable field focusSearch returns null and focus stays where
                    // it is.
                    View nextView = edittext.focusSearch(View.FOCUS_FORWARD);
                    if (nextView != null) nextView.requestFocus();
                } else if (primaryCode == 32) { // space
                    editable.insert(start, Character.toString((char) primaryCode));
                } else if (primaryCode == 66) { // enter
                    // Enter closes the keyboard instead of inserting a line break.
                    hideKeyboard();
                } else if (primaryCode == -55000) {
                    relabelKeys();
                } else if (primaryCode == -55001) {
                    // no action for this key
                }
                else if (primaryCode != 46 &&
                        primaryCode != 44 &&
                        primaryCode != 48 &&
                        primaryCode != 49 &&
                        primaryCode != 50 &&
                        primaryCode != 126 &&
                        primaryCode != 96 &&
                        primaryCode != 33 &&
                        primaryCode != 64 &&
                        primaryCode != 35 &&
                        primaryCode != 36 &&
                        primaryCode != 51 &&
                        primaryCode != 52 &&
                        primaryCode != 53 &&
                        primaryCode != 37 &&
                        primaryCode != 94 &&
                        primaryCode != 38 &&
                        primaryCode != 40 &&
                        primaryCode != 41 &&
                        primaryCode != 63 &&
                        primaryCode != 54 &&
                        primaryCode != 55 &&
                        primaryCode != 56 &&
                        primaryCode != 43 &&
                        primaryCode != 45 &&
                        primaryCode != 42 &&
                        primaryCode != 47 &&
                        primaryCode != 92 &&
                        primaryCode != 124 &&
                        primaryCode != 57 &&
                        primaryCode != 95 &&
                        primaryCode != 91 &&
                        primaryCode != 93 &&
                        primaryCode != 123 &&
                        primaryCode != 125 &&
                        primaryCode != 34 &&
                        primaryCode != 39) {

                    // Codes in this list change nothing. Any other code not matched above goes in as
                    // its character, e.g. 97 inserts "a"; a shift, mode-change or other negative
                    // code changes nothing.
                    if (primaryCode != -10001 && primaryCode != -10002 && primaryCode != -10003 && primaryCode != -10004 && primaryCode != -10005 && primaryCode != -10006 && primaryCode != -10007 && primaryCode != -10008 && primaryCode != -10009 && primaryCode != -10010
                            && primaryCode != -10011 && primaryCode != -10012 && primaryCode != -10013 && primaryCode != -10014 && primaryCode != -10041 && primaryCode != -10042 && primaryCode != -10043 && primaryCode != -10044 && primaryCode != -10045 && primaryCode != -10046
                            && primaryCode != -10047 && primaryCode != -10048 && primaryCode != -10049 && primaryCode != -10050 && primaryCode != -10051 && primaryCode != -10052 && primaryCode != -10053 && primaryCode != -10054 && primaryCode != -10055 && primaryCode != -10056
                            && primaryCode != -10057 && primaryCode != -10058 && primaryCode != -10059 && primaryCode != -10060 && primaryCode != -10061 && primaryCode != -10062 && primaryCode != -10063 && primaryCode != -10402) {
                        if (primaryCode > 0)
                            editable.insert(start, Character.toString((char) primaryCode));
                    } else {
                        // no action for these keys
                    }

                } else {
                    // Listed codes are inserted as the character with that code, e.g. 48 inserts
                    // "0" and 95 inserts "_".
                    editable.insert(start, Character.toString((char) primaryCode));
                }
            }
        }

    };

    /**
     * Relabels the first twelve keys to the digits, DELETE and Next.
     */
    public void relabelKeys() {
        // Only codes[0] of each key is changed. The label and code must stay in step for onKey to
        // insert what the key shows.
        final List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
            keys.get(0).label = "0";
            keys.get(0).codes[0] = 48;
            keyboardView.invalidateKey(0);
            keys.get(1).label = "1";
            keys.get(1).codes[0] = 49;
            keyboardView.invalidateKey(1);
            keys.get(2).label = "2";
            keys.get(2).codes[0] = 50;
            keyboardView.invalidateKey(2);
            keys.get(3).label = "3";
            keys.get(3).codes[0] = 51;
            keyboardView.invalidateKey(3);

            keys.get(4).label = "4";
            keys.get(4).codes[0] = 52;
            keyboardView.invalidateKey(4);
            keys.get(5).label = "5";
            keys.get(5).codes[0] = 53;
            keyboardView.invalidateKey(5);
            keys.get(6).label = "6";
            keys.get(6).codes[0] = 54;
            keyboardView.invalidateKey(6);

            keys.get(7).label = "7";
            keys.get(7).codes[0] = 55;
            keyboardView.invalidateKey(7);
            keys.get(8).label = "8";
            keys.get(8).codes[0] = 56;
            keyboardView.invalidateKey(8);

            keys.get(9).label = "9";
            keys.get(9).codes[0] = 57;
            keyboardView.invalidateKey(9);
            keys.get(10).label = "DELETE";
            // KEYCODE_DELETE takes the delete branch in onKey, as the label says.
            keys.get(10).codes[0] = Keyboard.KEYCODE_DELETE;
            keyboardView.invalidateKey(10);

            keys.get(11).label = "Next";
            // 55005 moves focus to the next field in onKey, as the label says.
            keys.get(11).codes[0] = 55005;
            keyboardView.invalidateKey(11);
    }
    /**
     * Registers an EditText with the KeyboardHelper.
     *
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bindEditText(int editTextID) {
        // The id must refer to an AppCompatEditText. Any other view type fails the assignment.
        AppCompatEditText editText = activity.findViewById(editTextID);
        // Each bind hides the keyboard, so it starts hidden until a bound field is touched or
        // clicked.
        hideKeyboard();

        // OnClick displays the keyboard:
        editText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showKeyboard(v);
            }

        });

        // The input type is TYPE_NULL only while the field handles the touch, so the caret moves
        // without the system keyboard opening. The original type is then restored.
        editText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                touchFlag = 1;
                EditText edittext = (EditText) view;
                int inType = edittext.getInputType();
                edittext.setInputType(InputType.TYPE_NULL);
                edittext.onTouchEvent(event);
                edittext.setInputType(inType);
                if (touchFlag == 1) showKeyboard(view);
                else hideKeyboard();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Closes any system keyboard that focus may have opened anyway.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // Returning false lets the view handle the event too, so the click listener still
                // fires.
                return false;
            }

        });

        /* Stop automatic content suggest
          Tell OS keyboard settings to not show predictive text. */
        editText.setInputType(editText.getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    /**
     * Displays the Key Preview and Keyboard
     * @param view - the view that was clicked to trigger the display.
     */
    public void showKeyboard(View view) {
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);

        // Hides the system keyboard as well, so only one keyboard is shown.
        if (view != null)
            ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
    }

}
