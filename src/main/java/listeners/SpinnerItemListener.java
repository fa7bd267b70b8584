package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.pelvavex.statusdownloader.photo.video.MyActivity.DirectChatActivity;
import com.pelvavex.statusdownloader.photo.video.MyActivity.ProfileFinderActivity;

import prefs.EmotiLoader;

/**
 * Country picker of the chat screens: kind 1 serves DirectChatActivity, kind 2
 * ProfileFinderActivity. The chosen row's dialling code becomes the screen's country code and the
 * row index is saved for the next visit of either screen.
 */
public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public SpinnerItemListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Rows read "Country (+code)"; the digits after "+" are the code.
        String row = String.valueOf(parent.getItemAtPosition(position));
        // lastIndexOf is used so that an earlier parenthesis in the country name is passed over.
        // Example: "X (+44)" gives "44".
        int start = row.lastIndexOf("(+");
        int end = row.lastIndexOf(')');
        // A row without "(+...)" gives an empty code rather than throwing.
        String code = start >= 0 && end > start ? row.substring(start + 2, end) : "";
        if (kind == 1) {
            ((DirectChatActivity) target).selectedCode = code;
        } else {
            ((ProfileFinderActivity) target).selectedCountryCode = code;
        }
        // This opens the static preferences that putInt writes to.
        EmotiLoader.getInstance(parent.getContext());
        // Both kinds save under one key, so the two screens share the remembered row.
        EmotiLoader.putInt("DIRECT_CHAT_COUNTRY_CODE_INDEX", position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
