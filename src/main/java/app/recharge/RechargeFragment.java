/*
 * Fragment that overrides nothing, so it creates no view of its own.
 */
package app.recharge;

import androidx.fragment.app.Fragment;

public class RechargeFragment extends Fragment {
}
