/*
 * Fragment that overrides nothing, so it creates no view of its own.
 */
package app.moneyexchange;

import androidx.fragment.app.Fragment;

public class MoneyExchangeFragment extends Fragment {
}
