package com.galrovo.koreantourism.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

public class TextChangedListener {

    /**
     * Keeps a traveller's name field as it is written on the passport: Latin letters and spaces
     * only, in capitals. Anything else typed or pasted is dropped.
     */
    public static void StringWatcher(final EditText editText) {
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
                String cleaned = text.replaceAll("[^A-Za-z ]", "").toUpperCase(Locale.US);
                if (!cleaned.equals(text)) {
                    // Replacing calls this watcher again, which then finds nothing to change.
                    s.replace(0, s.length(), cleaned);
                }
            }
        });
    }
}
