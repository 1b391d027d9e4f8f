package com.tordabex.home.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tordabex.home.AppSelectFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages are backed by two parallel lists. getCount() returns titles.size() while getItem() and getPageTitle() index files
 * and titles by the same position, so both lists must always grow together.
 */
public class FilePagerAdapter extends FragmentPagerAdapter {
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
  public int getCount() {
    return titles.size();
  }

  @Override
  public Fragment getItem(int position) {
    return AppSelectFragment.newInstance(files.get(position));
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }
}
