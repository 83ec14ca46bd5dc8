/*
 * Wraps one single-line EditText in a LinearLayout and reports its text when an editor action
 * fires. The constructor reads verify_count (16 by default), text colour and text size from
 * attributes, and the count caps the length through a LengthFilter. Any editor action walks the
 * listeners in the order they were added. It calls complete or failInput on each, depending on
 * whether the trimmed text is empty.
 */
package com.mitedex.commonres.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mitedex.commonres.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line input of at most verify_count characters. The done key reports the text: complete
 * when it is not blank, failInput otherwise.
 */
public class CommonVerifyEditText extends LinearLayout {

    /**
     * For each action, every listener gets exactly one of these two calls, with the text
     * untrimmed.
     */
    public interface InputCompleteListener {
        void complete(String content);

        void failInput(String content);
    }

    private final EditText editText;
    private final List<InputCompleteListener> listeners = new ArrayList<>();

    public CommonVerifyEditText(Context context) {
        this(context, null);
    }

    public CommonVerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.verify_EditText);
        int count = a.getInt(R.styleable.verify_EditText_verify_count, 16);
        int color = a.getColor(R.styleable.verify_EditText_verify_textColor, 0xFFFFFFFF);
        // The 15sp default is converted to pixels here, so setTextSize below can use
        // COMPLEX_UNIT_PX for both the attribute value and the default.
        float size = a.getDimension(R.styleable.verify_EditText_verify_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        a.recycle();
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setTextColor(color);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        editText.setOnEditorActionListener((v, actionId, event) -> {
            String text = editText.getText().toString();
            for (InputCompleteListener l : listeners) {
                // Blank means empty after trimming, so "   " counts as failed input; the check is
                // repeated once per listener.
                if (text.trim().isEmpty()) {
                    l.failInput(text);
                } else {
                    l.complete(text);
                }
            }
            // Returning true consumes every editor action, whether or not any listener is
            // registered.
            return true;
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addInputCompleteListener(InputCompleteListener listener) {
        listeners.add(listener);
    }

    public EditText getmEditText() {
        return editText;
    }

    public void setDefaultContent(String content) {
        editText.setText(content);
        // Moves the cursor to the end of the text just set.
        editText.setSelection(editText.length());
    }
}
