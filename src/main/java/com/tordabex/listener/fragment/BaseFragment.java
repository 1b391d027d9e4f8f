/*
 * AndroidX Fragment subclass with a type parameter, adding no members of its own.
 */
package com.tordabex.listener.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment<T extends Object> extends Fragment {
}
