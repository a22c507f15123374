package pk.jalnonix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * An {@link EditText} whose soft keyboard shows the "done" action on the enter key.
 * If the requested ime action shares bits with {@link EditorInfo#IME_ACTION_DONE}, the action is replaced by
 * "done", and the "no enter action" flag is always cleared so the enter key performs the action.
 */
public class ActionEditText extends EditText {


    public ActionEditText(Context context) {
        super(context);
    }

    public ActionEditText(Context context, AttributeSet attr) {
        super(context,attr);
    }

    public ActionEditText(Context context, AttributeSet attr, int defType) {
        super(context,attr,defType);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection conn = super.onCreateInputConnection(outAttrs);
        // Only the low 8 bits hold the ime action (the action mask is 0xff); higher bits are flags
        // and are left untouched.
        int imeActions = outAttrs.imeOptions&0xff;
        // Any action sharing a bit with done (6) is replaced, e.g. next (5) shares bit 4 and
        // becomes done; go (2) also does.
        if ((imeActions & EditorInfo.IME_ACTION_DONE) != 0) {
            // XOR with the bits just read clears the whole action field before done is set.
            outAttrs.imeOptions ^= imeActions;
            outAttrs.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }
        // Remove the "no enter action" flag so the enter key triggers the ime action.
        if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            outAttrs.imeOptions &= ~ EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }

        return conn;
    }
}
