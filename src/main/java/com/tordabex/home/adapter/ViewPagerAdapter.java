/*
 * Serves a fixed list of prebuilt views as ViewPager pages. Each page's key object is the view
 * itself, so isViewFromObject compares by identity, and destroyItem removes the same view that
 * instantiateItem added. A null list yields zero pages.
 */
package com.tordabex.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {


    private List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //这个方法用来销毁view，position就是要被销毁的页面在viewpager中的位置
        container.removeView(views.get(position));//删除页卡
    }

    @Override
    public int getCount() {
        //获取当前窗体界面数
        if (views != null) {
            return views.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //这个方法用来实例化view，position就是要实例化的页面在viewpager中的位置
        container.addView(views.get(position), 0);//添加页卡
        // The returned view is the object ViewPager later passes back to destroyItem and
        // isViewFromObject.
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // 判断view和object是否相同
        return view == o;
    }
}
