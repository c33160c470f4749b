/*
 * Fragment that overrides nothing, so it creates no view of its own.
 */
package app.notice;

import androidx.fragment.app.Fragment;

public class SpecialNoticeFragment extends Fragment {
}
