package com.tordabex.config;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragment pages.
 */
public class BaseSupportFragment extends Fragment {
}
