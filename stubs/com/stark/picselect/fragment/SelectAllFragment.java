// Stand-in for the album picker library's media list page; this program uses its own picker.
package com.stark.picselect.fragment;

import androidx.fragment.app.Fragment;

public class SelectAllFragment extends Fragment {
}
