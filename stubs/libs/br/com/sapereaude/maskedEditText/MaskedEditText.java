package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.norsaria.glamour.R;

/**
 * Stand-in for the MaskedEditText library, which no registry serves: an EditText that formats what
 * is typed to its mask (app:mask, e.g. "SA ## ####"; app:char_representation names the placeholder
 * character, "#" by default). Typed letters and digits fill the placeholders in order, the mask's
 * other characters are put in between, and the text grows up to the last filled placeholder;
 * getRawText() gives the typed characters alone.
 */
public class MaskedEditText extends AppCompatEditText {
    private String mask;
    private char representation = '#';
    private final StringBuilder raw = new StringBuilder();
    private boolean formatting;
    private int cursorRaw;

    public MaskedEditText(Context context) {
        super(context);
        init(context, null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        mask = a.getString(R.styleable.MaskedEditText_mask);
        String rep = a.getString(R.styleable.MaskedEditText_char_representation);
        if (rep != null && !rep.isEmpty()) representation = rep.charAt(0);
        a.recycle();
        // A watcher of its own: TextView calls its own onTextChanged(s, start, before, count) as
        // well, so the view itself as the watcher would take every change twice.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                typed(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                formatTo(s);
            }
        });
    }

    public String getRawText() {
        return raw.toString();
    }

    /** Takes the typed characters of a change into the raw text. */
    private void typed(CharSequence s, int start, int before, int count) {
        if (formatting || mask == null) return;
        int from = slotsBefore(start);
        int to = Math.min(slotsBefore(start + before), raw.length());
        if (before > 0 && count == 0 && from == to && from > 0) from--; // deleting a mask character deletes the typed one before it
        if (from < to) raw.delete(from, to);
        int at = Math.min(from, raw.length());
        for (int k = 0; k < count; k++) {
            char c = s.charAt(start + k);
            int p = start + k;
            boolean maskLiteral = p < mask.length() && mask.charAt(p) != representation && mask.charAt(p) == c;
            if (!maskLiteral && Character.isLetterOrDigit(c) && c != representation && raw.length() < slotCount()) {
                raw.insert(at++, c);
            }
        }
        cursorRaw = at;
    }

    /** Puts the raw text, formatted to the mask, in place of what the change left. */
    private void formatTo(Editable s) {
        if (formatting || mask == null) return;
        formatting = true;
        String text = format();
        if (!text.contentEquals(s)) s.replace(0, s.length(), text);
        setSelection(Math.min(formattedPosition(cursorRaw), s.length()));
        formatting = false;
    }

    /** The mask up to its last filled placeholder, with the typed characters in the placeholders. */
    private String format() {
        StringBuilder out = new StringBuilder();
        int slot = 0;
        for (int i = 0; i < mask.length() && slot < raw.length(); i++) {
            out.append(mask.charAt(i) == representation ? raw.charAt(slot++) : mask.charAt(i));
        }
        return out.toString();
    }

    private int slotsBefore(int position) {
        int n = 0;
        for (int i = 0; i < Math.min(position, mask.length()); i++) if (mask.charAt(i) == representation) n++;
        return n;
    }

    private int slotCount() {
        return slotsBefore(mask.length());
    }

    /** The text position just after the given number of typed characters. */
    private int formattedPosition(int typed) {
        if (typed == 0) return 0;
        int n = 0;
        for (int i = 0; i < mask.length(); i++) {
            if (mask.charAt(i) == representation && ++n == typed) return i + 1;
        }
        return mask.length();
    }
}
