/*
 * Collects an eight-character code in an invisible EditText and shows it in a TextView laid over
 * it. The code appears in pairs separated by dots, with underscores for characters not yet
 * entered. After each change the TextWatcher rebuilds the shown text and tells every listener, in
 * the order added, about the new text. It then reports completion to that listener when the length
 * equals LENGTH. A click on the frame focuses the hidden field and opens the system keyboard,
 * unless setShowSoftKeyBoard(false) was called.
 */
package com.mitedex.commonres.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * An 8-character code shown in pairs with dots between them ("12.34.56.78"). Every change is
 * reported, and complete once all 8 characters are in.
 */
public class CommonWithDotEditText extends FrameLayout {
    /**
     * Code length: the LengthFilter caps input at it, and both withDots and the completion check
     * depend on it.
     */
    public static final int LENGTH = 8;

    public interface InputCompleteListener {
        void complete(String content);

        void onTextChanged(String content);
    }

    private final EditText editText;
    private final TextView shown;
    private final List<InputCompleteListener> listeners = new ArrayList<>();
    private boolean showSoftKeyBoard = true;

    public CommonWithDotEditText(Context context) {
        this(context, null);
    }

    public CommonWithDotEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        // The field stays invisible but still takes the typing; only shown is seen.
        editText.setAlpha(0f);
        editText.setCursorVisible(false);
        // AllCaps converts typed letters to upper case, so "ab" is stored and reported as "AB".
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH), new InputFilter.AllCaps()});
        shown = new TextView(context);
        shown.setGravity(Gravity.CENTER);
        shown.setTextSize(22);
        shown.setTextColor(0xFFFFFFFF);
        shown.setLetterSpacing(0.2f);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(shown, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                shown.setText(withDots(text));
                for (InputCompleteListener l : listeners) {
                    l.onTextChanged(text);
                    // Completion is checked on every change, so any edit that leaves 8 characters
                    // reports complete again, including setDefaultContent with an 8-character
                    // code.
                    if (text.length() == LENGTH) {
                        l.complete(text);
                    }
                }
            }
        });
        // The watcher fires only on changes, so the empty pattern "__.__.__.__" is set here for
        // the initial state.
        shown.setText(withDots(""));
        setOnClickListener(v -> {
            editText.requestFocus();
            if (showSoftKeyBoard) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        });
    }

    /** "1234" gives "12.34.__.__". */
    static String withDots(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            // A dot goes before indexes 2, 4 and 6. Characters past LENGTH are never shown, and
            // missing ones appear as '_'.
            if (i > 0 && i % 2 == 0) {
                sb.append('.');
            }
            sb.append(i < text.length() ? text.charAt(i) : '_');
        }
        return sb.toString();
    }

    public void addInputCompleteListener(InputCompleteListener listener) {
        listeners.add(listener);
    }

    public EditText getmEditText() {
        return editText;
    }

    public void clearContent() {
        // Clearing also goes through the watcher, so listeners receive onTextChanged with an empty
        // string.
        editText.setText("");
    }

    public void setDefaultContent(String content) {
        editText.setText(content);
        editText.setSelection(editText.length());
    }

    /** False keeps the system keyboard away (the dialog brings its own keys). */
    public void setShowSoftKeyBoard(boolean show) {
        showSoftKeyBoard = show;
        // setShowSoftInputOnFocus stops focus from raising the keyboard, and the flag stops the
        // click handler from asking for it.
        editText.setShowSoftInputOnFocus(show);
    }

    public void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the keyboard through the window token of the hidden field.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
