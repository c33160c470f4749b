/*
 * Acts only after each edit: it reads the first three characters of the whole text and sets the
 * fragment's operator code from them. It does not change the operator button's image.
 */
package app.home.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.calvirel.reseller.ui.home.HomeFragment;

/**
 * Picks the operator from the number's prefix as it is typed.
 */
public class PhoneNumberWatcher implements TextWatcher {
    public final HomeFragment fragment;

    public PhoneNumberWatcher(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With fewer than three characters, the code stays as it was.
        if (s.length() < 3) return;
        // For example, "01712..." gives "017", which sets "GP". A prefix not listed, such as "011"
        // or "+88", keeps the previous code, and "SK" and "BR" are never chosen here.
        switch (s.subSequence(0, 3).toString()) {
            case "013":
            case "017":
                fragment.operatorCode = "GP";
                break;
            case "014":
            case "019":
                fragment.operatorCode = "BL";
                break;
            case "015":
                fragment.operatorCode = "TT";
                break;
            case "016":
                fragment.operatorCode = "AT";
                break;
            case "018":
                fragment.operatorCode = "RB";
                break;
        }
    }
}
