package com.tordabex.home.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.p_2;

import com.tordabex.home.AppSelectFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages are backed by two parallel lists. d() returns titles.size() while s() and f() index files
 * and titles by the same position, so both lists must always grow together.
 */
public class FilePagerAdapter extends p_2 {
  private List<String> titles = new ArrayList<>();
  private List<File> files = new ArrayList<>();

  public FilePagerAdapter(FragmentManager fm) {
    super(fm);

    // Seeds exactly one entry, a null File with an empty title, so the single fragment is built
    // with a null file.
    files.add(null);
    titles.add("");
  }

  @Override
  public int d() {
    return titles.size();
  }

  @Override
  public Fragment s(int position) {
    return AppSelectFragment.newInstance(files.get(position));
  }

  @Override
  public CharSequence f(int position) {
    return titles.get(position);
  }
}
